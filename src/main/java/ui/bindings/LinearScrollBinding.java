/*
 * Wraps a root ViewGroup and one child view, where rootType decides which type getRoot casts the
 * root to.
 */
package ui.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class LinearScrollBinding implements ViewBinding {
  // 0 and 1: the root is a LinearLayout, otherwise a ScrollView
  public final int rootType;

  public final ViewGroup rootView;

  public final View button;

  public LinearScrollBinding(
    int rootType,
    View button,
    ViewGroup rootView
  ) {
    this.rootType = rootType;
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public View getRoot() {
    // Types 0 and 1 both expect a LinearLayout, and any other value, such as 2, expects a
    // ScrollView. A mismatch throws ClassCastException on every call.
    switch (rootType) {
      case 0:
      case 1:
        return (LinearLayout) rootView;
      default:
        return (ScrollView) rootView;
    }
  }

}
