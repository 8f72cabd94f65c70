/*
 * Subclass of u1_2 pairing a fully qualified key from v() with a snake_case key from w().
 */
package app.dranetec;

import f9.u1_2;

public final class SessionsMaxDurationMinutes extends u1_2 {

    public static SessionsMaxDurationMinutes instance;

    @Override
    public final String w() {
        return "sessions_max_length_minutes";
    }

    @Override
    public final String v() {
        return "com.google.firebase.perf.SessionsMaxDurationMinutes";
    }
}
