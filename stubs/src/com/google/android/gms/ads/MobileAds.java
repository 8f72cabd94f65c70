// Stand-in for Google Mobile Ads (not served whole here): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) {
        // Nothing to start: no ad network is reached.
    }
}
