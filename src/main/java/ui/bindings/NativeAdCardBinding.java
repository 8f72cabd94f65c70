package ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import fxc.dev.fox_ads.nativeAd.view.LargeNativeAdView;

import v2.ViewBinding;

/**
 * View holder for the native ad card layout; getRoot returns rootView.
 */
public final class NativeAdCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialCardView button;

  public final LargeNativeAdView image;

  public final RecyclerView root;

  /**
   * Fields are taken as given; the names do not match the view types stored in them.
   */
  public NativeAdCardBinding(
    ConstraintLayout rootView,
    MaterialCardView button,
    LargeNativeAdView image,
    RecyclerView root
  ) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.root = root;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
