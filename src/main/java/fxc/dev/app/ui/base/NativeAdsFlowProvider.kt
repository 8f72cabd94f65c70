/*
 * Supplies the activity's list ads as a StateFlow, read from listAdHelper on each call rather than
 * once at construction.
 */
package fxc.dev.app.ui.base

import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class NativeAdsFlowProvider(private val activity: MultiNativeAdActivity<*>) : () -> StateFlow<List<NativeAd>> {
    override fun invoke(): StateFlow<List<NativeAd>> {
        // A read-only view of the list loader's ads.
        return activity.listAdHelper.adsFlow.asStateFlow()
    }
}
