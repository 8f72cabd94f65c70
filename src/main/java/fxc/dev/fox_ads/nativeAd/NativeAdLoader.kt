/*
 * Requests up to count native ads for one ad unit through the Google Mobile Ads AdLoader, with the
 * activity as its context, and passes each ad it delivers to onLoaded.
 */
package fxc.dev.fox_ads.nativeAd

import android.app.Activity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/** Loads native ads for the app's loaders: [onLoaded] gets each ad, [onFailed] a failed load. */
class NativeAdLoader {
    fun loadNativeAds(activity: Activity, adId: String, count: Int, onFailed: () -> Unit, onLoaded: (NativeAd) -> Unit) {
        AdLoader.Builder(activity, adId)
            .forNativeAd { ad -> onLoaded(ad) }
            .withAdListener(object : AdListener() {
                // The LoadAdError is dropped, so onFailed cannot tell one failure cause from
                // another.
                override fun onAdFailedToLoad(error: LoadAdError) = onFailed()
            })
            .build()
            .loadAds(AdRequest.Builder().build(), count)
    }
}
