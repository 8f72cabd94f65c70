package norvolio;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import components.SettingsHost;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import fxc.dev.app.ui.base.MultiNativeAdActivity;

import listeners.ContextAvailableCallback;

import app.ads.AppHelpers;

public abstract class HiltActivityBase extends MultiNativeAdActivity implements SettingsHost {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltActivityBase() {
        // Registered in the constructor so the callback is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 4));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field publishes the finished manager to other
        // threads, and the lock lets only one thread create it.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return AppHelpers.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
