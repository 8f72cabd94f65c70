package fxc.dev.app.utils.helper

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Keeps one native ad; the previous one is destroyed before replacement.
 */
internal class LoadSingleNativeAdOnLoaded(private val loader: SingleAdLoader) : (NativeAd) -> Unit {
	override fun invoke(ad: NativeAd) {
		// The old ad is destroyed because nothing else holds it once it is replaced.
		loader.nativeAd
			?.destroy()
		// Replaced only after the old ad is handled, so it is not lost.
		loader.nativeAd = ad
		// Observers get the new ad only after the field holds it.
		loader.adFlow.value = ad
	}
}
