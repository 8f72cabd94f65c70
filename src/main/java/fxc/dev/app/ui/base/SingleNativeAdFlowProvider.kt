package fxc.dev.app.ui.base

import fxc.dev.app.utils.helper.SingleAdLoader
import kf.n_2

internal class SingleNativeAdFlowProvider(private val activity: MultiNativeAdActivity) : () -> n_2<*> {
    override fun invoke(): n_2<*> {
        // Reading the lazy value creates the single-ad loader on first access and reuses it
        // afterwards.
        val loader = activity.singleAdLoaderLazy.value
        return n_2((loader as SingleAdLoader).adFlow)
    }
}
