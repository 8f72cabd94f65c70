/*
 * Puts a loaded native ad into the install dialog's ad view; a value that is not a NativeAd makes
 * the cast throw.
 */
package fxc.dev.app.widgets.dialog

import com.google.android.gms.ads.nativead.NativeAd
import ye.LanguageSelectCallback

private class InstallGameDialogShowAd(private val dialog: InstallGameDialog) : LanguageSelectCallback {
	override fun invoke(loadedAd: Any) {
		dialog.binding.adView.showNativeAd(loadedAd as NativeAd)
	}
}
