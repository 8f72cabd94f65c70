/*
 * An abstract hook: subclasses must apply a wrapped Drawable, and the change notification does
 * nothing by default.
 */
package graphics.drawable.wrap;

import android.graphics.drawable.Drawable;

public abstract class DrawableWrapperBase {
    public WrapperState wrappedState;

    public abstract void applyWrapped(Drawable wrapped);

    public void onWrappedChanged(Drawable wrapped) { }
}
