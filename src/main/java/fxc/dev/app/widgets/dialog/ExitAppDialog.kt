package fxc.dev.app.widgets.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ui.bindings.DialogExitAppBinding

/**
 * Asks before leaving the app: Exit runs [onClickExitApp], Cancel only closes the dialog.
 */
class ExitAppDialog : DialogFragment() {
    /**
     * Defaults to doing nothing, so Exit only closes the dialog until a caller sets this.
     */
    @JvmField
    var onClickExitApp: () -> Unit = {}

    /** When the dialog was last shown (elapsed realtime), so quick repeats can be ignored. */
    @JvmField
    var lastShowTime: Long = 0L

    /** What Exit runs once the dialog is closed. */
    val adHelper: (() -> Unit)? get() = onClickExitApp

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: DialogExitAppBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogExitAppBinding.inflate(inflater, container, false)
        binding.btnExit.setOnClickListener(ExitAppDialogExitClick(this))
        binding.btnCancel.setOnClickListener(ExitAppDialogCancelClick(this))
        return binding.root
    }

    /**
     * Both flags are ignored. dismissAllowingStateLoss closes the dialog even after the state is
     * saved.
     */
    fun dismissDialog(animation: Boolean, needRemove: Boolean) {
        dismissAllowingStateLoss()
    }
}
