package fxc.dev.app.widgets.dialog

import android.view.View
import ye.LanguageSelectCallback

/**
 * Click handler: closes the dialog without animation, then runs adHelper if set.
 */
private class InstallGameDialogInitView1(private val dialog: InstallGameDialog) : LanguageSelectCallback {
	override fun invoke(o: Any) {
		o as View
		dialog.dismissDialog(animation = false, needRemove = false)
		dialog.adHelper?.invoke()
	}
}
