/*
 * Base for a bottom sheet fragment that wires itself into Hilt injection. On attach it builds
 * componentManager from the base context, records the result of GuideAnimator.isHiltContext for
 * that context, and runs inject once. After that, getContext returns componentManager, and
 * onGetLayoutInflater clones the inflater into a new i_2. The component behind generatedComponent
 * is built lazily under componentLock.
 */
package app.sheets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.y0_2;

import com.google.android.material.bottomsheet.h_2;

import animation.GuideAnimator;
import checks.Preconditions;
import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.i_2;
import fxc.dev.app.widgets.dialog.itemImport.GameItemImportBottomSheetFragment;
import settings.SettingsHost;
import viewmodel.ViewModelFactories;

public abstract class BaseHiltBottomSheetFragment extends h_2 implements SettingsHost {
    public volatile g_2 componentHolder;
    public final Object componentLock = new Object();
    public i_2 componentManager;
    public boolean hasHiltContext;
    public boolean injected;

    public BaseHiltBottomSheetFragment() {
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentHolder is volatile, and the second null check under
        // componentLock builds only one g_2 even when two threads arrive together.
        if (this.componentHolder == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new g_2(this);
                }
            }
        }

        return this.componentHolder.c();
    }

    @Override
    public final Context getContext() {
        // With no base context and no recorded Hilt context, null is returned, as for a detached
        // fragment.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        } else {
            this.initComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final y0_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        // componentManager is built once, and later calls keep the first one. This is why
        // onAttach(Activity) insists on the same activity.
        if (this.componentManager == null) {
            this.componentManager = new i_2(super.getContext(), this);
            this.hasHiltContext = GuideAnimator.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new i_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        i_2 current = this.componentManager;
        // Reattaching to a different activity would leave componentManager tied to the old one, so
        // the state check fails instead.
        Preconditions.checkState(current == null || g_2.b(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.inject();
    }

    private void inject() {
        // The injected flag makes injection run at most once, although both onAttach overloads
        // call this method.
        if (!this.injected) {
            this.injected = true;
            BaseHiltBottomSheetFragment_GeneratedInjector injector = (BaseHiltBottomSheetFragment_GeneratedInjector)this.generatedComponent();
            // The cast requires the concrete instance to be a GameItemImportBottomSheetFragment;
            // any other subclass throws ClassCastException here.
            GameItemImportBottomSheetFragment fragment = (GameItemImportBottomSheetFragment)this;
            injector.getClass();
        }
    }
}
