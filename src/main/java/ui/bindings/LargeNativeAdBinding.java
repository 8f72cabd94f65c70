/*
 * Holds a ConstraintLayout root with a MaterialButton, an ImageView and a LargeNativeAdView.
 * Nothing is looked up or checked here: the constructor stores whatever it is given, nulls
 * included, and getRoot returns the root.
 */
package ui.bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import fxc.dev.fox_ads.nativeAd.view.LargeNativeAdView;

import androidx.viewbinding.ViewBinding;

public final class LargeNativeAdBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public final ImageView image;

  public final LargeNativeAdView nativeAdView;

  public LargeNativeAdBinding(
    ConstraintLayout rootView,
    MaterialButton button,
    ImageView image,
    LargeNativeAdView nativeAdView
  ) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.nativeAdView = nativeAdView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
