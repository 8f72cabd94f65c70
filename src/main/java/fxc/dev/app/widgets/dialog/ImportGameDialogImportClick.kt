/*
 * Click handler that closes the dialog without animation, then invokes adHelper only when set.
 */
package fxc.dev.app.widgets.dialog

import android.view.View

internal class ImportGameDialogImportClick(private val dialog: ImportGameDialog) : (View) -> Unit {
	override fun invoke(view: View) {
		dialog.dismissDialog(animation = false, needRemove = false)
		dialog.adHelper?.invoke()
	}
}
