/*
 * Subclass of u1_2 whose v() override returns a fully qualified key and whose w() override returns
 * a separate snake_case key.
 */
package app.dranetec;

import f9.u1_2;

public final class SessionsCpuCaptureFrequencyBackgroundMs extends u1_2 {

    public static SessionsCpuCaptureFrequencyBackgroundMs instance;

    @Override
    public final String w() {
        return "sessions_cpu_capture_frequency_bg_ms";
    }

    @Override
    public final String v() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
    }
}
