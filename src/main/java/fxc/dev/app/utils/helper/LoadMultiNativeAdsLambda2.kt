package fxc.dev.app.utils.helper

import com.google.android.gms.ads.nativead.NativeAd
import ye.LanguageSelectCallback

/**
 * Appends each loaded native ad; a pending clear empties the list first.
 */
private class LoadMultiNativeAdsLambda2(private val loader: ListAdLoader) : LanguageSelectCallback {
	override fun invoke(o: Any) {
		val ad = o as NativeAd
		val shouldClear = loader.shouldClear
		val ads = loader.ads
		// The flag is reset after one clear, so later ads in the same batch accumulate.
		if (shouldClear) {
			ads.clear()
			loader.shouldClear = false
		}
		ads.add(ad)
		// A snapshot copy is published so observers never see the mutable list.
		val list = ads.toList()
		loader.adsLiveData.l(list)
	}
}
