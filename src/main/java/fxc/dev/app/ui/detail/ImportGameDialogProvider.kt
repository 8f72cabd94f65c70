/*
 * Supplies a new ImportGameDialog instance on every invoke, never a shared one.
 */
package fxc.dev.app.ui.detail

import fxc.dev.app.widgets.dialog.ImportGameDialog

internal object ImportGameDialogProvider : () -> ImportGameDialog {

    override fun invoke(): ImportGameDialog {
        return ImportGameDialog()
    }
}
