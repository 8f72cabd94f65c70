/*
 * Subclass of u1_2 whose v() override returns a fully qualified key, while its w() override
 * returns a separate snake_case key.
 */
package app.dranetec;

import f9.u1_2;

public final class SessionsMemoryCaptureFrequencyForegroundMs extends u1_2 {

    public static SessionsMemoryCaptureFrequencyForegroundMs instance;

    @Override
    public final String w() {
        return "sessions_memory_capture_frequency_fg_ms";
    }

    @Override
    public final String v() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }
}
