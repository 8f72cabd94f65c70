package fxc.dev.app.ui.install

import androidx.core.view.isVisible
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.flow.FlowCollector

/**
 * The install screen's collectors: type 0 takes the premium state (premium users see no ad),
 * type 1 the loaded native ad.
 */
class InstallFlowCollector(private val activity: InstallActivity, private val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val adView = activity.getBinding(null).nativeAdView
        when (type) {
            // Only true hides the ad. False or null leave it as it is, and nothing here shows it
            // again.
            0 -> if (value == true) adView.isVisible = false
            else -> adView.setNativeAd(value as NativeAd?)
        }
    }
}
