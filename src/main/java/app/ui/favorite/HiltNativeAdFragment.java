/*
 * Provides Hilt-style injection plumbing for fragments that show native ads. A component manager
 * is created lazily once and then shared. The fragment's context and layout inflater are wrapped
 * in a FragmentContextWrapper that is built on first attach. Both onAttach overloads run the
 * injection step at most once, guarded by the injected flag.
 */
package app.ui.favorite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import checks.Checks;

import components.SettingsHost;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import fxc.dev.app.ui.base.BaseViewModel;
import fxc.dev.app.ui.base.MultiNativeAdFragment;
import fxc.dev.app.ui.main.favorite.FavoriteFragment;

import guide.GuideAnimator;

import viewbinding.ViewBinding;

import viewmodel.ViewModelFactories;

public abstract class HiltNativeAdFragment<ViewBindingType extends ViewBinding, ViewModelType extends BaseViewModel>
    extends MultiNativeAdFragment<ViewBindingType, ViewModelType> implements SettingsHost {
    public FragmentContextWrapper fragmentContextWrapper;
    public boolean contextInitialized;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the super context is null and null is returned. The exception is when
        // contextInitialized was set true by an earlier initializeContext; then the existing
        // wrapper keeps being returned.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeContext();
        return fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            injected = true;
            // Only the component and fragment types are checked here.
            FavoriteFragmentInjector injector = (FavoriteFragmentInjector) generatedComponent();
            FavoriteFragment fragment = (FavoriteFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper gives the views inflated for this fragment the
        // wrapped context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    public final void initializeContext() {
        // The wrapper is built only once and later attaches reuse it, which is why the Activity
        // overload checks that the same activity is involved.
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextInitialized = GuideAnimator.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity than the one behind the existing wrapper fails this
        // state check with the message given.
        Checks.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            FavoriteFragmentInjector injector = (FavoriteFragmentInjector) generatedComponent();
            FavoriteFragment fragment = (FavoriteFragment) this;
        }
    }
}
