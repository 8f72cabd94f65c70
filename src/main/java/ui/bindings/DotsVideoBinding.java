/*
 * Binds the activity_on_board layout. inflate creates the tree without a parent, looks up a card,
 * a dots indicator, a video view, a frame and a ViewPager2 by id, and builds the binding from
 * them. All five views must exist and the root must be a ConstraintLayout, otherwise inflate
 * throws before any binding is made; getRoot returns that root.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melon.playground.mod.addons.R;

public final class DotsVideoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialCardView cvNext;

  public final DotsIndicator diOnBoarding;

  public final VideoView videoView;

  public final FrameLayout viewTemp;

  public final ViewPager2 vpPage;

  public DotsVideoBinding(
    ConstraintLayout rootView,
    MaterialCardView cvNext,
    DotsIndicator diOnBoarding,
    VideoView videoView,
    FrameLayout viewTemp,
    ViewPager2 vpPage
  ) {
    // The constructor stores its arguments with no null checks; only inflate validates the views.
    this.rootView = rootView;
    this.cvNext = cvNext;
    this.diOnBoarding = diOnBoarding;
    this.videoView = videoView;
    this.viewTemp = viewTemp;
    this.vpPage = vpPage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DotsVideoBinding inflate(LayoutInflater inflater) {
    // With no parent and attachToRoot false, adding the returned root to the window is left to the
    // caller.
    View root = inflater.inflate(R.layout.activity_on_board, null, false);
    MaterialCardView cvNext = ViewBindings.findChildViewById(root, R.id.cvNext);
    DotsIndicator diOnBoarding = ViewBindings.findChildViewById(root, R.id.diOnBoarding);
    VideoView videoView = ViewBindings.findChildViewById(root, R.id.videoView);
    FrameLayout viewTemp = ViewBindings.findChildViewById(root, R.id.viewTemp);
    ViewPager2 vpPage = ViewBindings.findChildViewById(root, R.id.vpPage);
    // The five results are checked only after every lookup has run, so the error names the layout,
    // not the missing id.
    if (cvNext == null || diOnBoarding == null || videoView == null || viewTemp == null || vpPage == null) {
      throw new NullPointerException("Missing required view in activity_on_board");
    }
    // The cast throws ClassCastException if the layout's root is some other view type.
    return new DotsVideoBinding((ConstraintLayout) root, cvNext, diOnBoarding, videoView, viewTemp, vpPage);
  }

}
