/*
 * Collects a flow while the owner is at least in the given lifecycle state, handing every emitted
 * value to a NativeAdCollector built for the activity.
 */
package fxc.dev.app.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ui.nativead.callbacks.BaseFragmentCallback as NativeAdCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun collectNativeAds(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any?>,
    activity: MultiNativeAdActivity<*>
) {
    owner.lifecycleScope.launch {
        // Each time the owner reaches the state, a new collection starts with a fresh collector;
        // it is cancelled when the owner drops below that state.
        owner.repeatOnLifecycle(state) {
            // Index 0 is passed to NativeAdCollector, unlike collectPremiumState, which passes 1.
            flow.collect(NativeAdCollector(activity, 0))
        }
    }
}
