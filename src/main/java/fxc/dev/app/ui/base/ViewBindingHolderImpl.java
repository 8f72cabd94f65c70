/*
 * Keeps a view binding alive for one lifecycle: bind stores it, registers this observer on the
 * lifecycle and returns the root view for setContentView, and onDestroy unregisters and drops both
 * references. Only onDestroy acts; the other callbacks do nothing beyond null checks. getBinding
 * returns the stored binding or throws once it is gone.
 */
package fxc.dev.app.ui.base;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a view binding between bind and onDestroy; outside that window, getBinding throws.
 */
public final class ViewBindingHolderImpl<ViewBindingType extends ViewBinding> implements DefaultLifecycleObserver {

    public ViewBindingType binding;

    public Lifecycle lifecycle;

    /**
     * Used only in getBinding's error message; bind sets it, replacing null with N/A.
     */
    public String className;

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        Lifecycle currentLifecycle = this.lifecycle;
        if (currentLifecycle != null) {
            // Removing itself and nulling the fields lets the binding's views be released after
            // the owner is destroyed.
            currentLifecycle.removeObserver(this);
        }
        this.lifecycle = null;
        this.binding = null;
    }

    public final View bind(ViewBindingType binding, Lifecycle lifecycle , String name) {
        this.binding = binding;
        this.lifecycle = lifecycle ;
        lifecycle .addObserver(this);
        if (name == null) {
            name = "N/A";
        }
        this.className = name;

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public final ViewBindingType getBinding(Function1<ViewBindingType, Unit> block) {
        ViewBindingType viewBinding = this.binding;
        if (viewBinding != null) {
            if (block != null) {
                block.invoke(viewBinding);
            }
            return viewBinding;
        }
        // A missing binding with a name means bind ran and destroy followed; with no name bind
        // never ran, which throws an uninitialized property error instead.
        String className = this.className;
        if (className != null) {
            throw new IllegalStateException("Accessing binding outside of Fragment lifecycle: ".concat(className));
        }
        Intrinsics.throwUninitializedPropertyAccessException("className");
        throw null;
    }
}
