package fxc.dev.app.widgets.dialog

import com.google.android.gms.ads.nativead.NativeAd
import ye.LanguageSelectCallback

private class ImportGameDialogLoadAds1_2(private val dialog: ImportGameDialog) : LanguageSelectCallback {
	override fun invoke(p1: Any) {
		// Throws ClassCastException unless the loaded object is a NativeAd.
		dialog.binding.adView.showNativeAd(p1 as NativeAd)
	}
}
