package fxc.dev.app.ui.base

import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.flow.MutableStateFlow
import ui.adapter.AdSlot
import ui.adapter.FeedItem
import ui.adapter.HeaderEntry
import ui.adapter.ModEntry

/** The rows of [items] with one of [ads] after every [interval] items, the ads taken in turn. */
fun combine(ads: List<NativeAd>, items: List<Any>, interval: Int): List<FeedItem> {
    // interval must be positive; 0 throws ArithmeticException here. Capacity example: 10 items at
    // interval 4 gives 10 + 2 = 12.
    val rows = ArrayList<FeedItem>(items.size + items.size / interval)
    items.forEachIndexed { index, item ->
        rows += ModEntry(item)
        val slot = (index + 1) / interval
        // With no ads, the result is the items alone.
        if (ads.isNotEmpty() && (index + 1) % interval == 0) {
            // Ads cycle: with 2 ads at interval 4, items 4, 8 and 12 are followed by ad 0, ad 1,
            // ad 0, keyed ad_1, ad_2, ad_3.
            rows += HeaderEntry(ads[(slot - 1) % ads.size], AdSlot("ad_$slot"))
        }
    }
    return rows
}

/**
 * Places a list screen's native ads between its items: one after every [interval] items, taking
 * the loaded ads in turn. The rows go to [feed].
 */
class NativeAdListManager(private val feed: MutableStateFlow<List<FeedItem>>, private val interval: Int = 4) {
    fun checkForInsertingNativeAd(ads: List<NativeAd>, items: List<Any>) {
        feed.value = combine(ads, items, interval)
    }

    /** A newly chosen type starts its list afresh. */
    fun setTypeSelected() {
        feed.value = emptyList()
    }
}
