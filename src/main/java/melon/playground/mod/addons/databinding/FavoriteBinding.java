/*
 * Inflates the Favorite tab's layout and holds its list, its "no data" text and its small native
 * ad view. inflate builds the views against the parent and attaches them only on request. It then
 * checks all three ids before building the binding.
 */
package melon.playground.mod.addons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fxc.dev.fox_ads.nativeAd.view.SmallNativeAdView;

import melon.playground.mod.addons.R;

/**
 * Binding of favorite (the Favorite tab).
 */
public final class FavoriteBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView rvFavorite;

  /**
   * A SmallNativeAdView: setNativeAd takes a non-null ad and binds its headline and body into the
   * inflated ad layout.
   */
  public final SmallNativeAdView smallNativeAdView;

  public final TextView tvNoData;

  public FavoriteBinding(LinearLayout rootView, RecyclerView rvFavorite, SmallNativeAdView smallNativeAdView, TextView tvNoData) {
    this.rootView = rootView;
    this.rvFavorite = rvFavorite;
    this.smallNativeAdView = smallNativeAdView;
    this.tvNoData = tvNoData;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FavoriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root get layout params from the parent's type
    // while leaving the choice to attach to attachToParent.
    View root = inflater.inflate(R.layout.favorite, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    RecyclerView rvFavorite = ViewBindings.findChildViewById(root, R.id.rvFavorite);
    SmallNativeAdView smallNativeAdView = ViewBindings.findChildViewById(root, R.id.smallNativeAdView);
    TextView tvNoData = ViewBindings.findChildViewById(root, R.id.tvNoData);
    // Only the presence of the three ids is checked, not their contents; the message does not say
    // which one is absent.
    if (rvFavorite == null || smallNativeAdView == null || tvNoData == null) {
      throw new NullPointerException("Missing required view in favorite");
    }
    return new FavoriteBinding((LinearLayout) root, rvFavorite, smallNativeAdView, tvNoData);
  }
}
