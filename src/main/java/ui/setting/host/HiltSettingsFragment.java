/*
 * Supplies the Hilt component plumbing for the SettingFragment subclass. The component manager is
 * built lazily once and shared through generatedComponent. getContext and onGetLayoutInflater hand
 * out ViewComponentManager context wrappers tied to this fragment. Both onAttach overloads first
 * make sure the wrapper exists, then run the injection block at most once, guarded by injected.
 * The Activity overload also rejects a reattach to a different activity.
 */
package ui.setting.host;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import binding.ViewBinding;

import check.Preconditions;

import component.SettingsHost;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import fxc.dev.app.ui.base.BaseViewModel;
import fxc.dev.app.ui.base.SingleNativeAdFragment;
import fxc.dev.app.ui.main.setting.SettingFragment;

import guide.GuideAnimator;

import viewmodel.ViewModels;

public abstract class HiltSettingsFragment<ViewBindingType extends ViewBinding, ViewModelType extends BaseViewModel> extends SingleNativeAdFragment<ViewBindingType, ViewModelType> implements SettingsHost {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Being volatile lets the unlocked null check in generatedComponent see a fully constructed
     * manager that another thread published.
     */
    public volatile FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    /**
     * Set by whichever onAttach overload runs first, so the later one skips the injection block.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager is built, and
        // the inner check stops two threads that both saw null from creating two managers.
        if (this.componentCache == null) {
            synchronized (this.componentLock) {
                if (this.componentCache == null) {
                    this.componentCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentCache.generatedComponent();
    }

    public final void initializeComponentManager() {
        if (this.componentManager == null) {
            // This uses super.getContext() because the overridden getContext calls this method and
            // would recurse while componentManager is still null.
            this.componentManager = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Written only when the wrapper is first created; getContext reads it to decide
            // whether to return null.
            this.contextReady = GuideAnimator.shouldAnimate(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // This returns null only while there is no base context and contextReady is still false.
        // Otherwise it builds the wrapper if needed and returns it instead of the raw context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModels.withHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Both casts throw ClassCastException unless the component implements
            // SettingFragmentInjector and this object is a SettingFragment.
            SettingFragmentInjector injector = (SettingFragmentInjector) generatedComponent();
            SettingFragment fragment = (SettingFragment) this;
            // Injection reduces to a null check on the component.
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made on each call, separate from componentManager, so views inflated
        // through this inflater see the fragment's component.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // The check runs before initializeComponentManager so that an existing wrapper is compared
        // with the new activity; reattaching to another activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentManager();
        if (!this.injected) {
            this.injected = true;
            SettingFragmentInjector injector = (SettingFragmentInjector) generatedComponent();
            SettingFragment fragment = (SettingFragment) this;
            // Injection reduces to a null check on the component.
            injector.getClass();
        }
    }

    /**
     * Defaults to false until initializeComponentManager first runs.
     */
    public boolean contextReady;
}
