/*
 * Extends BaseActivity for screens showing one native ad whose unit id the subclass supplies. The
 * loader is asked to load on every resume and its ad is destroyed on destroy; getNativeAdFlow
 * exposes the loader's ad flow as a read-only StateFlow.
 */
package fxc.dev.app.ui.base;

import com.google.android.gms.ads.nativead.NativeAd;

import androidx.viewbinding.ViewBinding;

import fxc.dev.app.utils.helper.SingleAdLoader;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public abstract class SingleNativeAdActivity<VB extends ViewBinding> extends BaseActivity<VB> {
    
    /**
     * Lazy so that getAdUnitId, a subclass method, is not called while the base class is still
     * being constructed.
     */
    private final Lazy<SingleAdLoader> adLoader = LazyKt.lazy(() -> new SingleAdLoader(this, getAdUnitId()));
    
    private final Lazy<StateFlow<NativeAd>> nativeAdFlow = LazyKt.lazy(() -> FlowKt.asStateFlow(adLoader.getValue().adFlow));

    public abstract String getAdUnitId();

    public final SingleAdLoader getAdLoader() {
        return adLoader.getValue();
    }

    /** The screen's native ad, once loaded. */
    public final StateFlow<NativeAd> getNativeAdFlow() {
        return nativeAdFlow.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((SingleAdLoader) this.adLoader.getValue()).loadAd();
    }

    @Override
    public final void onDestroy() {
        NativeAd nativeAd = ((SingleAdLoader) this.adLoader.getValue()).nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
