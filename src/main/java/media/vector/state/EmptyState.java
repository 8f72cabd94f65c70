/*
 * A shared empty ArrayState backed by zero-length long and Object arrays.
 */
package media.vector.state;

public abstract class EmptyState {
    public static final ArrayState EMPTY = new ArrayState(new long[0], new Object[0]);
}
