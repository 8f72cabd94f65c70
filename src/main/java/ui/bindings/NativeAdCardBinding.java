/*
 * inflate builds the language screen with no parent, finds the done card, a large native ad view
 * and a RecyclerView by id, and rejects the tree if any of them is absent. The constructor itself
 * stores its arguments without checks.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import fxc.dev.fox_ads.nativeAd.view.LargeNativeAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melon.playground.mod.addons.R;

/**
 * Binding of activity_language; getRoot returns rootView.
 */
public final class NativeAdCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialCardView cvDone;

  public final LargeNativeAdView largeNativeAdView;

  public final RecyclerView rvLanguage;

  /**
   * Fields are taken as given, named after the layout's ids.
   */
  public NativeAdCardBinding(
    ConstraintLayout rootView,
    MaterialCardView cvDone,
    LargeNativeAdView largeNativeAdView,
    RecyclerView rvLanguage
  ) {
    this.rootView = rootView;
    this.cvDone = cvDone;
    this.largeNativeAdView = largeNativeAdView;
    this.rvLanguage = rvLanguage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NativeAdCardBinding inflate(LayoutInflater inflater) {
    // Because there is no parent, the caller must attach the returned root.
    View root = inflater.inflate(R.layout.activity_language, null, false);
    MaterialCardView cvDone = ViewBindings.findChildViewById(root, R.id.cvDone);
    LargeNativeAdView largeNativeAdView = ViewBindings.findChildViewById(root, R.id.largeNativeAdView);
    RecyclerView rvLanguage = ViewBindings.findChildViewById(root, R.id.rvLanguage);
    // All three views are checked together, so the message names only the layout, not which id was
    // missing.
    if (cvDone == null || largeNativeAdView == null || rvLanguage == null) {
      throw new NullPointerException("Missing required view in activity_language");
    }
    // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new NativeAdCardBinding((ConstraintLayout) root, cvDone, largeNativeAdView, rvLanguage);
  }

}
