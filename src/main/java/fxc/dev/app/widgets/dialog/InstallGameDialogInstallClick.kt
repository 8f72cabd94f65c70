package fxc.dev.app.widgets.dialog

import android.view.View
import fxc.dev.app.ui.detail.DetailActivity
import fxc.dev.app.ui.detail.OpenGameStoreAction

/**
 * Click handler: closes the dialog without animation, then, through adHelper's ad step, opens the
 * game's store page.
 */
internal class InstallGameDialogInstallClick(private val dialog: InstallGameDialog) : (View) -> Unit {
	override fun invoke(view: View) {
		dialog.dismissDialog(animation = false, needRemove = false)
		// The host must be a DetailActivity or the cast throws. When adHelper is null, the store
		// page never opens.
		dialog.adHelper?.showInterstitialAd(OpenGameStoreAction(dialog.requireActivity() as DetailActivity))
	}
}
