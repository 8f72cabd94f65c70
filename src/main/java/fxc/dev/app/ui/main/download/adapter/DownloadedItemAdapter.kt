/*
 * A ListAdapter of FeedItem rows for the Downloaded list. Rows are diffed by ItemDiffCallback(1)
 * and each is bound by a DownloadedItemViewHolder.
 */
package fxc.dev.app.ui.main.download.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.importlist.ItemDiffCallback
import fxc.dev.core.domain.model.DownloadedModEntity
import melon.playground.mod.addons.databinding.ItemDownloadedBinding
import ui.adapter.BaseViewHolder
import ui.adapter.FeedItem

/** The downloaded mods: a card's click hands its mod to [onClick], its delete action to [onDelete]. */
@Suppress("UNCHECKED_CAST")
class DownloadedItemAdapter(
    val onClick: (DownloadedModEntity) -> Unit,
    val onDelete: (DownloadedModEntity) -> Unit
) : ListAdapter<FeedItem, BaseViewHolder>(ItemDiffCallback(1) as DiffUtil.ItemCallback<FeedItem>) {
    /**
     * Only onClick goes to the holder. DownloadedItemDeleteListener reaches onDelete by casting
     * the holder's bindingAdapter back to this class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        DownloadedItemViewHolder(onClick, ItemDownloadedBinding.inflate(LayoutInflater.from(parent.context), parent))

    /**
     * The holder gets the row's FeedItem as submitted; from DownloadFragment that is a ModEntry.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(getItem(position))
}
