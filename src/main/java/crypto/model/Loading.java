/*
 * A Result subtype with no data, used through its shared INSTANCE.
 */
package crypto.model;

public final class Loading extends Result {

    public static final Loading INSTANCE = new Loading();
}
