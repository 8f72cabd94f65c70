/*
 * Binds a ModEntry carrying an ItemElementMod into a card. It sets the title, starts an
 * asynchronous Coil load of the item's linked image, and gives the card a single-click listener
 * built from the owning adapter and the item. Any other feed type returns at once and leaves the
 * views unchanged.
 */
package fxc.dev.app.ui.main.favorite.adapter;

import android.widget.ImageView;

import ui.bindings.ItemElementModBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import fxc.dev.common.extension.ViewExtKt;

import ui.adapter.BaseViewHolder;
import ui.adapter.ItemAdapter;

import ui.adapter.FeedItem;
import ui.adapter.ModEntry;

import fxc.dev.core.domain.model.ItemElementMod;


public final class FavoriteItemViewHolder extends BaseViewHolder {
    public final ItemAdapter adapter;
    public final ItemElementModBinding binding;

    public FavoriteItemViewHolder(
            ItemAdapter adapter, ItemElementModBinding binding) {
        super(binding.getRoot());

        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void bind(FeedItem feed) {
        var adapter = this.adapter;
        if (!(feed instanceof ModEntry)) {
            return;
        }

        // Assumes every ModEntry reaching this holder carries an ItemElementMod; any other payload
        // throws ClassCastException.
        ItemElementMod itemElementMod = (ItemElementMod) ((ModEntry) feed).item;

        ItemElementModBinding binding = this.binding;

        // bind data
        binding.title.setText(itemElementMod.getTitle());
        ImageView image = binding.image;
        String linkImage = itemElementMod.getLinkImage();
        ImageLoader imageLoader = Coil.imageLoader(image.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(image.getContext());
        request.data(linkImage);
        request.target(image);
        imageLoader.enqueue(request.build());

        // click handle
        ViewExtKt.setOnSingleClickListener(binding.cardView, new FavoriteItemClickListener(adapter, itemElementMod));
    }
}
