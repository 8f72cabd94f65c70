/*
 * Supplies a new InstallGameDialogFragment instance on every invoke.
 */
package fxc.dev.app.ui.detail

import dialogs.InstallGameDialogFragment

internal object OpenGameDialogProvider : () -> InstallGameDialogFragment {

    override fun invoke(): InstallGameDialogFragment {
        return InstallGameDialogFragment()
    }
}
