package fxc.dev.app.ui.search

import com.google.android.gms.ads.nativead.NativeAd
import fxc.dev.core.domain.model.Mod
import ui.adapter.AdSlot
import ui.adapter.FeedItem
import ui.adapter.HeaderEntry
import ui.adapter.ModEntry

/** Builds the search list's ad rows. */
object ModelFactory {
    /** The row of [ad] in the slot [adId], or none without an ad. */
    fun adModel(ad: Any?, adId: String): FeedItem? = (ad as? NativeAd)?.let { HeaderEntry(it, AdSlot(adId)) }
}

/** The mods as list rows, with [item] (an ad row) at [index] when there is one. */
fun List<Mod>.addAdToList(index: Int, item: FeedItem?): List<FeedItem> {
    // The ad index is clamped to the list. With 3 mods, index 5 appends at 3 and -1 puts it first;
    // with no ad, only the mods are returned.
    val rows = map<Mod, FeedItem> { ModEntry(it) }.toMutableList()
    if (item != null) rows.add(index.coerceIn(0, rows.size), item)
    return rows
}
