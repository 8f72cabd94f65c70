/*
 * View holder that fills a native ad view with the ad carried by a HeaderEntry item.
 */
package ui.adapter;

import com.google.android.gms.ads.nativead.NativeAdView;

import fxc.dev.fox_ads.nativeAd.AdViewBinder;

import ui.bindings.ItemModNativeBinding;

public final class NativeAdViewHolder extends BaseViewHolder {

    public final ItemModNativeBinding binding;

    public NativeAdViewHolder(ItemModNativeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(FeedItem item) {
        // Items of any other class leave the view as it was, including content from a previous
        // binding.
        if (item instanceof HeaderEntry) {
            HeaderEntry adItem = (HeaderEntry) item;
            NativeAdView adView = binding.nativeView;
            AdViewBinder.bindAd(adItem.nativeAd, adView);
        }
    }
}
