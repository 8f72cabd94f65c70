package fxc.dev.app.ui.main.download.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.bindings.DialogExitAppBinding;

import coil.ImageLoader;

import com.google.android.material.card.MaterialCardView;

import downloads.DownloadBaseViewHolder;
import downloads.DownloadListener;
import downloads.DownloadedItemClickListener;

import extensions.GuideAnimator;

import feed.FeedItem;
import feed.ModEntry;

import fxc.dev.app.widgets.view.swipereveallayout.SwipeRevealLayout;
import fxc.dev.core.domain.model.DownloadedModEntity;

import imageloading.ImageLoaders;

import imagerequest.ImageRequestBuilder;

/**
 * Holder for downloaded mods. It binds only ModEntry items whose value is a DownloadedModEntity.
 */
public final class DownloadedItemViewHolder extends DownloadBaseViewHolder {
    public final DownloadListener listener;
    public final DialogExitAppBinding binding;

    public DownloadedItemViewHolder(
            DownloadListener listener, DialogExitAppBinding binding) {
        // The binding root must be a SwipeRevealLayout; any other root type throws
        // ClassCastException when the holder is built.
        super((SwipeRevealLayout) binding.root);
        this.listener = listener;
        this.binding = binding;
    }

    @Override
    public void bind(FeedItem feed) {
        // Any other FeedItem is ignored, so a recycled holder keeps showing what it last bound.
        if (feed instanceof ModEntry) {
            var listener = this.listener;

            // Throws ClassCastException if a ModEntry carries anything other than a
            // DownloadedModEntity.
            var item = (DownloadedModEntity) ((ModEntry) feed).value;
            var binding = this.binding;
            var context = ((SwipeRevealLayout) binding.root).getContext();
            binding.size.setText(item.getResourceSize());
            binding.title.setText(item.getTitle());

            // load the preview into the image view
            ImageView image = binding.image;
            String preview = item.getPreview();
            ImageLoader imageLoader = ImageLoaders.imageLoader(image.getContext());
            ImageRequestBuilder request = new ImageRequestBuilder(image.getContext());
            request.data = preview;
            request.target(image);
            imageLoader.enqueue(request.build());

            var binder = (MaterialCardView) binding.cardView;
            // The card and the container get separate click handlers, and both capture this item.
            // The container's listener is replaced on every bind.
            GuideAnimator.setOnClick(binder, new DownloadedItemAdapter$DownloadedItemViewHolder$bind$1$1$1(listener, item));

            ((ConstraintLayout) binding.container).setOnClickListener(new DownloadedItemClickListener(this, context, listener, item, binding));
        }
    }
}
