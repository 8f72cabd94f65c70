/*
 * Publishes one shared UnknownFields built from five d_2.U() results.
 */
package cachestore;

import kotlin.collections.d_2;

public abstract class SessionStateDefaults {
    public static final UnknownFields EMPTY = new UnknownFields(d_2.U(), d_2.U(), d_2.U(), d_2.U(), d_2.U());
}
