package fxc.dev.app.widgets.dialog

import android.view.View
import ye.LanguageSelectCallback

private class ReInstallingDialogOnCreateView1(private val dialog: ReInstallingDialog) : LanguageSelectCallback {
	override fun invoke(p1: Any) {
		// Runs adHelper when set; the dialog is not dismissed here.
		p1 as View
		dialog.adHelper?.invoke()
	}
}
