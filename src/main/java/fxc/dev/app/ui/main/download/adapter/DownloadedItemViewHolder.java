/*
 * Binds one downloaded entry in a list row. It fills the size and title text, starts an
 * asynchronous Coil load of the preview into the image view, and attaches two click listeners.
 * Only ModEntry feed items are bound; anything else leaves the row as it was. The callback passed
 * to the constructor is not called here. It is handed to the container's listener along with the
 * context, item and binding.
 */
package fxc.dev.app.ui.main.download.adapter;

import android.widget.ImageView;


import melon.playground.mod.addons.databinding.ItemDownloadedBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.material.card.MaterialCardView;

import fxc.dev.common.extension.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.adapter.BaseViewHolder;
import ui.adapter.FeedItem;
import ui.adapter.ModEntry;

import fxc.dev.app.widgets.view.swipereveallayout.SwipeRevealLayout;
import fxc.dev.core.domain.model.DownloadedModEntity;


public final class DownloadedItemViewHolder extends BaseViewHolder {
    public final Function1<DownloadedModEntity, Unit> listener;
    public final ItemDownloadedBinding binding;

    public DownloadedItemViewHolder(
            Function1<DownloadedModEntity, Unit> listener, ItemDownloadedBinding binding) {
        // The root is cast to SwipeRevealLayout, so the layout behind ItemDownloadedBinding must
        // have that view as its root or construction throws ClassCastException.
        super((SwipeRevealLayout) binding.root);
        this.listener = listener;
        this.binding = binding;
    }

    @Override
    public void bind(FeedItem feed) {
        if (feed instanceof ModEntry) {
            var listener = this.listener;

            // Assumes every ModEntry reaching this holder carries a DownloadedModEntity; any other
            // payload throws ClassCastException.
            var item = (DownloadedModEntity) ((ModEntry) feed).item;
            var binding = this.binding;
            var context = ((SwipeRevealLayout) binding.root).getContext();
            binding.size.setText(item.getResourceSize());
            binding.title.setText(item.getTitle());

            // load the preview into the image view
            ImageView image = binding.image;
            String preview = item.getPreview();
            ImageLoader imageLoader = Coil.imageLoader(image.getContext());
            ImageRequest.Builder request = new ImageRequest.Builder(image.getContext());
            request.data(preview);
            request.target(image);
            imageLoader.enqueue(request.build());

            var card = (MaterialCardView) binding.cardView;
            ViewExtKt.setOnSingleClickListener(card, new DownloadedItemClickListener(this, item));

            // setOnClickListener replaces any earlier listener, so a recycled row never keeps the
            // listener and item from its previous bind.
            binding.container.setOnClickListener(new DownloadedItemDeleteListener(this, context, listener, item, binding));
        }
    }
}
