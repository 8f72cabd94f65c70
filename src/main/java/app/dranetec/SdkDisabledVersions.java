/*
 * Subclass of u1_2 overriding only v() to return one fully qualified string key.
 */
package app.dranetec;

import f9.u1_2;

public final class SdkDisabledVersions extends u1_2 {

    public static SdkDisabledVersions instance;

    @Override
    public final String v() {
        return "com.google.firebase.perf.SdkDisabledVersions";
    }
}
