package fxc.dev.app.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import collectors.NativeAdCollector
import kf.b_2
import kotlinx.coroutines.launch

fun collectNativeAdsOne(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: b_2<*>,
    activity: MultiNativeAdActivity
) {
    owner.lifecycleScope.launch {
        // Collection restarts each time the owner reaches the given state and is cancelled when it
        // drops below it.
        owner.repeatOnLifecycle(state) {
            // Index 0 is passed to NativeAdCollector, unlike collectNativeAdsTwo, which passes 1.
            flow.b(NativeAdCollector(activity, 0))
        }
    }
}
