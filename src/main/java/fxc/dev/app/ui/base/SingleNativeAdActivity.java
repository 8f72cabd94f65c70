package fxc.dev.app.ui.base;

import com.google.android.gms.ads.nativead.NativeAd;

import fxc.dev.app.utils.helper.SingleAdLoader;

import lazy.LazyValue;

/**
 * Loads one native ad on every resume. onResume and onDestroy are final, so subclasses cannot
 * change this.
 */
public abstract class SingleNativeAdActivity extends BaseActivity {
    
    public final LazyValue adLoader = kotlin.a_2.c(new SingleNativeAdActivity$adLoader$2(this));
    
    public final LazyValue nativeAdFlow = kotlin.a_2.c(new SingleNativeAdActivity$nativeAdFlow$2(this));

    /**
     * Each subclass supplies its own ad unit id.
     */
    public abstract String getAdUnitId();

    @Override
    public final void onResume() {
        super.onResume();
        ((SingleAdLoader) this.adLoader.getValue()).loadAd();
    }

    @Override
    public final void onDestroy() {
        // Reading the lazy loader here creates it if onResume never ran.
        NativeAd nativeAd = ((SingleAdLoader) this.adLoader.getValue()).nativeAd;
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }
}
