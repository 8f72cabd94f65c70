package fxc.dev.app.utils.helper;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.nativead.NativeAd;

import flows.FlowFactory;

import fxc.dev.fox_ads.AdsManager;

import kotlinx.coroutines.flow.MutableStateFlow;

import logging.Logger;

import premium.NativeAdRepository;

/**
 * Loads a single native ad and exposes it through adFlow, which starts as null.
 */
public final class SingleAdLoader {

    /**
     * Starts at 0, so the first load is never throttled.
     */
    public long lastLoadTime;

    public NativeAd nativeAd;

    public final Activity activity;

    public final String adId;

    public final long minIntervalMs;

    public final MutableStateFlow adFlow;

    public SingleAdLoader(FragmentActivity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
        this.minIntervalMs = 5000L;
        this.adFlow = FlowFactory.mutableStateFlow(null);
    }

    /**
     * Throttled to once per 5000 ms and skipped for ad-free users or when there is no activity.
     * The timestamp is set before the request, so a failed load still blocks retries.
     */
    public final void loadAd() {
        if (System.currentTimeMillis() - lastLoadTime >= minIntervalMs && !NativeAdRepository.getInstance().isAdFree()) {
            Activity activity = this.activity;
            if (activity == null) {
                return;
            }
            Logger.log(new Object[0]);
            lastLoadTime = System.currentTimeMillis();
            AdsManager.Companion.getInstance().getNativeAdLoader().loadNativeAds(activity, this.adId, 1, SingleNativeAdLoaderHelper$loadSingleNativeAd$1.INSTANCE, new SingleNativeAdLoaderHelper$loadSingleNativeAd$2(this));
        }
    }
}
