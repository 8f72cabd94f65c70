package fxc.dev.app.ui.theme

import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.flow.FlowCollector

/** The theme screen's collectors: type 0 takes the stored choice, type 1 the native ad. */
class ThemeStateCollector(private val activity: ThemeActivity, private val type: Int) : FlowCollector<Any?> {
    /**
     * Type 0 ignores the value and reapplies the activity's isDarkTheme. Any other type casts the
     * value to a nullable NativeAd.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> activity.applyTheme(activity.isDarkTheme)
            else -> activity.binding.largeNativeAdView.setNativeAd(value as NativeAd?)
        }
    }
}
