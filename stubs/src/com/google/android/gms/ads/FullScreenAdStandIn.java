// Stand-in for Google Mobile Ads: what its full-screen ads (interstitial, app-open) share here. No
// ad network is reached: a load with an ad unit id succeeds on the main thread, one with none
// fails; showing reports the ad shown and dismissed at once, so every callback path of the app
// goes on.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class FullScreenAdStandIn {
    private FullScreenContentCallback fullScreenContentCallback;

    protected static <AdT> void load(String adUnitId, AdLoadCallback<AdT> callback, Supplier<AdT> ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "No ad unit id"));
            } else {
                callback.onAdLoaded(ad.get());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            // Dismissed at once, unlike Google Mobile Ads, where the user closes it.
            callback.onAdDismissedFullScreenContent();
        }
    }
}
