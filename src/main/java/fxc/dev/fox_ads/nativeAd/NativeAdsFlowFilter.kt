package fxc.dev.fox_ads.nativeAd

/**
 * Emits the loaded ads list, or an empty list while the flag is set.
 */
internal val nativeAdsFlowFilter: suspend (List<*>?, Boolean) -> List<*>? = { adsList, hasNoAds ->
    if (hasNoAds) emptyList<Any?>() else adsList
}
