package ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import v2.ViewBinding;

/**
 * View holder for the bottom-navigation screen; getRoot always returns the ConstraintLayout.
 */
public final class BottomNavBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BottomNavigationView bottomNav;

  public final FrameLayout container;

  public final TextView label;

  public final ViewPager2 root;

  /**
   * The ViewPager2 goes in root, but getRoot returns rootView, not it.
   */
  public BottomNavBinding(
    ConstraintLayout rootView,
    BottomNavigationView bottomNav,
    FrameLayout container,
    TextView label,
    ViewPager2 root
  ) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.container = container;
    this.label = label;
    this.root = root;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
