package fxc.dev.app.ui.base;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle$State;

import com.google.android.gms.ads.nativead.NativeAd;

import flows.NativeAdFlowHolder;
import flows.NativeAdFlowWrapper;
import flows.NativeAdStateFlow;

import fxc.dev.app.ui.search.SearchActivity;
import fxc.dev.app.ui.search.SearchVM;
import fxc.dev.app.utils.helper.ListAdLoader;
import fxc.dev.app.utils.helper.SingleAdLoader;

import kotlinx.coroutines.flow.n_2;

import lazy.LazyValue;

import nativeads.NativeAdRepository;

import runtime.Intrinsics;

import scopes.LifecycleScopes;

/**
 * Loads a single native ad and a list of native ads on every resume, and releases them on destroy.
 */
public abstract class MultiNativeAdActivity extends BaseActivity {
    public static final int INITIAL_INDEX = 0;
    public final LazyValue singleAdLoader = kotlin.a_2.c(new MultiNativeAdActivity$singleAdLoader$2(this));
    public final LazyValue listAdLoader = kotlin.a_2.c(new MultiNativeAdActivity$listAdLoader$2(this));
    public final LazyValue nativeAdsFlow = kotlin.a_2.c(new MultiNativeAdActivity$nativeAdsFlow$2(this));
    public final LazyValue singleNativeAdFlow = kotlin.a_2.c(new MultiNativeAdActivity$singleNativeAdFlow$2(this));

    public final ListAdLoader getListAdHelper() {
        return (ListAdLoader) this.listAdLoader.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Subclasses must be SearchActivity; this cast throws for any other class.
        NativeAdStateFlow nativeAdStateFlow = (NativeAdStateFlow) ((SearchVM) ((SearchActivity) this).searchViewModel.getValue()).adStateFlow.getValue();
        NativeAdFlowHolder wrapper = new NativeAdFlowHolder(nativeAdStateFlow);
        Lifecycle$State state = Lifecycle$State.STARTED;
        // Both collectors run in this activity's lifecycle scope with STARTED as the target state.
        Intrinsics.launch(LifecycleScopes.getLifecycleScope(this), null, null, new MultiNativeAdActivity$onCreate$$inlined$collectIn$default$1(this, state, wrapper, null, this), 3);
        
        n_2 flow = NativeAdRepository.getInstance().adsFlow;
        NativeAdFlowWrapper wrapper2 = new NativeAdFlowWrapper(flow);
        Intrinsics.launch(LifecycleScopes.getLifecycleScope(this), null, null, new MultiNativeAdActivity$onCreate$$inlined$collectIn$default$2(this, state, wrapper2, null, this), 3);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        SingleAdLoader singleAdLoader = (SingleAdLoader) this.singleAdLoader.getValue();
        // Runs on every resume, not only the first.
        singleAdLoader.loadAd();
        
        getListAdHelper().loadAds();
    }

    @Override
    public final void onDestroy() {
        // Reading the lazy value here creates the loader if it was never created.
        NativeAd nativeAd = ((SingleAdLoader) this.singleAdLoader.getValue()).nativeAd;
        if (nativeAd != null) {
            nativeAd.a();
        }
        
        // Ads are released before super.onDestroy runs.
        getListAdHelper().releaseAds();
        
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        getListAdHelper().loaded = true;
        super.onPause();
    }
}
