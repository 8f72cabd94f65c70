/*
 * Subclass of u1_2 whose only override, v(), returns a fixed, fully qualified string key.
 */
package app.dranetec;

import f9.u1_2;

public final class NetworkRequestSamplingRate extends u1_2 {

    public static NetworkRequestSamplingRate instance;

    @Override
    public final String v() {
        return "com.google.firebase.perf.NetworkRequestSamplingRate";
    }
}
