/*
 * Subclass of u1_2 overriding v() with a qualified key and w() with a snake_case key.
 */
package app.dranetec;

import f9.u1_2;

public final class SessionSamplingRate extends u1_2 {

    public static SessionSamplingRate instance;

    @Override
    public final String w() {
        return "sessions_sampling_percentage";
    }

    @Override
    public final String v() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }
}
