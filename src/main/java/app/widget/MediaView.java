/*
 * FrameLayout subclass with a context-only constructor and setters for media content and image
 * scale type, both annotated to take non-null arguments.
 */
package app.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import admedia.MediaContent;

public final class MediaView extends FrameLayout {

  /** Constructs a new MediaView. */
  public MediaView(Context context) {
    super(context);
  }

  public void setMediaContent(@NonNull MediaContent mediaContent) {}

  public void setImageScaleType(@NonNull ImageView.ScaleType scaleType) {}
}
