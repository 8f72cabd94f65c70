package app.inject;

import markers.ComponentMarker;

import provider.Provider;

import retained.ActivityRetainedComponentBuilder;

import memo.Memoizer;

/**
 * Scoped to one retained activity and keeps a reference to its singleton parent.
 */
public final class ActivityComponent implements ActivityRetainedComponentBuilder,
    dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f_2, ComponentMarker {
  public final SingletonComponent singletonComponent;

  public final ActivityComponent self = this;

  public final Provider activityRetainedComponentBuilderProvider;

  public ActivityComponent(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    // Memoized, so this component hands out one shared builder instead of a new one per get().
    this.activityRetainedComponentBuilderProvider = Memoizer.memoize(new SingletonProvider());
  }
}
