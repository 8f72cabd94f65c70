/*
 * Requests one native ad for a single ad unit, skipped when the user is ad-free or when under five
 * seconds have passed since the last request. The ad flow starts null; the nativeAd field and the
 * flow are state for the success callback that receives this loader.
 */
package fxc.dev.app.utils.helper;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.nativead.NativeAd;

import fxc.dev.fox_ads.AdsManager;

import kotlinx.coroutines.flow.MutableStateFlow;

import fxc.dev.common.premium.PremiumManager;

import kotlinx.coroutines.flow.StateFlowKt;

import timber.log.Timber;

public final class SingleAdLoader {

    public long lastLoadTime;

    public NativeAd nativeAd;

    public final Activity activity;

    public final String adId;

    public final long minIntervalMs;

    public final MutableStateFlow<NativeAd> adFlow;

    public SingleAdLoader(FragmentActivity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
        this.minIntervalMs = 5000L;
        this.adFlow = StateFlowKt.MutableStateFlow(null);
    }

    public final void loadAd() {
        if (System.currentTimeMillis() - lastLoadTime >= minIntervalMs && !PremiumManager.getInstance().isAdFree()) {
            Activity activity = this.activity;
            if (activity == null) {
                return;
            }
            Timber.Forest.d("Loading native ads for %s", this.adId);
            // Set before the request, so even a failed load blocks retries for 5000 ms.
            lastLoadTime = System.currentTimeMillis();
            AdsManager.getInstance().getNativeAdLoader().loadNativeAds(activity, this.adId, 1, LoadSingleNativeAdOnFailed.INSTANCE, new LoadSingleNativeAdOnLoaded(this));
        }
    }
}
