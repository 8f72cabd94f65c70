/*
 * Binds the activity_main layout to typed fields. inflate builds the view tree with no parent,
 * finds the bottom navigation, the search frame, the title text and the pager by id, and passes
 * them to the constructor. The root must be a ConstraintLayout and all four children must be
 * present, or inflate throws; after that, getRoot returns the root.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melon.playground.mod.addons.R;

public final class BottomNavBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BottomNavigationView bottomNav;

  public final FrameLayout flSearch;

  public final TextView tvTitle;

  public final ViewPager2 viewPager;

  /**
   * The ViewPager2 goes in viewPager, but getRoot returns rootView, not it.
   */
  public BottomNavBinding(
    ConstraintLayout rootView,
    BottomNavigationView bottomNav,
    FrameLayout flSearch,
    TextView tvTitle,
    ViewPager2 viewPager
  ) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.flSearch = flSearch;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BottomNavBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the caller must attach getRoot() itself, and the
    // root's layout params are not resolved against any parent.
    View root = inflater.inflate(R.layout.activity_main, null, false);
    BottomNavigationView bottomNav = ViewBindings.findChildViewById(root, R.id.bottomNav);
    FrameLayout flSearch = ViewBindings.findChildViewById(root, R.id.flSearch);
    TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
    ViewPager2 viewPager = ViewBindings.findChildViewById(root, R.id.viewPager);
    // All four lookups are checked together, so the message names the layout but not which id was
    // missing.
    if (bottomNav == null || flSearch == null || tvTitle == null || viewPager == null) {
      throw new NullPointerException("Missing required view in activity_main");
    }
    // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new BottomNavBinding((ConstraintLayout) root, bottomNav, flSearch, tvTitle, viewPager);
  }

}
