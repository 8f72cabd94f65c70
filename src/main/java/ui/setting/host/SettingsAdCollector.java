/*
 * Collects flow values for SettingFragment and updates its views, with the behaviour chosen by the
 * type fixed at construction. Type 0 expects a Boolean and shows or hides the premium section and
 * the small native ad view together. Any other type expects a NativeAd; when it is non-null, the
 * loading label is hidden, the ad view is shown, and the ad is bound to it. emit never suspends
 * and always returns Unit.
 */
package ui.setting.host;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ui.bindings.SettingsBinding;

import fxc.dev.fox_ads.nativeAd.AdViewBinder;

import fxc.dev.app.ui.base.BaseFragment;
import fxc.dev.app.ui.main.setting.SettingFragment;
import fxc.dev.fox_ads.nativeAd.view.SmallSettingsNativeAdView;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import fxc.dev.fox_ads.nativeAd.view.LoadingViewHolder;

public final class SettingsAdCollector implements FlowCollector<Object> {
    public final int type;
    public final SettingFragment fragment;

    public SettingsAdCollector(SettingFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        Unit unit = Unit.INSTANCE;
        int visible = 0;
        int kind = this.type;
        BaseFragment host = this.fragment;
        switch (kind) {
            case 0:
                // Unboxing throws NullPointerException for a null value and ClassCastException for
                // a value that is not a Boolean.
                boolean isPremium = (Boolean) value;
                int marker = SettingFragment.classMarker;
                // This acts only as a null check on the fragment.
                host.getClass();
                View cslPremium = ((SettingsBinding) host.getBinding()).cslPremium;
                Intrinsics.checkNotNullExpressionValue(cslPremium, "cslPremium");
                boolean showPremium = !isPremium;
                // 0 and 8 are View.VISIBLE and View.GONE, so a value of false shows cslPremium and
                // a value of true hides it.
                cslPremium.setVisibility(showPremium ? 0 : 8);
                View smallNativeAdView = ((SettingsBinding) host.getBinding()).smallNativeAdView;
                Intrinsics.checkNotNullExpressionValue(smallNativeAdView, "smallNativeAdView");
                // visible stays 0, so the ad view always matches cslPremium: for false both are
                // VISIBLE, and for true both are GONE.
                smallNativeAdView.setVisibility(!showPremium ? 8 : visible);
                return unit;
            default:
                NativeAd nativeAd = (NativeAd) value;
                int marker2 = SettingFragment.classMarker;
                host.getClass();
                // A null ad leaves the loading label and the ad view exactly as they were.
                if (nativeAd != null) {
                    SmallSettingsNativeAdView adView = ((SettingsBinding) host.getBinding()).smallNativeAdView;
                    adView.getClass();
                    LoadingViewHolder holder = adView.holder;
                    View tvLoading = holder.tvLoading;
                    Intrinsics.checkNotNullExpressionValue(tvLoading, "tvLoading");
                    tvLoading.setVisibility(8);
                    NativeAdView nativeAdView = holder.nativeAdView;
                    Intrinsics.checkNotNullExpressionValue(nativeAdView, "nativeAdView");
                    nativeAdView.setVisibility(0);
                    // Binding happens after the ad view is made visible, so the ad is populated
                    // into a shown view.
                    AdViewBinder.bindAd(nativeAd, nativeAdView);
                }
                return unit;
        }
    }
}
