package ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import v2.ViewBinding;

/**
 * View holder for the pager screen with a dots indicator and video; getRoot returns rootView.
 */
public final class DotsVideoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialCardView button;

  public final DotsIndicator image;

  public final VideoView label;

  public final FrameLayout container;

  public final ViewPager2 root;

  /**
   * Arguments are stored in order, as given, without null checks.
   */
  public DotsVideoBinding(
    ConstraintLayout rootView,
    MaterialCardView button,
    DotsIndicator image,
    VideoView label,
    FrameLayout container,
    ViewPager2 root
  ) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.label = label;
    this.container = container;
    this.root = root;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
