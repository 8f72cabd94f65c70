package fxc.dev.app.widgets.dialog

import android.view.View
import ye.LanguageSelectCallback

/**
 * Click handler that closes the dialog without animation and runs nothing else.
 */
private class InstallGameDialogInitView2(private val dialog: InstallGameDialog) : LanguageSelectCallback {
	override fun invoke(o: Any) {
		o as View
		dialog.dismissDialog(animation = false, needRemove = false)
	}
}
