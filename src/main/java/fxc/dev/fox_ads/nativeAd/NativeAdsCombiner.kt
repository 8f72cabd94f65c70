/*
 * Returns an empty list when isEmpty is true, and otherwise returns the given item list unchanged.
 */
package fxc.dev.fox_ads.nativeAd

internal class NativeAdsCombiner : suspend (List<ListNativeAdItem?>, Boolean) -> List<ListNativeAdItem?> {
    override suspend fun invoke(
        list: List<ListNativeAdItem?>,
        isEmpty: Boolean
    ): List<ListNativeAdItem?> = if (isEmpty) emptyList() else list
}
