/*
 * Inflates activity_welcome_back and keeps its FrameLayout root and its close image, so the screen
 * can set the image's click handling without further lookups.
 */
package melon.playground.mod.addons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melon.playground.mod.addons.R;

/**
 * Binding of activity_welcome_back.
 */
public final class ActivityWelcomeBackBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView imgClose;

  public ActivityWelcomeBackBinding(FrameLayout rootView, ImageView imgClose) {
    this.rootView = rootView;
    this.imgClose = imgClose;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityWelcomeBackBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied until a container adds it.
    View root = inflater.inflate(R.layout.activity_welcome_back, null, false);
    ImageView imgClose = ViewBindings.findChildViewById(root, R.id.imgClose);
    if (imgClose == null) {
      // A layout without imgClose fails here and not later on a click handler.
      throw new NullPointerException("Missing required view with ID: imgClose");
    }
    return new ActivityWelcomeBackBinding((FrameLayout) root, imgClose);
  }
}
