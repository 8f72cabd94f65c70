/*
 * Binds a ModEntry carrying a Mod into a card. It sets the title, starts an asynchronous Coil load
 * of the mod's preview image, and attaches a single-click listener built from this holder, which
 * keeps the Mod callback, and the mod. Any other feed type returns at once and leaves the views
 * unchanged.
 */
package fxc.dev.app.ui.main.home.adapter;

import android.widget.ImageView;

import ui.bindings.ItemElementModBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import fxc.dev.common.extension.ViewExtKt;
import fxc.dev.core.domain.model.Mod;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.adapter.BaseViewHolder;
import ui.adapter.FeedItem;
import ui.adapter.ModEntry;

public final class HomeItemViewHolder extends BaseViewHolder {
    public final Function1<Mod, Unit> listener;
    public final ItemElementModBinding binding;

    public HomeItemViewHolder(
            Function1<Mod, Unit> listener, ItemElementModBinding binding) {
        super(binding.getRoot());

        this.listener = listener;
        this.binding = binding;
    }

    @Override
    public void bind(FeedItem feed) {
        var listener = this.listener;
        if (!(feed instanceof ModEntry)) {
            return;
        }

        // Assumes every ModEntry reaching this holder carries a Mod; any other payload throws
        // ClassCastException.
        Mod mod = (Mod) ((ModEntry) feed).item;

        ItemElementModBinding binding = this.binding;

        // bind data
        binding.title.setText(mod.getTitle());
        ImageView image = binding.image;
        String preview = mod.getPreview();
        ImageLoader imageLoader = Coil.imageLoader(image.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(image.getContext());
        request.data(preview);
        request.target(image);
        imageLoader.enqueue(request.build());

        // click handle
        ViewExtKt.setOnSingleClickListener(binding.cardView, new ItemElementModClickListener(this, mod));
    }
}
