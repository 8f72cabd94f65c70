/*
 * Click handler that closes the import dialog without animation, passing needRemove false.
 */
package fxc.dev.app.widgets.dialog

import android.view.View

internal class ImportGameDialogCancelClick(private val dialog: ImportGameDialog) : (View) -> Unit {
	override fun invoke(view: View) {
		dialog.dismissDialog(animation = false, needRemove = false)
	}
}
