/*
 * Inflates one intro page: a LinearLayout root with a title, a list of selections and a large
 * native ad view. inflate attaches the page to the parent only when asked to. It looks up the
 * three views and refuses the layout if any is absent, so a binding built by inflate holds all
 * three.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fxc.dev.fox_ads.nativeAd.view.LargeNativeAdView;

import melon.playground.mod.addons.R;

/**
 * Binding of fragment_onboard (one intro page).
 */
public final class FragmentOnboardBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * A LargeNativeAdView: setNativeAd with null shows its loading text, and with an ad it shows the
   * bound headline and body.
   */
  public final LargeNativeAdView largeNativeAdView;

  public final RecyclerView rvSelections;

  /**
   * An AppCompatTextView rather than a plain TextView, as the layout declares it.
   */
  public final AppCompatTextView tvTitle;

  public FragmentOnboardBinding(LinearLayout rootView, LargeNativeAdView largeNativeAdView, RecyclerView rvSelections,
      AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.largeNativeAdView = largeNativeAdView;
    this.rvSelections = rvSelections;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentOnboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent gives the page its layout params even when it is not attached.
    View root = inflater.inflate(R.layout.fragment_onboard, parent, false);
    if (attachToParent) {
      // This happens before the lookups, so a page whose check fails below may already be in
      // parent.
      parent.addView(root);
    }
    LargeNativeAdView largeNativeAdView = ViewBindings.findChildViewById(root, R.id.largeNativeAdView);
    RecyclerView rvSelections = ViewBindings.findChildViewById(root, R.id.rvSelections);
    AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
    // A missing view throws with the layout's name only.
    if (largeNativeAdView == null || rvSelections == null || tvTitle == null) {
      throw new NullPointerException("Missing required view in fragment_onboard");
    }
    // The cast requires fragment_onboard's root to be a LinearLayout.
    return new FragmentOnboardBinding((LinearLayout) root, largeNativeAdView, rvSelections, tvTitle);
  }
}
