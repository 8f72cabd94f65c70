/*
 * Binds the item_mod_native native-ad layout. inflate looks up nine child ids in a fixed order,
 * stops at the first missing one, and throws a NullPointerException carrying its resource name. It
 * also requires the root to be a CardView, which then fills both rootView and rootLayout with
 * rootType 0. A second constructor builds rootType 1 around a ConstraintLayout root with a Button
 * as the app icon, and getRoot picks the field to return by rootType.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import melon.playground.mod.addons.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The binding serves two native ad layouts; rootType 1 returns rootLayout from getRoot.
 */
public final class ItemModNativeBinding implements ViewBinding {
  // 0: CardView root, 1: ConstraintLayout root held in rootLayout
  public final int rootType;

  /**
   * For rootType 1 this holds a child card, not the view that getRoot returns.
   */
  public final CardView rootView;

  public final TextView adBody;

  public final TextView adCallToAction;

  /**
   * Typed as ViewGroup so it can hold the CardView in form 0 and the ConstraintLayout in form 1.
   */
  public final ViewGroup rootLayout;

  /**
   * Typed as View because form 0 stores a CardView here and form 1 stores a Button.
   */
  public final View appIcon;

  public final NativeAdView nativeView;

  public ItemModNativeBinding(
    CardView rootView,
    TextView adBody,
    TextView adCallToAction,
    CardView rootLayout,
    CardView appIcon,
    NativeAdView nativeView
  ) {
    this.rootType = 0;
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.rootLayout = rootLayout;
    this.appIcon = appIcon;
    this.nativeView = nativeView;
  }

  public static ItemModNativeBinding inflate(LayoutInflater inflater, ViewGroup parent
  ) {
    // The parent supplies the root's layout params, and attachToRoot false leaves attaching the
    // view to the caller.
    View rootView = inflater.inflate(R.layout.item_mod_native, parent, false);
    int id;
    // Each step sets id before its lookup, so a break carries that id to the error below. For
    // example, if ad_app_icon is found but ad_body is not, the error reports ad_body.
    missingId: {
      id = R.id.ad_app_icon;
      // The casts throw ClassCastException when a view with the id exists but has another type,
      // which is a different failure from a missing view.
      ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }
      id = R.id.ad_body;
      TextView adBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }
      id = R.id.ad_call_to_action;
      TextView adCallToAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }
      id = R.id.ad_headline;
      TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }
      id = R.id.ad_media;
      MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }
      // The layout root must be a CardView; it is used as both rootView and rootLayout.
      CardView rootCard = (CardView) rootView;
      id = R.id.cv_app_icon;
      CardView cvAppIcon = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAppIcon == null) {
        break missingId;
      }
      id = R.id.cv_media;
      CardView cvMedia = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvMedia == null) {
        break missingId;
      }
      id = R.id.nativeView;
      NativeAdView nativeView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }
      id = R.id.tv_ad;
      TextView tvAd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }
      // The same card becomes both rootView and rootLayout, and the app icon stored is the
      // cv_app_icon card, not the ad_app_icon ImageView found earlier.
      return new ItemModNativeBinding(rootCard, adBody, adCallToAction, rootCard, cvAppIcon, nativeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    // rootType 0 returns the CardView; any other value needs rootLayout to hold a ConstraintLayout.
    switch (rootType) {
      case 0:
        return rootView;
      default:
        // This cast throws ClassCastException unless the second constructor filled rootLayout with
        // a ConstraintLayout.
        return (ConstraintLayout) rootLayout;
    }
  }

  /**
   * The ConstraintLayout form; rootLayout holds the root here and the CardView is a child.
   */
  public ItemModNativeBinding(
    ConstraintLayout rootLayout,
    TextView adBody,
    Button appIcon,
    TextView adCallToAction,
    CardView rootView,
    NativeAdView nativeView
  ) {
    // Here appIcon comes third, before adCallToAction, unlike the first constructor, so the
    // argument order must match this signature.
    this.rootType = 1;
    this.rootLayout = rootLayout;
    this.adBody = adBody;
    this.appIcon = appIcon;
    this.adCallToAction = adCallToAction;
    this.rootView = rootView;
    this.nativeView = nativeView;
  }
}
