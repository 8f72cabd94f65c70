/*
 * Checks each second for a non-null open interstitial ad and shows it over the splash activity,
 * which is told of dismissal at most once per show. While adShown is true, later ticks skip
 * showing, and onFinish does nothing.
 */
package fxc.dev.app.ui.splash

import android.os.CountDownTimer
import fxc.dev.fox_ads.AdsManager

class SplashAdTimer(
    val activity: SplashActivity,
    millis: Long
) : CountDownTimer(millis, 1000) {
    var adShown: Boolean = false

    override fun onTick(millisUntilFinished: Long) {
        if (AdsManager.instance.config().openInterstitialAdUtils.interstitialAd != null && !adShown) {
            // Shared by both callbacks so the activity is only notified once
            var dismissHandled = false
            adShown = true
            val openInterstitialAdUtils = AdsManager.instance.config().openInterstitialAdUtils
            openInterstitialAdUtils.showAd(activity, {
                adShown = false
                if (!dismissHandled) {
                    dismissHandled = true
                    activity.onAdDismissed()
                }
            }, {
                if (!dismissHandled) {
                    dismissHandled = true
                    activity.onAdDismissed()
                }
            })
        }
    }

    override fun onFinish() {}
}
