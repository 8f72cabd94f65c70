/*
 * Supplies a new InstallGameDialog instance on every invoke.
 */
package fxc.dev.app.ui.detail

import fxc.dev.app.widgets.dialog.InstallGameDialog

internal object InstallGameDialogProvider : () -> InstallGameDialog {

    override fun invoke(): InstallGameDialog {
        return InstallGameDialog()
    }
}
