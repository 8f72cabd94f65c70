/*
 * Attaches a paid-event listener to full-screen, native or interstitial ads, so each paid event
 * reaches a RevenuePaidListener built from the ad's response info and the tracking manager. The
 * full-screen and interstitial variants fetch that info through a remote call. If the call fails,
 * they log a warning and go on with null info, so the listener is still installed.
 */
package fxc.dev.fox_ads.extensions;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.google.android.gms.internal.ads.FullScreenAdImpl;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

import client.RemoteAdManager;
import client.RemoteResponseInfo;

import tracking.TrackingManager;

import adlog.ClientLogger;

import interstitial.InterstitialAdBase;

import revenue.RevenuePaidListener;

import ads.AdResponseInfo;

public abstract class AdExtKt {
    public static final void trackAdRevenueOnPaid(FullScreenAdImpl ad, TrackingManager trackingManager) {
        // The setter wraps this ad's setOnPaidEventListener; invoke at the end calls it with the
        // new listener.
        FullScreenAdListenerSetter listenerSetter = new FullScreenAdListenerSetter(1, ad,
                FullScreenAdImpl.class, "setOnPaidEventListener",
                "setOnPaidEventListener(Lcom/google/android/gms/ads/OnPaidEventListener;)V", 0);
        RemoteResponseInfo remoteInfo;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // A RemoteException here is caught and logged, and remoteInfo becomes null, so
            // AdResponseInfo wraps null instead of the method failing.
            remoteInfo = ad.remote.getResponseInfo();
        } catch (RemoteException e) {
            ClientLogger.warn("#007 Could not call remote method.", e);
            remoteInfo = null;
        }
        AdResponseInfo responseInfo = new AdResponseInfo(remoteInfo);
        listenerSetter.invoke(new RevenuePaidListener(responseInfo, trackingManager));
    }

    public static final void trackAdRevenueOnPaidNative(NativeAdImpl nativeAd, TrackingManager trackingManager) {
        NativeAdListenerSetter listenerSetter = new NativeAdListenerSetter(1, nativeAd,
                NativeAd.class, "setOnPaidEventListener",
                "setOnPaidEventListener(Lcom/google/android/gms/ads/OnPaidEventListener;)V", 0);
        // Native ads return response info directly, so no remote call or catch is needed.
        AdResponseInfo responseInfo = nativeAd.getResponseInfo();
        listenerSetter.invoke(new RevenuePaidListener(responseInfo, trackingManager));
    }

    public static final void trackAdRevenueOnPaidInterstitial(InterstitialAdBase interstitialAd,
            TrackingManager trackingManager) {
        InterstitialAdListenerSetter listenerSetter = new InterstitialAdListenerSetter(1, interstitialAd,
                InterstitialAdBase.class, "setOnPaidEventListener",
                "setOnPaidEventListener(Lcom/google/android/gms/ads/OnPaidEventListener;)V", 0);
        // The ad must be an InterstitialAdImpl; any other InterstitialAdBase subtype throws
        // ClassCastException here.
        InterstitialAdImpl interstitialImpl = (InterstitialAdImpl) interstitialAd;
        RemoteResponseInfo remoteInfo = null;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteAdManager adManager = interstitialImpl.adManager;
            // A missing adManager leaves remoteInfo null, the same as a failed remote call.
            if (adManager != null) {
                remoteInfo = adManager.getResponseInfo();
            }
        } catch (RemoteException e) {
            ClientLogger.warn("#007 Could not call remote method.", e);
        }
        AdResponseInfo responseInfo = new AdResponseInfo(remoteInfo);
        listenerSetter.invoke(new RevenuePaidListener(responseInfo, trackingManager));
    }
}
