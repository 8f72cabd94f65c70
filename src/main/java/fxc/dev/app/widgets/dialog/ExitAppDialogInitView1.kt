package fxc.dev.app.widgets.dialog

import android.view.View
import ye.LanguageSelectCallback

/**
 * Click handler: closes the dialog without animation, then runs adHelper if set.
 */
private class ExitAppDialogInitView1(private val dialog: ExitAppDialog) : LanguageSelectCallback {
	override fun invoke(o: Any) {
		o as View
		// needRemove false keeps the dialog registered after dismissal.
		dialog.dismissDialog(animation = false, needRemove = false)
		dialog.adHelper?.invoke()
	}
}
