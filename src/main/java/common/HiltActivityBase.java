package common;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import listeners.ContextAvailableListener;

import fxc.dev.app.ui.base.BaseActivity;
import fxc.dev.app.ui.detail.DetailActivity;
import fxc.dev.app.ui.install.InstallActivity;

import components.SettingsHost;
import installation.InstallActivityComponent;
import viewmodels.HiltViewModelFactory;

/**
 * Hilt base shared by two activities; type 0 is DetailActivity and other values are
 * InstallActivity.
 */
public abstract class HiltActivityBase extends BaseActivity implements SettingsHost {
    /**
     * Volatile so the double-checked creation below publishes a fully built manager.
     */
    public volatile ActivityComponentManager component;
    public final int type;
    public boolean injected;
    public final Object lock;

    public HiltActivityBase(int i) {
        this.type = i;
        this.lock = new Object();
        this.injected = false;
        // The listener type differs by activity so the right injection path runs when a context
        // becomes available.
        if (i != 1) {
            addOnContextAvailableListener(new ContextAvailableListener(this, 1));
        } else {
            addOnContextAvailableListener(new ContextAvailableListener(this, 2));
        }
    }

    public final void injectOnce() {
        switch (this.type) {
            case 0:
                // The flag makes injection run at most once, even if the context listener fires
                // again.
                if (!injected) {
                    injected = true;
                    DetailActivityComponent detailComponent = (DetailActivityComponent) generatedComponent();
                    // the cast still verifies the concrete activity type
                    DetailActivity activity = (DetailActivity) this;
                    detailComponent.getClass();
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    InstallActivityComponent installComponent = (InstallActivityComponent) generatedComponent();
                    // Same check for InstallActivity; a wrong type value fails here on first
                    // injection.
                    InstallActivity activity = (InstallActivity) this;
                    installComponent.getClass();
                }
                return;
        }
    }

    private ActivityComponentManager createComponentManager() {
        // Both componentManager branches create the manager lazily under lock, so only one
        // instance exists per activity.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component;
    }

    @Override
    public final Object generatedComponent() {
        switch (this.type) {
            case 0:
                return componentManager().generatedComponent();
            default:
                return componentManager().generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.type) {
            case 0:
                // Wraps the default factory so Hilt view models can be built; the fallback still
                // serves plain ones.
                return HiltViewModelFactory.createInternal(this, super.getDefaultViewModelProviderFactory());
            default:
                return HiltViewModelFactory.createInternal(this, super.getDefaultViewModelProviderFactory());
        }
    }

    public final ActivityComponentManager componentManager() {
        switch (this.type) {
            case 0:
                return createComponentManager();
            default:
                if (component == null) {
                    synchronized (lock) {
                        if (component == null) {
                            component = new ActivityComponentManager(this);
                        }
                    }
                }
                return component;
        }
    }
}
