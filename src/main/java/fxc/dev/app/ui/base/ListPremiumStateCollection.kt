/*
 * Collects native ad lists into a NativeAdCollector for the activity at index 1, but only while
 * the owner's lifecycle is at least the given state.
 */
package fxc.dev.app.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import collectors.NativeAdCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class ListPremiumStateCollection(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<List<FxcNativeAd?>>,
    private val activity: ListNativeAdActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This suspends until the owner is destroyed. It restarts collection, with a fresh
        // collector, each time the state is reached, and cancels it when the lifecycle drops
        // below.
        lifecycleOwner.repeatOnLifecycle(state) {
            // Passes index 1, where ListNativeAdsCollection passes 0.
            flow.collect(NativeAdCollector(activity, 1))
        }
    }
}
