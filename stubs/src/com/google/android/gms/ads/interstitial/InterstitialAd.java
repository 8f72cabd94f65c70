// Stand-in for Google Mobile Ads' interstitial: loads and shows as FullScreenAdStandIn says.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

/**
 * Unlike Google Mobile Ads, load ignores its context and request; the ad keeps its unit id.
 */
public class InterstitialAd extends FullScreenAdStandIn {
    private final String adUnitId;

    protected InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        load(adUnitId, callback, () -> new InterstitialAd(adUnitId));
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
