/*
 * Subclass of u1_2 whose only override, v(), returns a fixed qualified key.
 */
package app.dranetec;

import f9.u1_2;

public final class TraceEventCountForeground extends u1_2 {

    public static TraceEventCountForeground instance;

    @Override
    public final String v() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }
}
