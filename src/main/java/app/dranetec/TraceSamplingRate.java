/*
 * Subclass of u1_2 whose v() override returns one qualified key.
 */
package app.dranetec;

import f9.u1_2;

public final class TraceSamplingRate extends u1_2 {

    public static TraceSamplingRate instance;

    @Override
    public final String v() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }
}
