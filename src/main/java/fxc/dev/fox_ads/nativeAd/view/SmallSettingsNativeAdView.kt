package fxc.dev.fox_ads.nativeAd.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import melon.playground.mod.addons.R

/** The views of an ad slot: its "loading" text and the ad frame that replaces it. */
class LoadingViewHolder(@JvmField val tvLoading: View, @JvmField val nativeAdView: NativeAdView)

/** The settings tab's small native ad: "loading" until the screen binds an ad in it. */
class SmallSettingsNativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    @JvmField
    val holder: LoadingViewHolder

    init {
        // Reuses the large ad layout, so the ids are the same tvLoading and largeAdView that
        // LargeNativeAdView uses.
        LayoutInflater.from(context).inflate(R.layout.view_large_native_ad, this, true)
        // The views are looked up once here, and the holder keeps them for the screen to switch
        // between.
        holder = LoadingViewHolder(findViewById(R.id.tvLoading), findViewById(R.id.largeAdView))
    }
}
