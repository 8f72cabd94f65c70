package fxc.dev.app.ui.main.home.adapter;

import android.widget.ImageView;

import ui.bindings.ItemElementModBinding;

import coil.ImageLoader;

import extensions.GuideAnimator;

import feed.FeedItem;
import feed.ModEntry;

import fxc.dev.core.domain.model.Mod;

import homeitems.BaseItemViewHolder;
import homeitems.ItemClickListener;

import imageloading.ImageLoaders;

import imagerequest.ImageRequestBuilder;

/**
 * Holder for home-screen mods. It binds only ModEntry items that wrap a Mod.
 */
public final class HomeItemViewHolder extends BaseItemViewHolder {
    public final ItemClickListener listener;
    public final ItemElementModBinding binding;

    public HomeItemViewHolder(
            ItemClickListener listener, ItemElementModBinding binding) {
        super(binding.root);

        this.listener = listener;
        this.binding = binding;
    }

    @Override
    public void bind(FeedItem feed) {
        var listener1 = this.listener;
        // Other item types return early, leaving a recycled holder's previous content in place.
        if (!(feed instanceof ModEntry)) {
            return;
        }

        // Throws ClassCastException if the entry's value is not a Mod.
        Mod mod = (Mod) ((ModEntry) feed).value;

        ItemElementModBinding binding = this.binding;

        // bind data
        binding.title.setText(mod.getTitle());
        ImageView image = binding.image;
        String preview = mod.getPreview();
        ImageLoader imageLoader = ImageLoaders.imageLoader(image.getContext());
        ImageRequestBuilder request = new ImageRequestBuilder(image.getContext());
        request.data = preview;
        request.target(image);
        // The load is asynchronous, so the image appears after bind returns.
        imageLoader.enqueue(request.build());

        // click handle
        GuideAnimator.setOnClick(binding.cardView, new ItemElementModAdapter$ItemElementModViewHolder$bind$1$1$1(listener1, mod));
    }
}
