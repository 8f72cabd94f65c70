/*
 * Wraps the singleton component for one activity-retained scope; self refers to the instance
 * itself.
 */
package app.inject;

public final class ActivityComponent {
  public final SingletonComponent singletonComponent;

  public final ActivityComponent self = this;

  public ActivityComponent(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }
}
