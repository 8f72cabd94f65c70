package fxc.dev.fox_ads.nativeAd

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import fxc.dev.common.premium.PremiumManager
import kotlinx.coroutines.flow.MutableStateFlow

/** One native ad loaded ahead for a screen that shows it later; premium users get none. */
class NativeAdUtils(private val context: Context, private val adUnitId: String, private val premiumManager: PremiumManager) {
    /** The loaded ad, null until one is. */
    val stateFlow = MutableStateFlow<NativeAd?>(null)

    fun load() {
        // For a premium user no request is made and stateFlow stays null.
        if (premiumManager.isPremium()) return
        // A failed load leaves stateFlow as it was. Each new ad replaces the previous value.
        AdLoader.Builder(context, adUnitId).forNativeAd { stateFlow.value = it }.build()
            .loadAds(AdRequest.Builder().build(), 1)
    }
}
