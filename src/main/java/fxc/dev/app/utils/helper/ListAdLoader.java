/*
 * Requests a batch of five native ads for one ad unit, at most once per five seconds and never
 * while the user is ad-free. The ads list and the ads flow, which starts empty, are state for the
 * success callback that receives this loader; releaseAds destroys every ad in the list and empties
 * it.
 */
package fxc.dev.app.utils.helper;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.nativead.NativeAd;

import fxc.dev.fox_ads.AdsManager;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import fxc.dev.common.premium.PremiumManager;

import kotlinx.coroutines.flow.StateFlowKt;

import timber.log.Timber;

public final class ListAdLoader {

    /**
     * Starts at 0, so the first loadAds call always passes the interval check.
     */
    public long lastLoadTime;

    public boolean loaded;

    public final Activity activity;

    public final String adId;

    public final long minIntervalMs;

    public final int adCount;

    public final ArrayList<NativeAd> ads;

    public final MutableStateFlow<java.util.List<NativeAd>> adsFlow;

    public ListAdLoader(FragmentActivity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
        this.minIntervalMs = 5000L;
        this.adCount = 5;
        this.ads = new ArrayList<>();
        this.adsFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    }

    public final void releaseAds() {
        for (NativeAd ad : this.ads) {
            ad.destroy();
        }
        this.ads.clear();
    }

    public final void loadAds() {
        if (System.currentTimeMillis() - lastLoadTime >= minIntervalMs && !PremiumManager.getInstance().isAdFree()) {
            Activity activity = this.activity;
            if (activity == null) {
                return;
            }
            Timber.Forest.d("Loading native ads for %s", this.adId);
            // Stamped before the request goes out, so a further call within 5000 ms is ignored
            // whether the request succeeds or fails.
            lastLoadTime = System.currentTimeMillis();
            AdsManager.getInstance().getNativeAdLoader().loadNativeAds(activity, this.adId, this.adCount, LoadMultiNativeAdsOnFailed.INSTANCE, new LoadMultiNativeAdsOnLoaded(this));
        }
    }
}
