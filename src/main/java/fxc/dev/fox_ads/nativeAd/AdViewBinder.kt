package fxc.dev.fox_ads.nativeAd

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import melon.playground.mod.addons.R

/** Lays a native ad out in an ad view whose children carry the usual ad_* ids. */
object AdViewBinder {
    @JvmStatic
    fun bindAd(ad: NativeAd, adView: NativeAdView) {
        adView.headlineView = adView.findViewById<View>(R.id.ad_headline)
        adView.bodyView = adView.findViewById<View>(R.id.ad_body)
        // The asset views are registered before setNativeAd, so the SDK maps the ad's headline and
        // body onto them.
        adView.setNativeAd(ad)
    }
}
