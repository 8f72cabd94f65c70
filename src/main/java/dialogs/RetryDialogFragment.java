/*
 * Inflates dialog_retry, wraps its btnRetry button and root in a LinearScrollBinding with rootType
 * 1, and runs onRetry on each click. The dialog never dismisses itself, so the caller must close
 * it once the retry succeeds.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import ui.bindings.LinearScrollBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import melon.playground.mod.addons.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Retry dialog that cannot be cancelled; its button runs the retry action set in onRetry.
 */
public final class RetryDialogFragment extends DialogFragment {
    public static final int INITIAL_VALUE = 0;
    public LinearScrollBinding binding;
    /**
     * Set by the host; while it is null, a click does nothing.
     */
    public Function0<Unit> onRetry;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, drawn with the ProgressLoading theme as the
        // other dialogs are.
        setStyle(1, R.style.ProgressLoading);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.dialog_retry, viewGroup, false);
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnRetry);
        // A layout without btnRetry throws a NullPointerException naming the missing resource,
        // before any listener is set.
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnRetry)));
        }
        // rootType 1 separates this binding from the install dialog's 0, but the switch below
        // returns the same root view either way.
        binding = new LinearScrollBinding(1, button, (LinearLayout) view);
        button.setOnClickListener(v -> {
            // Each click runs the action again with no dismissal or debounce, so fast repeated
            // taps call onRetry once per tap.
            if (onRetry != null) {
                onRetry.invoke();
            }
        });
        LinearScrollBinding viewBinding = binding;
        if (viewBinding != null) {
            LinearLayout root;
            switch (viewBinding.rootType) {
                case 0:
                    root = (LinearLayout) viewBinding.rootView;
                    break;
                default:
                    root = (LinearLayout) viewBinding.rootView;
                    break;
            }
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        // binding was just assigned above, so this throw is reached only if it is null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onStart() {
        // Cancelability is set on the dialog in onStart, once getDialog is non-null. Back presses
        // and outside taps cannot close it, leaving the retry button and the caller's dismissal as
        // the only ways out.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }
}
