/*
 * Exposes a fixed table of four attribute resource ids as a static array.
 */
package app.inject;

/** Attribute resource ids. */
public abstract class AttrIds {
    public static final int[] attrIds = { 2130969030, 2130969119, 2130969441, 2130969453 };
}
