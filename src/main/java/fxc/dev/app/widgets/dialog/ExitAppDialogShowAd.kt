/*
 * Callback that casts the loaded ad to NativeAd, hides the loading text, shows the native ad view
 * and binds the ad into it through AdViewBinder; a non-NativeAd argument throws
 * ClassCastException.
 */
package fxc.dev.app.widgets.dialog

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import f9.AdViewBinder
import fxc.dev.fox_ads.nativeAd.view.SmallMediaNativeAdView
import ye.LanguageSelectCallback

private class ExitAppDialogShowAd(private val dialog: ExitAppDialog) : LanguageSelectCallback {
	override fun invoke(loadedAd: Any) {
		val ad = loadedAd as NativeAd
		with(dialog.binding) {
			(adView as SmallMediaNativeAdView).binding.run {
				tvLoading.visibility = View.GONE
				nativeAdView.visibility = View.VISIBLE
				AdViewBinder.bindNativeAd(ad, nativeAdView)
			}
		}
	}
}
