/*
 * Full-screen loading dialog with the ProgressLoading theme and the dialog_loading layout. The
 * show and dismiss helpers act only when isAdded allows it, so calling either twice in a row does
 * no harm. The dialog is made non-cancelable in onStart.
 */
package dialogs;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import melon.playground.mod.addons.R;

public final class LoadingDialogFragment extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.ProgressLoading);
        dialog.setContentView(R.layout.dialog_loading);
        return dialog;
    }

    public final void dismissIfShown() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public final void showIfNotShown(FragmentManager fragmentManager) {
        if (!isAdded()) {
            show(fragmentManager, "LoadingDialog");
        }
    }

    @Override
    public final void onStart() {
        // getDialog is only non-null once the dialog exists, so cancelability is set here.
        // Afterwards neither back nor an outside tap closes it; only dismissIfShown does.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }
}
