/*
 * Feeds a RecyclerView from a diffed list of feed rows. Each row's own viewType picks the holder
 * built for it, and binding is left to that holder. Mod cards and native ad rows share one list,
 * and a card's click reaches the screen through the onClick passed in.
 */
package fxc.dev.app.ui.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.importlist.ItemDiffCallback
import fxc.dev.core.domain.model.Mod
import ui.adapter.BaseViewHolder
import ui.adapter.FeedItem
import ui.adapter.NativeAdViewHolder
import ui.bindings.ItemElementModBinding
import ui.bindings.ItemModNativeBinding

/**
 * The list of mod cards, with native ad rows between them; a card's click hands its mod to
 * [onClick].
 */
@Suppress("UNCHECKED_CAST")
class ModAdapter(val onClick: (Mod) -> Unit) :
    ListAdapter<FeedItem, BaseViewHolder>(ItemDiffCallback(3) as DiffUtil.ItemCallback<FeedItem>) {
    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only types 1 and 2 have holders; any other viewType makes creation throw, so a new row
        // kind needs its own case here.
        return when (viewType) {
            1 -> HomeItemViewHolder(onClick, ItemElementModBinding.inflate(inflater, parent))
            2 -> NativeAdViewHolder(ItemModNativeBinding.inflate(inflater, parent))
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(getItem(position))
}
