/*
 * Adds each loaded native ad to the loader's list, emptying the list first when loaded is set,
 * then publishes a copy to adsFlow.
 */
package fxc.dev.app.utils.helper

import com.google.android.gms.ads.nativead.NativeAd

internal class LoadMultiNativeAdsOnLoaded(private val loader: ListAdLoader) : (NativeAd) -> Unit {
	override fun invoke(ad: NativeAd) {
		val shouldClear = loader.loaded
		val ads = loader.ads
		if (shouldClear) {
			ads.clear()
			loader.loaded = false
		}
		ads.add(ad)
		val list = ads.toList()
		loader.adsFlow.value = list
	}
}
