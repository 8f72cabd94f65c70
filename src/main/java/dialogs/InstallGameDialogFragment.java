/*
 * Inflates dialog_open_game_warning and wraps its required btnOpenGame button and root in a
 * LinearScrollBinding with rootType 0. The two buttons then report to callback, which the host
 * sets after creating the fragment. Open-game leaves the dialog showing, while open-folder
 * dismisses it before reporting. With no callback set, a click changes nothing but that dismissal.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ui.bindings.LinearScrollBinding;

import melon.playground.mod.addons.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Warning dialog that the game's folder is not there yet: one button opens the game, the other
 * the folder picker.
 */
public final class InstallGameDialogFragment extends DialogFragment {
    public static final int INITIAL_VALUE = 0;
    public LinearScrollBinding binding;
    public OpenGameCallback callback;

    public final void show(FragmentManager fragmentManager) {
        // The isAdded check stops a second show from adding the fragment again under the
        // "InstallGameDialog" tag.
        if (!isAdded()) {
            show(fragmentManager, "InstallGameDialog");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, drawn with the ProgressLoading theme.
        setStyle(1, R.style.ProgressLoading);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.dialog_open_game_warning, viewGroup, false);
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnOpenGame);
        // Only btnOpenGame is checked; a layout without it throws a NullPointerException naming
        // the missing resource.
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnOpenGame)));
        }
        binding = new LinearScrollBinding(0, button, (LinearLayout) view);
        button.setOnClickListener(v -> {
            if (callback != null) {
                callback.launchTheGame();
            }
        });
        // btnOpenFolder is looked up with no check, so the layout must contain it. The dismissal
        // uses dismissAllowingStateLoss, which also works after the host has saved its state.
        view.findViewById(R.id.btnOpenFolder).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.openFileDirectory();
            }
        });
        LinearScrollBinding viewBinding = binding;
        if (viewBinding != null) {
            LinearLayout root;
            // Both branches cast the same root view, so rootType does not change the result.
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
        // binding was assigned a few steps above, so this throw is reached only if it is null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
