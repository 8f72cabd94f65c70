/*
 * Applies values passed to invoke to a SearchActivity's views, with the kind given to the
 * constructor fixing which of three handlers runs. A search state refreshes the loading and empty
 * views, the page keys, the result list and the dialogs. A loaded ad is bound to the ad view, and
 * a boolean toggles that view's visibility. Every branch returns Unit.INSTANCE.
 */
package norvolio;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ListAdapter;

import actions.DeferredAction;

import adapters.SearchResultsAdapter;

import ui.bindings.SearchBinding;

import com.google.android.gms.ads.nativead.NativeAd;

import common.Unit;

import continuations.Continuation2;

import coroutines.CoroutineScope;

import defaults.SearchDefaults;

import dialogs.LoadingDialogFragment;
import dialogs.RetryDialogFragment;

import extensions.StreamsKt;

import fxc.dev.app.ui.search.SearchActivity;

import intrinsics.Intrinsics;

import java.util.List;

import kotlin.Pair;

import searchstate.SearchResults;
import searchstate.SearchState;

public final class SearchUpdateHandler implements CoroutineScope {
    /**
     * Any value other than 0 or 1 selects the boolean branch.
     */
    public final int kind;
    public final SearchActivity activity;

    public SearchUpdateHandler(SearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // kind 0: search state update, 1: loaded native ad, otherwise: ad visibility flag
    @Override
    public Object invoke(Object input, Continuation2 continuation) {
        switch (this.kind) {
            case 0:
                // The input is cast to a Pair holding a list and a SearchState.
                Pair pair = (Pair) input;
                List list = (List) pair.getFirst();
                SearchState state = (SearchState) pair.getSecond();
                SearchActivity searchActivity = this.activity;
                SearchResults results = state.results;
                searchActivity.hasResults = state.isLoading;
                List<? extends Object> list2 = results.items;
                searchActivity.pageKey = results.pageKey;
                searchActivity.nextKey = results.nextKey;
                View loadingView = ((SearchBinding) searchActivity.getBinding(null)).container;
                Intrinsics.checkNotNullExpressionValue(loadingView, "rlLoading");
                // 0 is View.VISIBLE and 8 is View.GONE: the loading view shows only while loading.
                loadingView.setVisibility(state.isLoading ? 0 : 8);
                View emptyView = ((SearchBinding) searchActivity.getBinding(null)).titleText;
                Intrinsics.checkNotNullExpressionValue(emptyView, "tvNoData");
                // The empty view shows only when loading has finished and the result items are
                // empty.
                emptyView.setVisibility((state.isLoading || !list2.isEmpty()) ? 8 : 0);
                // Nothing more happens while loading or when the state equals
                // SearchDefaults.initialState(), so the starting state neither submits a list nor
                // opens the retry dialog.
                if (!state.isLoading && !Intrinsics.areEqual(state, SearchDefaults.initialState())) {
                    if (state.error == null) {
                        List<? extends Object> list4 = StreamsKt.mergeEvery(list2, list, 3);
                        ListAdapter adapter = (SearchResultsAdapter) searchActivity.modAdapter.getValue();
                        // Passed as submitList's commit callback, so it runs after the adapter has
                        // applied the merged list.
                        DeferredAction action = new DeferredAction(state, 12, searchActivity);
                        adapter.submitList(list4, action);
                    } else {
                        RetryDialogFragment retryDialogFragment = (RetryDialogFragment) searchActivity.retryDialog.getValue();
                        FragmentManager supportFragmentManager = searchActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                        // Showing a fragment that is already added throws, so a repeated error
                        // leaves the open dialog in place.
                        if (!retryDialogFragment.isAdded()) {
                            retryDialogFragment.show(supportFragmentManager, "RetryDialog");
                        }
                    }
                    ((LoadingDialogFragment) searchActivity.loadingDialog.getValue()).dismissIfShown();
                }
                return Unit.INSTANCE;
            case 1:
                NativeAd nativeAd = (NativeAd) input;
                SearchActivity searchActivity2 = this.activity;
                // A null ad leaves the view as it was.
                if (nativeAd != null) {
                    ((SearchBinding) searchActivity2.getBinding(null)).adView.setNativeAd(nativeAd);
                }
                return Unit.INSTANCE;
            default:
                // true hides the ad view (GONE) and false shows it; a null input fails when
                // unboxed.
                boolean hideAd = ((Boolean) input).booleanValue();
                SearchActivity searchActivity3 = this.activity;
                View view = ((SearchBinding) searchActivity3.getBinding(null)).adView;
                Intrinsics.checkNotNullExpressionValue(view, "smallNativeAdView");
                view.setVisibility(hideAd ? 8 : 0);
                return Unit.INSTANCE;
        }
    }
}
