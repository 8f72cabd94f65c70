package fxc.dev.app.ui.base

import kf.n_2

internal class NativeAdsFlowProvider(private val activity: MultiNativeAdActivity) : () -> n_2<*> {
    override fun invoke(): n_2<*> {
        // Wraps the view model's nativeAds in a new n_2 on each invocation.
        val flow = activity.nativeAdViewModel().nativeAds
        return n_2(flow)
    }
}
