/*
 * Lists selectable cards, each described by a StatusEntry with an optional text resource, an icon
 * and a selected flag. onCreateViewHolder inflates item_selection and builds an
 * ItemElementModBinding only when all three required child views are present. onBindViewHolder
 * fills the text and icon, then styles the card as selected or unselected. Selected means a
 * primary stroke, a primary title with shadow, and ivDarkBg shown; unselected means white, no
 * shadow, and that view gone. Clicks go to a listener holding the holder's adapter, the bind-time
 * position and the entry.
 */
package fxc.dev.app.ui.onboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ui.bindings.ItemElementModBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.core.content.ContextCompat;

import fxc.dev.common.extension.ViewExtKt;

import melon.playground.mod.addons.R;

import kotlin.jvm.internal.Intrinsics;



import androidx.viewbinding.ViewBindings;

public final class ItemSelectionAdapter extends ListAdapter {
    /** What the page's cards are for. */
    public fxc.dev.app.ui.onboard.OnBoardSelection selection;

    public ItemSelectionAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        var selectionHolder = (ItemSelectionViewHolder) holder;
        // Assumes the submitted list holds only StatusEntry values; anything else throws
        // ClassCastException.
        StatusEntry item = (StatusEntry) getItem(position);
        var binding = selectionHolder.binding;

        var title = binding.title;
        var cardView = binding.cardView;
        var image = binding.image;

        // bind data
        Integer textRes = item.textRes;
        // A null textRes yields an empty title instead of a resource lookup, which would fail for
        // a missing ID.
        title.setText(textRes != null ? ((MaterialCardView) binding.getRoot()).getContext().getString(textRes.intValue()) : "");
        ((ImageView) binding.border).setImageResource(item.icon);

        // bind view
        if (item.selected) {
            int selectedColor = ContextCompat.getColor(((MaterialCardView) binding.getRoot()).getContext(), R.color.colorPrimary);

            ((MaterialCardView) cardView).setStrokeColor(selectedColor);
            title.setTextColor(selectedColor);
            title.setShadowLayer(2F, 2F, 2F, selectedColor);
            image.setVisibility(View.VISIBLE);
        } else {
            int unselectedColor = ContextCompat.getColor(((MaterialCardView) binding.getRoot()).getContext(), R.color.white);

            ((MaterialCardView) cardView).setStrokeColor(unselectedColor);
            title.setTextColor(unselectedColor);
            title.setShadowLayer(0F, 0F, 0F, unselectedColor);
            // GONE, unlike INVISIBLE, also frees the overlay's layout space while the card is
            // unselected.
            image.setVisibility(View.GONE);
        }

        // The position is captured at bind time and is not refreshed if the list shifts without
        // this card being rebound.
        ViewExtKt.setOnSingleClickListener(cardView, new ItemSelectionClickListener(selectionHolder.adapter, position, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selection, parent, false);
        // Views are looked up in order: ivDarkBg, ivSelection, tvTitle. id always holds the ID
        // being looked up, so the exception names the first one missing.
        int id = R.id.ivDarkBg;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.ivSelection;
            ImageView border = (ImageView) ViewBindings.findChildViewById(view, id);
            if (border != null) {
                id = R.id.tvTitle;
                TextView text = (TextView) ViewBindings.findChildViewById(view, id);
                if (text != null) {
                    // The root must be a MaterialCardView; this cast runs only after all three
                    // child views were found.
                    MaterialCardView root = (MaterialCardView) view;
                    ItemElementModBinding binding =
                            new ItemElementModBinding(root, root, image, border, text);

                    return new ItemSelectionViewHolder(this, binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
