/*
 * Holds the views of one language row: the row root, a guide block with its text and images, a
 * check mark, a flag-like image and the language name. With no inflate method here, a binding
 * exists only when its caller passes each view to the constructor.
 */
package melon.playground.mod.addons.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_language (a language row); the adapter looks its views up.
 */
public final class ItemLanguageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout cslGuide;

  public final ImageView imgRhombus;

  public final ImageView imgTap;

  public final ImageView ivCheck;

  public final ImageView ivLanguage;

  public final TextView tvGuide;

  public final TextView tvLanguage;

  /**
   * Stores the views as given; nothing is checked for null, so the caller decides which views are
   * present.
   */
  public ItemLanguageBinding(ConstraintLayout rootView, ConstraintLayout cslGuide, ImageView imgRhombus, ImageView imgTap,
      ImageView ivCheck, ImageView ivLanguage, TextView tvGuide, TextView tvLanguage) {
    this.rootView = rootView;
    this.cslGuide = cslGuide;
    this.imgRhombus = imgRhombus;
    this.imgTap = imgTap;
    this.ivCheck = ivCheck;
    this.ivLanguage = ivLanguage;
    this.tvGuide = tvGuide;
    this.tvLanguage = tvLanguage;
  }

  @Override
  public View getRoot() {
    // Returns the root as a View; use rootView for the ConstraintLayout type.
    return rootView;
  }
}
