package ui.bindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fxc.dev.fox_ads.nativeAd.view.SmallNativeAdView;

import v2.ViewBinding;

/**
 * View holder for the search screen, including a small native ad view; getRoot returns rootView.
 */
public final class SearchBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RelativeLayout button;

  public final RecyclerView image;

  public final SearchView label;

  public final SmallNativeAdView container;

  public final TextView root;

  public final TextView accomp;

  /**
   * The field named root holds a TextView here; getRoot still returns rootView.
   */
  public SearchBinding(
    ConstraintLayout rootView,
    RelativeLayout button,
    RecyclerView image,
    SearchView label,
    SmallNativeAdView container,
    TextView root,
    TextView accomp
  ) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.label = label;
    this.container = container;
    this.root = root;
    this.accomp = accomp;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
