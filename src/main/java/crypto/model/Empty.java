/*
 * A Result subtype with no data, used through its shared INSTANCE.
 */
package crypto.model;

public final class Empty extends Result {

    public static final Empty INSTANCE = new Empty();
}
