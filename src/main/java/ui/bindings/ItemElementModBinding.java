/*
 * Binds the item_element_mod layout: a card holding an image, a title and a border view. inflate
 * builds the layout against the given parent without attaching it, requires the root to be a
 * CardView, and requires three child ids; the first missing id throws a NullPointerException
 * carrying that id's resource name. The two constructors set rootType to 0 or 1, and getRoot
 * follows that value.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;

import melon.playground.mod.addons.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemElementModBinding implements ViewBinding {
  // 0: plain CardView root, 1: MaterialCardView root
  public final int rootType;

  public final CardView rootView;

  public final CardView cardView;

  public final ImageView image;

  public final TextView title;

  public final View border;

  public ItemElementModBinding(
    CardView rootView,
    CardView cardView,
    ImageView image,
    TextView title,
    View border
  ) {
    this.rootType = 0;
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.title = title;
    this.border = border;
  }

  public static ItemElementModBinding inflate(LayoutInflater inflater, ViewGroup parent
  ) {
    // The parent supplies layout params for the root, while attachToRoot false leaves adding the
    // view to the caller.
    View rootView = inflater.inflate(R.layout.item_element_mod, parent, false);
    // Each lookup stores its id here first, so after a break this holds the id of the view that
    // was not found.
    int id;
    missingId: {
      // The layout root must itself be a CardView; it serves as both rootView and cardView.
      CardView cardView = (CardView) rootView;
      id = R.id.imgItemElemetMod;
      ImageView imgItemElemetMod = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgItemElemetMod == null) {
        // The break leaves the labeled block and falls through to the error path, with id still
        // set.
        break missingId;
      }
      id = R.id.tVTitle;
      TextView tVTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tVTitle == null) {
        break missingId;
      }
      id = R.id.viewBorder;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }
      // inflate always uses the first constructor, so bindings made here have rootType 0 and use
      // the same card as rootView and cardView.
      return new ItemElementModBinding(cardView, cardView, imgItemElemetMod, tVTitle, viewBorder);
    }
    // getResourceName returns the full "package:type/entry" name, so the message shows which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    CardView root = rootView;
    switch (rootType) {
      case 0:
        break;
      default:
        // rootType 1 is set only by the second constructor, whose root is a MaterialCardView, so
        // this cast holds for bindings made by it.
        root = (MaterialCardView) root;
        break;
    }
    return root;
  }

  public ItemElementModBinding(
    MaterialCardView rootView,
    MaterialCardView cardView,
    ImageView image,
    ImageView border,
    TextView title
  ) {
    // This constructor takes border as an ImageView in fourth place, ahead of title, which is the
    // reverse of the first constructor's order.
    this.rootType = 1;
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.border = border;
    this.title = title;
  }
}
