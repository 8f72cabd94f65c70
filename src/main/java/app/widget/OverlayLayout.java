/*
 * RelativeLayout subclass built from a context alone, adding no behavior of its own.
 */
package app.widget;

import android.content.Context;
import android.widget.RelativeLayout;

public final class OverlayLayout extends RelativeLayout {

  /** Constructor from parent class. */
  public OverlayLayout(Context context) {
    super(context);
  }
}
