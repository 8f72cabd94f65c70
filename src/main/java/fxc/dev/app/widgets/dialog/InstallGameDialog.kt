/*
 * Builds the install prompt from its layout and wraps its root and Install button in a
 * LinearScrollBinding for other code to reach. Each button gets a listener holding this dialog,
 * and adHelper is an AdDialogHelper rather than the plain callback the import dialog keeps.
 */
package fxc.dev.app.widgets.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import melon.playground.mod.addons.R
import ui.bindings.LinearScrollBinding

/**
 * Tells that the game is not installed: Install opens its store page (after the ad step), Cancel
 * closes the dialog.
 */
class InstallGameDialog : DialogFragment() {
    var adHelper: AdDialogHelper? = null

    lateinit var binding: LinearScrollBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_install_game, container, false)
        val install = view.findViewById<View>(R.id.btnInstall)
        // The layout's root must be a ScrollView; otherwise this cast throws during view creation.
        binding = LinearScrollBinding(2, install, view as ScrollView)
        install.setOnClickListener(InstallGameDialogInstallClick(this))
        view.findViewById<View>(R.id.btnCancel).setOnClickListener(InstallGameDialogCancelClick(this))
        return binding.root
    }

    fun dismissDialog(animation: Boolean, needRemove: Boolean) {
        dismissAllowingStateLoss()
    }
}
