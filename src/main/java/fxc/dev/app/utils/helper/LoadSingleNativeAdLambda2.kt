package fxc.dev.app.utils.helper

import com.google.android.gms.ads.nativead.NativeAd
import ye.LanguageSelectCallback

/**
 * Keeps one native ad; the previous one is passed to a() before replacement.
 */
private class LoadSingleNativeAdLambda2(private val loader: SingleAdLoader) : LanguageSelectCallback {
	override fun invoke(o: Any) {
		val ad = o as NativeAd
		loader.currentAd
			?.a()
		// Replaced only after the old ad is handled, so it is not lost.
		loader.currentAd = ad
		loader.adLiveData.l(ad)
	}
}
