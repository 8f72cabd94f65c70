/*
 * Adapts another Drawable.ConstantState so that each drawable it creates is returned inside a
 * WrapperDrawable. Theme and configuration queries pass straight through to the delegate. Each
 * newDrawable overload asks the delegate for a fresh inner drawable, stores it in the wrapper's
 * drawable field, and points the inner drawable's callback at the wrapper's callback object.
 */
package graphics.drawable.wrap;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedConstantState extends Drawable.ConstantState {
    /**
     * Every method dereferences this, so a null delegate fails on the first call.
     */
    public final Drawable.ConstantState delegate;

    public WrappedConstantState(Drawable.ConstantState constantState) {
        this.delegate = constantState;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final boolean canApplyTheme() {
        return this.delegate.canApplyTheme();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        // The wrapper starts with null and gets its inner drawable only on the next lines, so the
        // wrapper must not be used before that assignment.
        WrapperDrawable wrapperDrawable = new WrapperDrawable(null);
        Drawable newDrawable = this.delegate.newDrawable();
        wrapperDrawable.drawable = newDrawable;
        // This routes the inner drawable's callback requests to the wrapper's callback object
        // rather than to whatever callback it had before.
        newDrawable.setCallback(wrapperDrawable.callback);
        return wrapperDrawable;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        WrapperDrawable wrapperDrawable = new WrapperDrawable(null);
        Drawable newDrawable = this.delegate.newDrawable(resources);
        wrapperDrawable.drawable = newDrawable;
        newDrawable.setCallback(wrapperDrawable.callback);
        return wrapperDrawable;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        WrapperDrawable wrapperDrawable = new WrapperDrawable(null);
        Drawable newDrawable = this.delegate.newDrawable(resources, theme);
        wrapperDrawable.drawable = newDrawable;
        newDrawable.setCallback(wrapperDrawable.callback);
        return wrapperDrawable;
    }
}
