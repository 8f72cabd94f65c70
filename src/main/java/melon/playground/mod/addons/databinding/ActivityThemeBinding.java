/*
 * Inflates activity_theme and exposes its toolbar, back and next frames, back icon, theme switch,
 * title and large native ad view as final fields. inflate looks each id up once under the root and
 * refuses the layout if any of them is absent. It then passes them to the constructor, so a
 * binding that inflate builds holds no null view.
 */
package melon.playground.mod.addons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fxc.dev.fox_ads.nativeAd.view.LargeNativeAdView;
import melon.playground.mod.addons.R;

/**
 * Binding of activity_theme.
 */
public final class ActivityThemeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout flBack;

  public final FrameLayout flNext;

  public final ImageView ivBack;

  /**
   * A LargeNativeAdView: setThemeColor gives its text and background a dark or a light look, and
   * setNativeAd switches between its loading text and the ad.
   */
  public final LargeNativeAdView largeNativeAdView;

  public final SwitchCompat swTheme;

  public final ConstraintLayout toolbar;

  public final TextView tvTitle;

  public ActivityThemeBinding(ConstraintLayout rootView, FrameLayout flBack, FrameLayout flNext, ImageView ivBack, LargeNativeAdView largeNativeAdView, SwitchCompat swTheme, ConstraintLayout toolbar, TextView tvTitle) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flNext = flNext;
    this.ivBack = ivBack;
    this.largeNativeAdView = largeNativeAdView;
    this.swTheme = swTheme;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityThemeBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_theme, null, false);
    FrameLayout flBack = ViewBindings.findChildViewById(root, R.id.flBack);
    FrameLayout flNext = ViewBindings.findChildViewById(root, R.id.flNext);
    ImageView ivBack = ViewBindings.findChildViewById(root, R.id.ivBack);
    // findChildViewById searches the root's descendants for the id and gives null when none has
    // it, which the check below turns into an exception.
    LargeNativeAdView largeNativeAdView = ViewBindings.findChildViewById(root, R.id.largeNativeAdView);
    SwitchCompat swTheme = ViewBindings.findChildViewById(root, R.id.swTheme);
    ConstraintLayout toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
    TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
    // One check covers all seven views, and its message names the layout but not which id was
    // absent.
    if (flBack == null || flNext == null || ivBack == null || largeNativeAdView == null || swTheme == null || toolbar == null || tvTitle == null) {
      throw new NullPointerException("Missing required view in activity_theme");
    }
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityThemeBinding((ConstraintLayout) root, flBack, flNext, ivBack, largeNativeAdView, swTheme, toolbar, tvTitle);
  }
}
