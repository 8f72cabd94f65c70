/*
 * Inflates a row of the Downloaded tab: a SwipeRevealLayout root holding a card with a container,
 * an image, a size text and a title. inflate builds each row against the given parent for layout
 * params but never attaches it. This suits row views that the list adds itself. The five inner
 * views are checked before the binding is built.
 */
package melon.playground.mod.addons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fxc.dev.app.widgets.view.swipereveallayout.SwipeRevealLayout;

import melon.playground.mod.addons.R;

/**
 * Binding of item_downloaded (a Downloaded tab row).
 */
public final class ItemDownloadedBinding implements ViewBinding {
  /**
   * The root field is named root here rather than rootView, and getRoot returns it.
   */
  public final SwipeRevealLayout root;

  public final MaterialCardView cardView;

  public final ConstraintLayout container;

  public final ImageView image;

  public final TextView size;

  public final TextView title;

  public ItemDownloadedBinding(SwipeRevealLayout root, MaterialCardView cardView, ConstraintLayout container,
      ImageView image, TextView size, TextView title) {
    this.root = root;
    this.cardView = cardView;
    this.container = container;
    this.image = image;
    this.size = size;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Has no attachToParent flag; the row is always returned unattached.
   */
  public static ItemDownloadedBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent only supplies layout params and may be null, in which case the row's layout_
    // attributes are not applied.
    View root = inflater.inflate(R.layout.item_downloaded, parent, false);
    MaterialCardView cardView = ViewBindings.findChildViewById(root, R.id.cardView);
    ConstraintLayout container = ViewBindings.findChildViewById(root, R.id.container);
    ImageView image = ViewBindings.findChildViewById(root, R.id.image);
    TextView size = ViewBindings.findChildViewById(root, R.id.size);
    TextView title = ViewBindings.findChildViewById(root, R.id.title);
    // Any of the five inner views missing throws, and the message names only the layout.
    if (cardView == null || container == null || image == null || size == null || title == null) {
      throw new NullPointerException("Missing required view in item_downloaded");
    }
    // The cast requires item_downloaded's root to be a SwipeRevealLayout.
    return new ItemDownloadedBinding((SwipeRevealLayout) root, cardView, container, image, size, title);
  }
}
