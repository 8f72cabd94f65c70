/*
 * Starts the Google Mobile Ads SDK and sets the MBridge do-not-track status to false, then begins
 * loading each ad helper on the main thread.
 */
package fxc.dev.fox_ads

import com.google.android.gms.ads.MobileAds
import com.mbridge.msdk.out.MBridgeSDKFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdsManager.InitializeMobileAdsSdk() {
    val context = this.context
    MobileAds.initialize(context)
    MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(false)

    // The loads switch to the main dispatcher whatever dispatcher called this.
    withContext(Dispatchers.Main) {
        appOpenAdUtils.load()
        interstitialAdUtils.load()
        openInterstitialAdUtils.load()
        backwardInterstitialAdUtils.load()
        nativeAdUtils.load()
        introNativeAdUtils.load()
    }
}
