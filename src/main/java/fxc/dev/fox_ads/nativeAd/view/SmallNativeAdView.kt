/*
 * Inflates the small ad layout into this frame and shows native ads in its NativeAdView through
 * AdViewBinder, which wires the headline and body views before the ad is attached.
 */
package fxc.dev.fox_ads.nativeAd.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import fxc.dev.fox_ads.nativeAd.AdViewBinder
import melon.playground.mod.addons.R

/** A one-line native ad: the ad's headline and body. */
class SmallNativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val adView: NativeAdView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_small_native_ad, this, true)
        // If view_small_native_ad has no smallAdView, findViewById yields null and assigning it to
        // the non-null adView throws at construction.
        adView = findViewById(R.id.smallAdView)
    }

    /**
     * Takes only a non-null ad; there is no loading state to switch, unlike LargeNativeAdView.
     */
    fun setNativeAd(ad: NativeAd) = AdViewBinder.bindAd(ad, adView)
}
