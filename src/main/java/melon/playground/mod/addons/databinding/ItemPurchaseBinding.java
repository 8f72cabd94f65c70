/*
 * Holds the views of one paywall product row: its card root, an inner root card, a period card and
 * text, a select icon, a per-unit text, a price and a title. Nothing here inflates or looks views
 * up, so the binding is only as complete as what its constructor receives.
 */
package melon.playground.mod.addons.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_purchase (a paywall product row); the adapter looks its views up.
 */
public final class ItemPurchaseBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final MaterialCardView cvPeriod;

  /**
   * cvRoot is a separate field from rootView; the constructor does not require the two to be
   * different views.
   */
  public final MaterialCardView cvRoot;

  public final ImageView ivSelect;

  public final TextView tvPerX;

  public final TextView tvPeriod;

  public final TextView tvPrice;

  public final TextView tvTitle;

  /**
   * Stores each argument unchecked, so null is possible for any view.
   */
  public ItemPurchaseBinding(MaterialCardView rootView, MaterialCardView cvPeriod, MaterialCardView cvRoot,
      ImageView ivSelect, TextView tvPerX, TextView tvPeriod, TextView tvPrice, TextView tvTitle) {
    this.rootView = rootView;
    this.cvPeriod = cvPeriod;
    this.cvRoot = cvRoot;
    this.ivSelect = ivSelect;
    this.tvPerX = tvPerX;
    this.tvPeriod = tvPeriod;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
