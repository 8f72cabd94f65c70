package fxc.dev.fox_ads.nativeAd.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import fxc.dev.fox_ads.nativeAd.AdViewBinder
import melon.playground.mod.addons.R

/** A large native ad: "loading" until an ad is set, then the ad's headline and body. */
class LargeNativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val adView: NativeAdView
    private val loading: TextView

    init {
        // attachToRoot is true, so the inflated views become children of this frame and the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.view_large_native_ad, this, true)
        adView = findViewById(R.id.largeAdView)
        loading = findViewById(R.id.tvLoading)
    }

    /** The ad to show, or null while there is none. */
    var stateData: NativeAd?
        get() = adView.nativeAd
        set(value) = setNativeAd(value)

    fun setNativeAd(ad: NativeAd?) {
        // Exactly one of the loading text and the ad frame is visible at a time.
        loading.isVisible = ad == null
        adView.isVisible = ad != null
        if (ad != null) AdViewBinder.bindAd(ad, adView)
    }

    /** Dark or light text on a background that suits it, to match the screen's theme. */
    fun setThemeColor(isDark: Boolean) {
        val color = if (isDark) Color.WHITE else Color.BLACK
        // 0xFF2B2B3A is a Long literal above Int.MAX_VALUE. toInt() keeps its 32 ARGB bits, alpha
        // 0xFF, so both backgrounds are opaque.
        val background = if (isDark) 0xFF2B2B3A.toInt() else 0xFFE8E8EE.toInt()
        adView.setBackgroundColor(background)
        loading.setBackgroundColor(background)
        // Throws NullPointerException if the layout lacks ad_headline or ad_body.
        adView.findViewById<TextView>(R.id.ad_headline).setTextColor(color)
        adView.findViewById<TextView>(R.id.ad_body).setTextColor(color)
        loading.setTextColor(color)
    }
}
