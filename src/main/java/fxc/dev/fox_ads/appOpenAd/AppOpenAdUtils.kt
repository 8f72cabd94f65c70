package fxc.dev.fox_ads.appOpenAd

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import fxc.dev.common.premium.PremiumManager
import fxc.dev.fox_ads.AdsManager

/**
 * The app-open ad: keeps one loaded ad and, when a free user comes back to the app (every activity
 * had stopped), shows it over [WelcomeBackActivity], then loads the next one. A cold start shows
 * none here: the splash shows its own ad.
 */
class AppOpenAdUtils(
    private val application: Application,
    private val adUnitId: String,
    private val premiumManager: PremiumManager
) : Application.ActivityLifecycleCallbacks {
    var appOpenAd: AppOpenAd? = null
    private var loading = false
    private var createdActivities = 0
    private var startedActivities = 0

    /** Every activity has stopped, so the next start is a return to the app. */
    private var inBackground = false

    init {
        // Registered at construction. The counters are only right if this object exists before the
        // first activity is created.
        application.registerActivityLifecycleCallbacks(this)
    }

    fun load() {
        // At most one load runs at a time and at most one ad is held. Premium users never request
        // one.
        if (loading || appOpenAd != null || premiumManager.isPremium()) return
        loading = true
        AppOpenAd.load(application, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                loading = false
                appOpenAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                loading = false
            }
        })
    }

    private fun showAd(activity: Activity) {
        val ad = appOpenAd ?: return
        val adsManager = AdsManager.getInstance()
        // Cleared before showing, so the same ad can't show twice and load() in the callbacks
        // isn't blocked by it.
        appOpenAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = adsManager.setAdShowing(true)

            override fun onAdDismissedFullScreenContent() {
                adsManager.setAdShowing(false)
                // Loading again only after the ad closes keeps one ad ready for the next return.
                load()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                adsManager.setAdShowing(false)
                load()
            }
        })
        ad.show(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdActivities++
    }

    override fun onActivityStarted(activity: Activity) {
        // The count is read before the increment. Only the first start after every activity
        // stopped counts as a return, e.g. 0 started while inBackground is true.
        val returning = startedActivities++ == 0 && inBackground
        inBackground = false
        // WelcomeBackActivity shows the held ad itself. Its own start never counts as a return,
        // because the activity that launched it has already started.
        if (activity is WelcomeBackActivity) {
            showAd(activity)
        } else if (returning && appOpenAd != null && !premiumManager.isPremium() && !AdsManager.getInstance().adShowing.get()) {
            activity.startActivity(Intent(activity, WelcomeBackActivity::class.java))
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // A stop caused by rotation is not a trip to the background, since the activity starts
        // again at once.
        if (--startedActivities == 0 && !activity.isChangingConfigurations) inBackground = true
    }

    override fun onActivityDestroyed(activity: Activity) {
        // With no activity left, the next start is a new launch through the splash.
        if (--createdActivities == 0) inBackground = false
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
