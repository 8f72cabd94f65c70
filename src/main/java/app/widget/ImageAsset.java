package app.widget;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** A resource holder for an image drawable, its URI and a scale. */
public abstract class ImageAsset {
    /** Returns the image drawable. */
    public abstract Drawable getImage();

    /** Returns URI to an image. */
    public abstract Uri getImageUri();

    /** Returns the scale for the image. */
    public abstract double getScale();

    /** Returns the preferred width or -1 if not specified. */
    public int getPreferredWidth() {
        // Subclasses override this, and callers must treat -1 as no preference rather than as a
        // size.
        return -1;
    }

    /** Returns the preferred height or -1 if not specified. */
    public int getPreferredHeight() {
        // Uses the same -1 sentinel as the width.
        return -1;
    }
}
