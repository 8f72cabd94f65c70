/*
 * Extends BaseActivity for screens that show native ads both singly and in a list. Loaders and
 * flows are created lazily from provider objects bound to this activity; onCreate starts
 * collecting the list of native ads from SearchVM and the premium state, each while at least
 * STARTED, onResume requests fresh ads, and onDestroy frees them before the base teardown.
 */
package fxc.dev.app.ui.base;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAd;

import fxc.dev.common.premium.PremiumManager;

import fxc.dev.app.ui.search.AdState;
import fxc.dev.app.ui.search.SearchActivity;
import fxc.dev.app.ui.search.SearchVM;
import fxc.dev.app.utils.helper.ListAdLoader;
import fxc.dev.app.utils.helper.SingleAdLoader;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class MultiNativeAdActivity<VB extends ViewBinding> extends BaseActivity<VB> {
    public static final int INITIAL_INDEX = 0;
    public final Lazy<SingleAdLoader> singleAdLoader = LazyKt.lazy(new SingleAdLoaderProvider(this));
    public final Lazy<ListAdLoader> listAdLoader = LazyKt.lazy(new ListAdLoaderProvider(this));
    public final Lazy<StateFlow<List<NativeAd>>> nativeAdsFlow = LazyKt.lazy((Function0<StateFlow<List<NativeAd>>>) (Function0) new NativeAdsFlowProvider(this));
    public final Lazy<Flow<AdState>> singleNativeAdFlow = LazyKt.lazy((Function0<Flow<AdState>>) (Function0) new SingleNativeAdFlowProvider(this));

    public final ListAdLoader getListAdHelper() {
        return (ListAdLoader) this.listAdLoader.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The view model is looked up through a SearchActivity cast, so this onCreate works only
        // when the concrete activity is a SearchActivity.
        Flow listNativeAds = new ViewModelProvider((SearchActivity) this).get(SearchVM.class).listNativeAds.getValue();
        Lifecycle.State state = Lifecycle.State.STARTED;
        CollectNativeAdsKt.collectNativeAds(this, state, listNativeAds, this);
        
        Flow flow = PremiumManager.getInstance().premiumState;
        CollectPremiumStateKt.collectPremiumState(this, state, flow, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // Both loaders are asked to load on every resume, not just the first.
        SingleAdLoader singleAdLoader = (SingleAdLoader) this.singleAdLoader.getValue();
        singleAdLoader.loadAd();
        
        getListAdHelper().loadAds();
    }

    @Override
    public final void onDestroy() {
        // Reading the lazy value builds the loader if none exists yet, so the null check covers a
        // loader that holds no ad.
        NativeAd nativeAd = ((SingleAdLoader) this.singleAdLoader.getValue()).nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        
        getListAdHelper().releaseAds();
        
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        getListAdHelper().loaded = true;
        super.onPause();
    }
}
