/*
 * Subclass of u1_2 whose v() override returns a fixed qualified key.
 */
package app.dranetec;

import f9.u1_2;

public final class SdkEnabled extends u1_2 {

    public static SdkEnabled instance;

    @Override
    public final String v() {
        return "com.google.firebase.perf.SdkEnabled";
    }
}
