/*
 * Supplies a new LoadingDialogFragment instance on every invoke.
 */
package fxc.dev.app.ui.detail

import dialogs.LoadingDialogFragment

internal object LoadingDialogProvider : () -> LoadingDialogFragment {

    override fun invoke(): LoadingDialogFragment {
        return LoadingDialogFragment()
    }
}
