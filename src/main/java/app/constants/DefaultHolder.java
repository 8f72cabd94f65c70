/*
 * Exposes one shared DefaultHolderCompanion instance as a constant of this interface.
 */
package app.constants;

public interface DefaultHolder {
    
    public static final DefaultHolderCompanion INSTANCE = new DefaultHolderCompanion();
}
