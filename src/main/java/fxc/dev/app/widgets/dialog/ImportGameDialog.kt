/*
 * Builds the import confirmation from its layout and wraps the root and Import button in a
 * LinearScrollBinding so other code can reach them through binding. Each button gets its own click
 * listener holding this dialog.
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

/** Asks before importing the mod into the game's folder: Import runs [adHelper], Cancel closes. */
class ImportGameDialog : DialogFragment() {
    var adHelper: (() -> Unit)? = null

    lateinit var binding: LinearScrollBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_import_game, container, false)
        val import = view.findViewById<View>(R.id.btnImport)
        // The layout's root must be a ScrollView, or this cast throws while the view is created.
        binding = LinearScrollBinding(2, import, view as ScrollView)
        import.setOnClickListener(ImportGameDialogImportClick(this))
        view.findViewById<View>(R.id.btnCancel).setOnClickListener(ImportGameDialogCancelClick(this))
        return binding.root
    }

    fun dismissDialog(animation: Boolean, needRemove: Boolean) {
        dismissAllowingStateLoss()
    }
}
