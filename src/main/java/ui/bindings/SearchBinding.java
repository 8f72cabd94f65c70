/*
 * Binds the activity_search layout. inflate builds it with no parent and finds six views by id: a
 * loading container, a results list, a SearchView, a small native ad view, and the cancel and
 * no-data texts. Only when all six exist and the root is a ConstraintLayout does it construct the
 * binding; getRoot then returns that root.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fxc.dev.fox_ads.nativeAd.view.SmallNativeAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melon.playground.mod.addons.R;

public final class SearchBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RelativeLayout rlLoading;

  public final RecyclerView rvSearch;

  public final SearchView searchView;

  public final SmallNativeAdView smallNativeAdView;

  public final TextView tvCancel;

  public final TextView tvNoData;

  /**
   * Six views are stored in argument order; getRoot returns rootView.
   */
  public SearchBinding(
    ConstraintLayout rootView,
    RelativeLayout rlLoading,
    RecyclerView rvSearch,
    SearchView searchView,
    SmallNativeAdView smallNativeAdView,
    TextView tvCancel,
    TextView tvNoData
  ) {
    this.rootView = rootView;
    this.rlLoading = rlLoading;
    this.rvSearch = rvSearch;
    this.searchView = searchView;
    this.smallNativeAdView = smallNativeAdView;
    this.tvCancel = tvCancel;
    this.tvNoData = tvNoData;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SearchBinding inflate(LayoutInflater inflater) {
    // The null parent means the root gets no parent layout params, and the caller must attach it.
    View root = inflater.inflate(R.layout.activity_search, null, false);
    RelativeLayout rlLoading = ViewBindings.findChildViewById(root, R.id.rlLoading);
    RecyclerView rvSearch = ViewBindings.findChildViewById(root, R.id.rvSearch);
    // The target type is the appcompat SearchView, so a framework android.widget.SearchView with
    // this id would throw ClassCastException at this assignment.
    SearchView searchView = ViewBindings.findChildViewById(root, R.id.searchView);
    SmallNativeAdView smallNativeAdView = ViewBindings.findChildViewById(root, R.id.smallNativeAdView);
    TextView tvCancel = ViewBindings.findChildViewById(root, R.id.tvCancel);
    TextView tvNoData = ViewBindings.findChildViewById(root, R.id.tvNoData);
    // The six results are tested together after all the lookups, so the message names the layout
    // only.
    if (rlLoading == null || rvSearch == null || searchView == null || smallNativeAdView == null || tvCancel == null
        || tvNoData == null) {
      throw new NullPointerException("Missing required view in activity_search");
    }
    // If the layout root is some other type, this cast throws ClassCastException after the
    // children have already been found.
    return new SearchBinding((ConstraintLayout) root, rlLoading, rvSearch, searchView, smallNativeAdView, tvCancel, tvNoData);
  }

}
