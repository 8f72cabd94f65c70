/*
 * Click callback that casts its argument to View, throwing otherwise, then invokes the dialog's
 * adHelper when set.
 */
package fxc.dev.app.widgets.dialog

import android.view.View
import ye.LanguageSelectCallback

private class ReInstallingDialogClick(private val dialog: ReInstallingDialog) : LanguageSelectCallback {
	override fun invoke(view: Any) {
		view as View
		dialog.adHelper?.invoke()
	}
}
