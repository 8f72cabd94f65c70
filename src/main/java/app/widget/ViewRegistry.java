package app.widget;

import java.util.WeakHashMap;

/** Holds a shared weak-keyed map. */
public abstract class ViewRegistry {

  /**
   * An entry drops once its key is otherwise unreachable; access is not synchronized.
   */
  public static final WeakHashMap cache = new WeakHashMap<>();
}
