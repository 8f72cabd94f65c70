package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import melon.playground.mod.addons.R;

/**
 * Binding of activity_tutorial.
 */
public final class TutorialBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The layout must keep a DotsIndicator under dotIndicator.
   */
  public final DotsIndicator dotIndicator;

  public final FrameLayout flBack;

  public final FrameLayout flNext;

  public final TextView tvStep;

  /**
   * ViewPager2, not the older ViewPager; the layout's view must match.
   */
  public final ViewPager2 viewPager;

  public TutorialBinding(LinearLayout rootView, DotsIndicator dotIndicator, FrameLayout flBack, FrameLayout flNext,
      TextView tvStep, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotIndicator = dotIndicator;
    this.flBack = flBack;
    this.flNext = flNext;
    this.tvStep = tvStep;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TutorialBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent; the class is named TutorialBinding but binds activity_tutorial.
    View root = inflater.inflate(R.layout.activity_tutorial, null, false);
    DotsIndicator dotIndicator = ViewBindings.findChildViewById(root, R.id.dotIndicator);
    FrameLayout flBack = ViewBindings.findChildViewById(root, R.id.flBack);
    FrameLayout flNext = ViewBindings.findChildViewById(root, R.id.flNext);
    TextView tvStep = ViewBindings.findChildViewById(root, R.id.tvStep);
    ViewPager2 viewPager = ViewBindings.findChildViewById(root, R.id.viewPager);
    // Five required views; a missing one throws with the layout's name, not the id.
    if (dotIndicator == null || flBack == null || flNext == null || tvStep == null || viewPager == null) {
      throw new NullPointerException("Missing required view in activity_tutorial");
    }
    return new TutorialBinding((LinearLayout) root, dotIndicator, flBack, flNext, tvStep, viewPager);
  }
}
