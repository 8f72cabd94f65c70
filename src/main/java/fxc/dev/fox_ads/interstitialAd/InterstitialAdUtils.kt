package fxc.dev.fox_ads.interstitialAd

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import fxc.dev.common.premium.PremiumManager

/**
 * One interstitial slot: keeps a loaded ad, shows it once and loads the next one after it.
 * Premium users are never shown an ad; their callback runs at once.
 */
class InterstitialAdUtils(
    private val context: Context,
    private val adUnitId: String,
    private val premiumManager: PremiumManager
) {
    var interstitialAd: InterstitialAd? = null
    private var loading = false

    fun load() {
        // Guards against parallel loads and against loading over an ad already held. Premium users
        // never request one.
        if (loading || interstitialAd != null || premiumManager.isPremium()) return
        loading = true
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                loading = false
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                loading = false
            }
        })
    }

    /** Shows the ad when one is loaded; [onDismiss] or [onFail] runs once it is over or can't show. */
    fun showAd(activity: Activity, onDismiss: () -> Unit, onFail: () -> Unit, onShowed: () -> Unit = {}) {
        val ad = interstitialAd
        if (ad == null || premiumManager.isPremium()) {
            onFail()
            return
        }
        // Cleared before showing, so the ad can't show twice and load() in the callbacks can fetch
        // the next one.
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = onShowed()

            override fun onAdDismissedFullScreenContent() {
                // The next ad is requested first, so it still loads when onDismiss leaves the
                // screen or throws.
                load()
                onDismiss()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                load()
                onFail()
            }
        })
        ad.show(activity)
    }

    /** Runs [onShowed] when an ad shows, then [onNext] whether or not one could show. */
    fun show(activity: Activity, onShowed: () -> Unit, onNext: () -> Unit) {
        // Loading is asynchronous, so an ad requested here can't arrive in time. showAd then falls
        // straight through to onNext.
        if (interstitialAd == null) load()
        // onNext serves as both the dismiss and the fail callback, so it runs once however the ad
        // ends.
        showAd(activity, onNext, onNext, onShowed)
    }
}
