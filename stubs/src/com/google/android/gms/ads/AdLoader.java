// Stand-in for Google Mobile Ads. No ad network is reached: a load with an ad unit id delivers the
// asked number of placeholder native ads on the main thread; one with none fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The request and the Builder's context are ignored, unlike Google Mobile Ads; ads come headed
 * "Sponsored 1" up to "Sponsored count" with body "An ad from " plus the ad unit id, and a
 * failure, with code 1, goes only to a listener set through withAdListener.
 */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener onLoaded;
    private final AdListener adListener;

    AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener onLoaded, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.onLoaded = onLoaded;
        this.adListener = adListener;
    }

    public void loadAds(AdRequest request, int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(1, "No ad unit id"));
                }
                return;
            }
            for (int i = 1; i <= count; i++) {
                onLoaded.onNativeAdLoaded(new PlaceholderNativeAd("Sponsored " + i, "An ad from " + adUnitId));
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            onLoaded = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, onLoaded, adListener);
        }
    }

    private static final class PlaceholderNativeAd extends NativeAd {
        PlaceholderNativeAd(String headline, String body) {
            super(headline, body);
        }
    }
}
