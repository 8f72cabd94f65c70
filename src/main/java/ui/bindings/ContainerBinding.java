package ui.bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import v2.ViewBinding;

/**
 * The binding serves two layouts whose root type differs; rootType picks which one.
 */
public final class ContainerBinding implements ViewBinding {
  // 0: the root is a CoordinatorLayout, otherwise a ConstraintLayout
  public final int rootType;

  public final ViewGroup rootView;

  public final View app;

  public final View root;

  public ContainerBinding(
    ViewGroup rootView,
    View app,
    View root,
    int rootType
  ) {
    this.rootType = rootType;
    this.rootView = rootView;
    this.app = app;
    this.root = root;
  }

  @Override
  public View getRoot() {
    // Any rootType other than 0 is cast to ConstraintLayout, so a wrong tag throws
    // ClassCastException here.
    switch (rootType) {
      case 0:
        return (CoordinatorLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

}
