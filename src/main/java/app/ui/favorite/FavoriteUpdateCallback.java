/*
 * Applies values from three different flows to a favorites screen, with the flow chosen by kind: 0
 * for the item lists, 1 for a native ad and any other value for the premium flag. emit updates the
 * views directly and returns Unit without suspending.
 */
package app.ui.favorite;

import android.view.View;

import ui.adapter.ItemAdapter;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import melon.playground.mod.addons.databinding.FavoriteBinding;

import dialogs.LoadingDialogFragment;

import fxc.dev.app.ui.base.NativeAdListManagerKt;

import kotlinx.coroutines.flow.FlowCollector;

import fxc.dev.app.ui.main.favorite.FavoriteFragment;

import java.util.List;

import kotlin.Pair;

public final class FavoriteUpdateCallback implements FlowCollector<Object> {
    public final int kind;
    public final FavoriteFragment fragment;

    public FavoriteUpdateCallback(FavoriteFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        Unit unit = Unit.INSTANCE;
        // 8 and 0 are View.GONE and View.VISIBLE, so the no-data text starts hidden and shows only
        // for an empty combined list. The loading dialog is dismissed after every list update.
        int visibility = 8;
        int kind = this.kind;
        FavoriteFragment favoriteFragment = this.fragment;
        switch (kind) {
            case 0:
                Pair pair = (Pair) value;
                // Both lists go through combine before the adapter sees them, so the
                // empty check below looks at the combined result.
                List list = NativeAdListManagerKt.combine((List) pair.getFirst(), (List) pair.getSecond(), 3);
                ((ItemAdapter) favoriteFragment.adapterDelegate.getValue()).setItems(list);
                View tvNoData = favoriteFragment.getBinding().tvNoData;
                if (list.isEmpty()) {
                    visibility = 0;
                }
                tvNoData.setVisibility(visibility);
                ((LoadingDialogFragment) favoriteFragment.loadingDialogDelegate.getValue()).dismissIfShown();
                break;
            case 1:
                NativeAd nativeAd = (NativeAd) value;
                // A null ad leaves whatever ad the view already shows.
                if (nativeAd != null) {
                    favoriteFragment.getBinding().smallNativeAdView.setNativeAd(nativeAd);
                    break;
                }
                break;
            default:
                boolean isPremium = ((Boolean) value).booleanValue();
                View smallNativeAdView = favoriteFragment.getBinding().smallNativeAdView;
                // The ad view is visible only when the user is not premium.
                smallNativeAdView.setVisibility(isPremium ^ true ? 0 : 8);
                break;
        }
        return unit;
    }
}
