package app.inject;

import android.app.Application;

import fxc.dev.app.MainApplication;

/** Base application of the app; its one-time set-up runs before the application's own. */
public abstract class BaseApplication extends Application {
  /** Set once the first {@code onCreate} has run. */
  public boolean injected = false;

  @Override
  public void onCreate() {
    // The guard keeps a repeated onCreate from running the set-up a second time.
    if (!injected) {
      injected = true;
      MainApplication application = (MainApplication) this;
    }
    // Runs after that set-up.
    super.onCreate();
  }
}
