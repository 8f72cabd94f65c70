package ui.bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The binding serves two layouts whose root type differs; kind picks which one.
 */
public final class ContainerBinding implements ViewBinding {
  // 0: the root is a CoordinatorLayout, otherwise a ConstraintLayout
  public final int kind;

  public final ViewGroup group;

  public final View contentView;

  public final View footerView;

  public ContainerBinding(
    ViewGroup group,
    View contentView,
    View footerView,
    int kind
  ) {
    this.kind = kind;
    this.group = group;
    this.contentView = contentView;
    this.footerView = footerView;
  }

  /** The import sheet's layout: a CoordinatorLayout holding the file list. */
  public static ContainerBinding bind(View rootView) {
    View list = ViewBindings.findChildViewById(rootView, melon.playground.mod.addons.R.id.rvImportFiles);
    if (list == null) {
      throw new NullPointerException("Missing required view with ID: rvImportFiles");
    }
    return new ContainerBinding((ViewGroup) rootView, list, list, 0);
  }

  @Override
  public View getRoot() {
    // Any kind other than 0 is cast to ConstraintLayout, so a wrong tag throws
    // ClassCastException here.
    switch (kind) {
      case 0:
        return (CoordinatorLayout) group;
      default:
        return (ConstraintLayout) group;
    }
  }

}
