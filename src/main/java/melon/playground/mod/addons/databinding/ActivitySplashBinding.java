/*
 * Inflates activity_splash and keeps its FrameLayout root and its progress bar as fields, so that
 * the screen gets both from a single lookup.
 */
package melon.playground.mod.addons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melon.playground.mod.addons.R;

/**
 * Binding of activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ProgressBar progressBar;

  public ActivitySplashBinding(FrameLayout rootView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    // With no parent, no container supplies layout params, so the root's layout_ attributes take
    // effect only once it is attached.
    View root = inflater.inflate(R.layout.activity_splash, null, false);
    ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progressBar);
    if (progressBar == null) {
      // Throws right away if the layout lacks progressBar, rather than at the bar's first use.
      throw new NullPointerException("Missing required view with ID: progressBar");
    }
    return new ActivitySplashBinding((FrameLayout) root, progressBar);
  }
}
