/*
 * Binds dialog_exit_app's LinearLayout root and its two text buttons, cancel and exit. inflate
 * builds the view and, on request, attaches it. It then hands the view to bind, which looks the
 * buttons up. bind also works on a view that was inflated elsewhere.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melon.playground.mod.addons.R;

/**
 * Binding of dialog_exit_app.
 */
public final class DialogExitAppBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView btnCancel;

  public final TextView btnExit;

  public DialogExitAppBinding(LinearLayout rootView, TextView btnCancel, TextView btnExit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent; the parent is used for layout params either way.
   */
  public static DialogExitAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating keeps a single lookup-and-check path for both inflating and binding an existing
    // view.
    return bind(root);
  }

  /**
   * rootView must be the dialog's LinearLayout root; any other view type fails the cast below, and
   * a view without both ids throws.
   */
  public static DialogExitAppBinding bind(View rootView) {
    TextView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
    TextView btnExit = ViewBindings.findChildViewById(rootView, R.id.btnExit);
    if (btnCancel == null || btnExit == null) {
      throw new NullPointerException("Missing required view in dialog_exit_app");
    }
    // The cast to LinearLayout throws ClassCastException if bind is given a view of another type.
    return new DialogExitAppBinding((LinearLayout) rootView, btnCancel, btnExit);
  }
}
