/*
 * Holds a ConstraintLayout root, a RecyclerView and a TextView exactly as passed in, with no
 * lookup or checks; getRoot returns the root.
 */
package ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import v2.ViewBinding;

public final class RecyclerTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView app;

  public final TextView accomp;

  public RecyclerTextBinding(
    ConstraintLayout rootView,
    RecyclerView app,
    TextView accomp
  ) {
    this.rootView = rootView;
    this.app = app;
    this.accomp = accomp;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
