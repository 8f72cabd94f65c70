/*
 * Reads eight ad unit identifier strings from the app's string resources and exposes them as
 * constants. All eight are read once, in the static initializer. Every lookup goes through
 * getAppResources, which needs MainApplication.instance to be set first. If the class is
 * initialized earlier, the initializer fails with ExceptionInInitializerError, and later uses of
 * the class throw NoClassDefFoundError.
 */
package ui.ads.language;

import android.content.Context;
import android.content.res.Resources;

import app.ads.AppHelpers;

import fxc.dev.app.MainApplication;

import melon.playground.mod.addons.R;

public abstract class AdUnitIds extends AppHelpers {

    public static final String nativeHasMediaId;

    public static final String nativeIntroId;

    public static final String interstitialId;

    public static final String interstitialOpenId;

    public static final String interstitialBackwardId;

    public static final String bannerId;

    public static final String rewardedId;

    public static final String openAdsId;

    /**
     * When MainApplication.instance is null, ud.a_2.E0 is called with the field name, and if that
     * returns, throw null raises a NullPointerException.
     */
    public static Resources getAppResources() {
        Context instance = MainApplication.instance;
        if (instance == null) {
            ud.a_2.E0("instance");
            throw null;
        }
        Resources res = instance.getResources();
        ud.a_2.n(res, "getResources(...)");
        return res;
    }

    static {
        // Resources are fetched again before each lookup, and each result is passed to ud.a_2.n
        // with the call description before it is stored. The identifiers therefore change with the
        // R.string resources, not with this code.
        Resources resources = getAppResources();
        String value = resources.getString(R.string.ads_native_has_media_id);
        ud.a_2.n(value, "getString(...)");
        nativeHasMediaId = value;

        resources = getAppResources();
        value = resources.getString(R.string.ads_native_intro_id);
        ud.a_2.n(value, "getString(...)");
        nativeIntroId = value;

        resources = getAppResources();
        value = resources.getString(R.string.ads_interstitial_id);
        ud.a_2.n(value, "getString(...)");
        interstitialId = value;

        resources = getAppResources();
        value = resources.getString(R.string.ads_interstitial_open_id);
        ud.a_2.n(value, "getString(...)");
        interstitialOpenId = value;

        resources = getAppResources();
        value = resources.getString(R.string.ads_interstitial_backward_id);
        ud.a_2.n(value, "getString(...)");
        interstitialBackwardId = value;

        resources = getAppResources();
        value = resources.getString(R.string.ads_banner_id);
        ud.a_2.n(value, "getString(...)");
        bannerId = value;

        resources = getAppResources();
        value = resources.getString(R.string.ads_rewarded_id);
        ud.a_2.n(value, "getString(...)");
        rewardedId = value;

        resources = getAppResources();
        value = resources.getString(R.string.ads_open_ads_id);
        ud.a_2.n(value, "getString(...)");
        openAdsId = value;
    }
}
