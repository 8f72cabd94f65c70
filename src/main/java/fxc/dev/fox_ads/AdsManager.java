package fxc.dev.fox_ads;

import singleNativeAd.SingleNativeAdUtils;

import android.app.Application;

import tracking.DefaultTrackingManager;
import tracking.TrackingManager;

import fxc.dev.common.premium.PremiumManager;

import fxc.dev.fox_ads.appOpenAd.AppOpenAdUtils;

import fxc.dev.fox_ads.nativeAd.NativeAdUtils;

import timing.DurationValue;

import dispatch.DispatcherHolder;

import shared.SharedCompanion;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.time.DurationUnit;

import premium.PremiumStatusProvider;

import storage.AdStorage;

import support.KotlinSupport;

import durations.DurationFactory;

import interstitialAd.InterstitialAdUtils;

public final class AdsManager {
    public final Application application;
    public final TrackingManager adConfig;
    public final PremiumStatusProvider premiumManager;

    public SingleNativeAdUtils singleNativeAdUtils;

    public InterstitialAdUtils openAppAd;
    public InterstitialAdUtils interstitialAd;
    public InterstitialAdUtils rewardedAd;
    public NativeAdUtils nativeAdSmall;
    public NativeAdUtils nativeAdLarge;
    public AppOpenAdUtils appOpenAdUtils;
    public long lastInterstitialLoadTime;
    public long lastOpenAdLoadTime;

    // Time tracking
    public static final long defaultOpenAdTimeout;
    /**
     * These hold kotlin Duration values as raw longs: 30 seconds for app-open ads and 60 seconds
     * for the rest.
     */
    public static final long defaultAdTimeout;

    // Mutable timeout variables
    public long openAdCacheTimeout;
    public long interstitialCacheTimeout;

    public final AtomicBoolean adShowing;
    public final AdStorage storage;
    public final AtomicBoolean initialized;

    public static volatile AdsManager instance;
    public static final SharedCompanion Companion = new SharedCompanion(25, 0);

    static {
        // Forces the duration class to be initialized before durations are built
        int durationClassInit = DurationValue.classInit;
        DurationUnit unit = DurationUnit.SECONDS;
        defaultOpenAdTimeout = DurationFactory.toDuration(30, unit);
        defaultAdTimeout = DurationFactory.toDuration(60, unit);
    }

    public AdsManager(Application application, DefaultTrackingManager adConfig, PremiumManager premiumManager) {
        this.application = application;
        this.adConfig = adConfig;
        this.premiumManager = premiumManager;
        // Each manager starts from the shared defaults, and the timeouts can be changed later per
        // instance.
        openAdCacheTimeout = defaultOpenAdTimeout;
        interstitialCacheTimeout = defaultAdTimeout;
        adShowing = new AtomicBoolean(false);
        // Lazily created shared storage instance, guarded by its companion
        SharedCompanion storageLock = AdStorage.Companion;
        AdStorage storageInstance = AdStorage.instance;
        // The check is repeated under the lock so every AdsManager shares one AdStorage, even when
        // several are built at once.
        if (storageInstance == null) {
            synchronized (storageLock) {
                storageInstance = AdStorage.instance;
                if (storageInstance == null) {
                    storageInstance = new AdStorage(application);
                    AdStorage.instance = storageInstance;
                }
            }
        }
        storage = storageInstance;
        initialized = new AtomicBoolean(false);
    }

    /**
     * Reading this before singleNativeAdUtils is assigned ends in an exception and never returns
     * null.
     */
    public final SingleNativeAdUtils getSingleNativeAdUtils() {
        SingleNativeAdUtils singleNativeAdUtils = this.singleNativeAdUtils;
        if (singleNativeAdUtils == null) {
            KotlinSupport.throwUninitializedPropertyAccessException("singleNativeAdUtils");
            throw null;
        }
        return singleNativeAdUtils;
    }

    public final void initializeMobileAdsSdk() {
        // getAndSet lets setup start only once. Repeated or concurrent calls return at once, even
        // if the first launch has not finished, because the flag is never cleared here.
        if (initialized.getAndSet(true)) {
            return;
        }
        // SDK setup runs on a background dispatcher, so this returns before the SDK is ready.
        KotlinSupport.launch(KotlinSupport.createScope(DispatcherHolder.background), null, null,
                new AdsManager$initializeMobileAdsSdk$1(this, null), 3);
    }

    /**
     * This is an atomic flag, and no other state changes with it.
     */
    public final void setAdShowing(boolean isOpen) {
        adShowing.set(isOpen);
    }
}
