package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fxc.dev.fox_ads.nativeAd.view.SmallSettingsNativeAdView;

import melon.playground.mod.addons.R;

/**
 * Binding of settings (the Settings tab).
 */
public final class SettingsBinding implements ViewBinding {
  /**
   * The settings root must be a LinearLayout; inflate casts it.
   */
  public final LinearLayout rootView;

  public final ConstraintLayout cslPremium;

  public final ConstraintLayout cslTheme;

  public final ConstraintLayout cslLanguage;

  public final ConstraintLayout cslPrivacy;

  public final ConstraintLayout cslTermsOfUse;

  public final ConstraintLayout cslRate;

  public final ConstraintLayout cslCommunity;

  /**
   * Class SmallSettingsNativeAdView under the id smallNativeAdView, which the favorite layout uses
   * for a SmallNativeAdView.
   */
  public final SmallSettingsNativeAdView smallNativeAdView;

  /**
   * Order: premium, theme, language, privacy, terms, rate, community, then the ad view; inflate
   * passes them in that order.
   */
  public SettingsBinding(LinearLayout rootView, ConstraintLayout cslPremium, ConstraintLayout cslTheme, ConstraintLayout cslLanguage, ConstraintLayout cslPrivacy, ConstraintLayout cslTermsOfUse, ConstraintLayout cslRate, ConstraintLayout cslCommunity,
      SmallSettingsNativeAdView smallNativeAdView) {
    this.rootView = rootView;
    this.cslPremium = cslPremium;
    this.cslTheme = cslTheme;
    this.cslLanguage = cslLanguage;
    this.cslPrivacy = cslPrivacy;
    this.cslTermsOfUse = cslTermsOfUse;
    this.cslRate = cslRate;
    this.cslCommunity = cslCommunity;
    this.smallNativeAdView = smallNativeAdView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each row is a ConstraintLayout looked up by id; a row of another class throws
    // ClassCastException here.
    ConstraintLayout cslPremium = ViewBindings.findChildViewById(root, R.id.cslPremium);
    ConstraintLayout cslTheme = ViewBindings.findChildViewById(root, R.id.cslTheme);
    ConstraintLayout cslLanguage = ViewBindings.findChildViewById(root, R.id.cslLanguage);
    ConstraintLayout cslPrivacy = ViewBindings.findChildViewById(root, R.id.cslPrivacy);
    ConstraintLayout cslTermsOfUse = ViewBindings.findChildViewById(root, R.id.cslTermsOfUse);
    ConstraintLayout cslRate = ViewBindings.findChildViewById(root, R.id.cslRate);
    ConstraintLayout cslCommunity = ViewBindings.findChildViewById(root, R.id.cslCommunity);
    SmallSettingsNativeAdView smallNativeAdView = ViewBindings.findChildViewById(root, R.id.smallNativeAdView);
    // All eight are required, so removing any settings row from the layout makes inflate throw.
    if (cslPremium == null || cslTheme == null || cslLanguage == null || cslPrivacy == null || cslTermsOfUse == null || cslRate == null || cslCommunity == null || smallNativeAdView == null) {
      throw new NullPointerException("Missing required view in settings");
    }
    return new SettingsBinding((LinearLayout) root, cslPremium, cslTheme, cslLanguage, cslPrivacy, cslTermsOfUse, cslRate, cslCommunity, smallNativeAdView);
  }
}
