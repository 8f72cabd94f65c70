/*
 * A Result subtype with no data, used through its shared INSTANCE.
 */
package crypto.model;

public final class Idle extends Result {

    public static final Idle INSTANCE = new Idle();
}
