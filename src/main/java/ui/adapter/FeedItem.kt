package ui.adapter

import com.google.android.gms.ads.nativead.NativeAd

/** One row of a list that mixes items and native ads: view type 1 is an item, 2 an ad. */
sealed class FeedItem {
    /**
     * 1 for ModEntry, 2 for HeaderEntry; a new subclass needs a number of its own.
     */
    abstract val viewType: Int
}

/** A row showing one item (a mod, a favourite, a download). */
data class ModEntry(@JvmField val item: Any) : FeedItem() {
    override val viewType: Int get() = 1
}

/** A row showing a native ad, in its [slot]. */
data class HeaderEntry(@JvmField val nativeAd: NativeAd, @JvmField val slot: AdSlot) : FeedItem() {
    /**
     * Equal only when both the ad and the slot are equal.
     */
    override val viewType: Int get() = 2
}

/** Where an ad sits in a list; rows with the same id are the same slot. */
data class AdSlot(val id: String)
