package fxc.dev.app.ui.base;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import functions.LanguageSelectCallback;
import runtime.Intrinsics;
import strings.StringConcat;
import v2.ViewBinding;

/**
 * Holds a view binding between bind and h; outside that window, getBinding throws.
 */
public final class ViewBindingHolderImpl<ViewBindingType extends ViewBinding> implements DefaultLifecycleObserver {

    public ViewBinding binding;

    public Lifecycle lifecycle;

    public String className;

    @Override
    public final void g(LifecycleOwner owner) {
    }

    @Override
    public final void d(LifecycleOwner owner) {
    }

    @Override
    public final void b(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void l(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void a(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void h(LifecycleOwner owner) {
        // The lifecycle is read into a local before its field is cleared.
        Lifecycle currentLifecycle = this.lifecycle;
        if (currentLifecycle != null) {
            currentLifecycle.c(this);
        }
        this.lifecycle = null;
        // After this, getBinding throws with the stored class name instead of returning a stale
        // binding.
        this.binding = null;
    }

    public final View bind(ViewBinding binding, Lifecycle lifecycle , String str) {
        this.binding = binding;
        this.lifecycle = lifecycle ;
        lifecycle .a(this);
        // A null name becomes "N/A", so the error message in getBinding always names something.
        if (str == null) {
            str = "N/A";
        }
        this.className = str;

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * The callback runs only when a binding is present, before it is returned.
     */
    public final ViewBinding getBinding(LanguageSelectCallback anonymousClassProviderGroup) {
        ViewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            if (anonymousClassProviderGroup != null) {
                anonymousClassProviderGroup.invoke(viewBinding);
            }
            return viewBinding;
        }
        String str = this.className;
        if (str != null) {
            throw new IllegalStateException(StringConcat.concat("Accessing binding outside of Fragment lifecycle: ", str));
        }
        // Reached only if bind was never called, so className was never set.
        Intrinsics.throwUninitializedPropertyAccessException("className");
        throw null;
    }
}
