package app.inject;

import android.app.Application;

import fxc.dev.app.MainApplication;

import markers.SettingsHost;

import shared.ComponentSupplier;

/** Base application that owns the component manager and exposes its generated component. */
public abstract class BaseApplication extends Application implements SettingsHost {
  /** Set once the first {@code onCreate} has run. */
  public boolean injected = false;

  public final dagger.hilt.android.internal.managers.g_2 componentManager =
      new dagger.hilt.android.internal.managers.g_2(new ComponentSupplier(this, 5));

  @Override
  public final Object generatedComponent() {
    // Returns whatever component the manager holds, so onCreate and outside callers see the same
    // one.
    return componentManager.c();
  }

  @Override
  public void onCreate() {
    // The guard keeps a repeated onCreate from fetching the component a second time.
    if (!injected) {
      injected = true;
      AppEntryPoint entryPoint = (AppEntryPoint) componentManager.c();
      MainApplication application = (MainApplication) this;
    }
    // Runs after the component has been obtained.
    super.onCreate();
  }
}
