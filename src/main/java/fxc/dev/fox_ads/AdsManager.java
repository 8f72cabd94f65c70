/*
 * Holds the app's ad helpers: three interstitial, two native and one app-open, each built from its
 * own ad unit string resource and sharing the premium manager. It also keeps cache timeouts seeded
 * from class-wide defaults, an adShowing flag, and a once-only guard for starting the ads SDK on a
 * background coroutine.
 */
package fxc.dev.fox_ads;

import android.app.Application;

import fxc.dev.common.premium.PremiumManager;

import fxc.dev.fox_ads.appOpenAd.AppOpenAdUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import fxc.dev.fox_ads.interstitialAd.InterstitialAdUtils;
import fxc.dev.fox_ads.nativeAd.NativeAdLoader;
import fxc.dev.fox_ads.nativeAd.NativeAdUtils;

import melon.playground.mod.addons.R;

public final class AdsManager {
    public final Application application;
    public final PremiumManager premiumManager;

    public InterstitialAdUtils openInterstitialAdUtils;
    public InterstitialAdUtils interstitialAdUtils;
    public InterstitialAdUtils backwardInterstitialAdUtils;
    public final NativeAdLoader nativeAdLoader = new NativeAdLoader();
    public NativeAdUtils nativeAdUtils;
    public NativeAdUtils introNativeAdUtils;
    public AppOpenAdUtils appOpenAdUtils;
    public long lastInterstitialLoadTime;
    public long lastOpenAdLoadTime;

    // Time tracking
    public static final long defaultOpenAdTimeout;
    /**
     * The static block fills both defaults with kotlin Duration values (30 and 60 seconds). As
     * longs they carry Duration's internal encoding, so they must be read back as Duration, not as
     * plain milliseconds.
     */
    public static final long defaultAdTimeout;

    // Mutable timeout variables
    public long openAdCacheTimeout;
    public long interstitialCacheTimeout;

    /**
     * Atomic so threads see each other's updates without locking.
     */
    public final AtomicBoolean adShowing;
    public final AtomicBoolean initialized;

    /**
     * Volatile, so any thread calling getInstance() sees the latest stored manager; it is null
     * until something assigns it.
     */
    public static volatile AdsManager instance;

    static {
        DurationUnit unit = DurationUnit.SECONDS;
        defaultOpenAdTimeout = DurationKt.toDuration(30, unit);
        defaultAdTimeout = DurationKt.toDuration(60, unit);
    }

    public AdsManager(Application application, PremiumManager premiumManager) {
        this.application = application;
        this.premiumManager = premiumManager;
        openAdCacheTimeout = defaultOpenAdTimeout;
        interstitialCacheTimeout = defaultAdTimeout;
        adShowing = new AtomicBoolean(false);
        initialized = new AtomicBoolean(false);
        // Each ad unit id is read from string resources once, at construction.
        openInterstitialAdUtils = new InterstitialAdUtils(application,
                application.getString(R.string.ads_interstitial_open_id), premiumManager);
        interstitialAdUtils = new InterstitialAdUtils(application,
                application.getString(R.string.ads_interstitial_id), premiumManager);
        backwardInterstitialAdUtils = new InterstitialAdUtils(application,
                application.getString(R.string.ads_interstitial_backward_id), premiumManager);
        nativeAdUtils = new NativeAdUtils(application, application.getString(R.string.ads_native_has_media_id), premiumManager);
        introNativeAdUtils = new NativeAdUtils(application, application.getString(R.string.ads_native_intro_id), premiumManager);
        appOpenAdUtils = new AppOpenAdUtils(application, application.getString(R.string.ads_open_ads_id), premiumManager);
    }

    public static AdsManager getInstance() {
        return instance;
    }

    /** The manager the app set up, with its ad helpers. */
    public final AdsManager config() {
        return this;
    }

    public final NativeAdLoader getNativeAdLoader() {
        return nativeAdLoader;
    }

    /** True when no ad has to come before content: the user is premium. */
    public final boolean canShowAd() {
        // Returns the premium state unchanged: true for premium users, false otherwise.
        return premiumManager.isPremium();
    }

    public final Application getContext() {
        return application;
    }

    public final void initializeMobileAdsSdk() {
        // getAndSet makes start-up run once. The first caller flips the flag and launches the
        // work, and every later call returns at once, even while that work is still running.
        if (initialized.getAndSet(true)) {
            return;
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> InitializeMobileAdsSdkKt.InitializeMobileAdsSdk(this, continuation));
    }

    public final void setAdShowing(boolean isOpen) {
        adShowing.set(isOpen);
    }

    /** Hides the app-open ad shown over the welcome-back screen: it no longer counts as showing. */
    public final void hide() {
        // Only clears the adShowing flag; no ad object is touched here.
        setAdShowing(false);
    }
}
