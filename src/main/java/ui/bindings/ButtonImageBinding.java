/*
 * Holds a ConstraintLayout root and one child view, which the constructors accept as either a
 * Button or an ImageView. Both store the child in the same View-typed field.
 */
package ui.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import v2.ViewBinding;

public final class ButtonImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The field is typed as View so both constructors can fill it, which means callers must cast
   * before using Button or ImageView methods.
   */
  public final View app;

  public ButtonImageBinding(
    ConstraintLayout rootView,
    Button app
  ) {
    this.rootView = rootView;
    this.app = app;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public ButtonImageBinding(
    ConstraintLayout rootView,
    ImageView app
  ) {
    this.rootView = rootView;
    this.app = app;
  }

}
