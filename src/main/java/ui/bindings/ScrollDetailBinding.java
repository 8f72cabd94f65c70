/*
 * Binds a screen made of a continue button, a close icon, a purchase list, several text views, a
 * scroll container and a video view. inflate runs all ten id lookups before checking any result,
 * so a missing view is reported only after every lookup has run, and the message names the layout
 * rather than the id. The constructor performs no checks, so a binding built directly can hold
 * nulls that inflate would refuse.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melon.playground.mod.addons.R;

/**
 * Binding of activity_subscription (the paywall); getRoot returns the ConstraintLayout and never
 * the ScrollView field.
 */
public final class ScrollDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button btnContinue;

  public final ScrollView cvMain;

  public final ImageView ivClose;

  public final RecyclerView recyclerViewPurchase;

  public final TextView tvNoPayment;

  public final TextView tvPrivacy;

  public final TextView tvTermsOfUse;

  public final AppCompatTextView tvTitle;

  public final TextView tvUnlimitedDownload;

  public final VideoView videoView;

  /**
   * Eleven views are stored in argument order; tvTitle alone requires an AppCompatTextView.
   */
  public ScrollDetailBinding(
    ConstraintLayout rootView,
    Button btnContinue,
    ScrollView cvMain,
    ImageView ivClose,
    RecyclerView recyclerViewPurchase,
    TextView tvNoPayment,
    TextView tvPrivacy,
    TextView tvTermsOfUse,
    AppCompatTextView tvTitle,
    TextView tvUnlimitedDownload,
    VideoView videoView
  ) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cvMain = cvMain;
    this.ivClose = ivClose;
    this.recyclerViewPurchase = recyclerViewPurchase;
    this.tvNoPayment = tvNoPayment;
    this.tvPrivacy = tvPrivacy;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvTitle = tvTitle;
    this.tvUnlimitedDownload = tvUnlimitedDownload;
    this.videoView = videoView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ScrollDetailBinding inflate(LayoutInflater inflater) {
    // With no parent and attachToRoot false, attaching the root is left to the caller.
    View root = inflater.inflate(R.layout.activity_subscription, null, false);
    Button btnContinue = ViewBindings.findChildViewById(root, R.id.btnContinue);
    ScrollView cvMain = ViewBindings.findChildViewById(root, R.id.cvMain);
    ImageView ivClose = ViewBindings.findChildViewById(root, R.id.ivClose);
    RecyclerView recyclerViewPurchase = ViewBindings.findChildViewById(root, R.id.recyclerViewPurchase);
    TextView tvNoPayment = ViewBindings.findChildViewById(root, R.id.tvNoPayment);
    TextView tvPrivacy = ViewBindings.findChildViewById(root, R.id.tvPrivacy);
    TextView tvTermsOfUse = ViewBindings.findChildViewById(root, R.id.tvTermsOfUse);
    // findChildViewById is generic, so the assignment target sets the type. A tvTitle that is not
    // an AppCompatTextView fails here with ClassCastException, not with the null check below.
    AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
    TextView tvUnlimitedDownload = ViewBindings.findChildViewById(root, R.id.tvUnlimitedDownload);
    VideoView videoView = ViewBindings.findChildViewById(root, R.id.videoView);
    // One combined test covers all ten views, and any single null is enough to reject the whole
    // layout.
    if (btnContinue == null || cvMain == null || ivClose == null || recyclerViewPurchase == null || tvNoPayment == null
        || tvPrivacy == null || tvTermsOfUse == null || tvTitle == null || tvUnlimitedDownload == null || videoView == null) {
      throw new NullPointerException("Missing required view in activity_subscription");
    }
    // The cast requires the layout's root to be a ConstraintLayout, or it throws
    // ClassCastException.
    return new ScrollDetailBinding((ConstraintLayout) root, btnContinue, cvMain, ivClose, recyclerViewPurchase, tvNoPayment,
        tvPrivacy, tvTermsOfUse, tvTitle, tvUnlimitedDownload, videoView);
  }

}
