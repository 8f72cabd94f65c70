/*
 * Inflates activity_detail and holds the detail screen's views: download, import and open buttons,
 * a favourite frame, a back frame, an image, a large native ad view, a scroll container, a linear
 * progress indicator and four texts. inflate looks up all thirteen views below the root, fails if
 * any of them is absent, and builds the binding from them. Apart from the layout and R, it depends
 * on LargeNativeAdView for the ad slot, which it takes from the ad module.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import fxc.dev.fox_ads.nativeAd.view.LargeNativeAdView;
import melon.playground.mod.addons.R;

/**
 * Binding of activity_detail.
 */
public final class ActivityDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * One of three Buttons; btnFavorite and flBack are FrameLayouts rather than buttons, so their
   * clicks come from frame click handling.
   */
  public final Button btnDownload;

  public final FrameLayout btnFavorite;

  public final Button btnImport;

  public final Button btnOpen;

  public final FrameLayout flBack;

  public final ImageView imageDetail;

  /**
   * A LargeNativeAdView: passing null to setNativeAd shows its loading text, and passing an ad
   * hides that text and shows the bound ad.
   */
  public final LargeNativeAdView nativeAdView;

  /**
   * A NestedScrollView, which scrolls the part of the screen placed inside it in the layout.
   */
  public final NestedScrollView nestView;

  /**
   * A LinearProgressIndicator from Material Components, not the framework ProgressBar that the
   * splash binding uses.
   */
  public final LinearProgressIndicator progressBar;

  public final TextView tvDescription;

  public final TextView tvFileSize;

  public final TextView tvHeadView;

  public final TextView tvWayUse;

  public ActivityDetailBinding(ConstraintLayout rootView, Button btnDownload, FrameLayout btnFavorite, Button btnImport, Button btnOpen, FrameLayout flBack, ImageView imageDetail, LargeNativeAdView nativeAdView, NestedScrollView nestView, LinearProgressIndicator progressBar, TextView tvDescription, TextView tvFileSize, TextView tvHeadView, TextView tvWayUse) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnFavorite = btnFavorite;
    this.btnImport = btnImport;
    this.btnOpen = btnOpen;
    this.flBack = flBack;
    this.imageDetail = imageDetail;
    this.nativeAdView = nativeAdView;
    this.nestView = nestView;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvFileSize = tvFileSize;
    this.tvHeadView = tvHeadView;
    this.tvWayUse = tvWayUse;
  }

  @Override
  public View getRoot() {
    // The declared return type is ConstraintLayout, so a caller gets the root's layout type with
    // no cast.
    return rootView;
  }

  public static ActivityDetailBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, as a whole screen; the root's layout_ attributes apply once the
    // activity attaches it.
    View root = inflater.inflate(R.layout.activity_detail, null, false);
    Button btnDownload = ViewBindings.findChildViewById(root, R.id.btnDownload);
    FrameLayout btnFavorite = ViewBindings.findChildViewById(root, R.id.btnFavorite);
    Button btnImport = ViewBindings.findChildViewById(root, R.id.btnImport);
    Button btnOpen = ViewBindings.findChildViewById(root, R.id.btnOpen);
    FrameLayout flBack = ViewBindings.findChildViewById(root, R.id.flBack);
    ImageView imageDetail = ViewBindings.findChildViewById(root, R.id.imageDetail);
    LargeNativeAdView nativeAdView = ViewBindings.findChildViewById(root, R.id.nativeAdView);
    NestedScrollView nestView = ViewBindings.findChildViewById(root, R.id.nestView);
    LinearProgressIndicator progressBar = ViewBindings.findChildViewById(root, R.id.progressBar);
    TextView tvDescription = ViewBindings.findChildViewById(root, R.id.tvDescription);
    TextView tvFileSize = ViewBindings.findChildViewById(root, R.id.tvFileSize);
    TextView tvHeadView = ViewBindings.findChildViewById(root, R.id.tvHeadView);
    TextView tvWayUse = ViewBindings.findChildViewById(root, R.id.tvWayUse);
    // All thirteen lookups are tested in one condition, so the exception's message does not say
    // which id was absent.
    if (btnDownload == null || btnFavorite == null || btnImport == null || btnOpen == null || flBack == null || imageDetail == null || nativeAdView == null || nestView == null || progressBar == null || tvDescription == null || tvFileSize == null || tvHeadView == null || tvWayUse == null) {
      throw new NullPointerException("Missing required view in activity_detail");
    }
    // Argument order must match the constructor's parameter order, and the cast fails if the
    // layout's root is not a ConstraintLayout.
    return new ActivityDetailBinding((ConstraintLayout) root, btnDownload, btnFavorite, btnImport, btnOpen, flBack, imageDetail, nativeAdView, nestView, progressBar, tvDescription, tvFileSize, tvHeadView, tvWayUse);
  }
}
