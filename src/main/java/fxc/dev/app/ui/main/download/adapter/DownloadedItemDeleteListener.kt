package fxc.dev.app.ui.main.download.adapter

import android.content.Context
import android.view.View
import fxc.dev.core.domain.model.DownloadedModEntity
import melon.playground.mod.addons.databinding.ItemDownloadedBinding

/** The row's delete action: the row closes and its mod is deleted through the adapter. */
class DownloadedItemDeleteListener(
    private val holder: DownloadedItemViewHolder,
    private val context: Context,
    private val listener: (DownloadedModEntity) -> Unit,
    private val item: DownloadedModEntity,
    private val binding: ItemDownloadedBinding
) : View.OnClickListener {
    /**
     * The row closes first. If the holder is no longer bound to a DownloadedItemAdapter, nothing
     * is deleted.
     */
    override fun onClick(view: View) {
        binding.root.close(false)
        (holder.bindingAdapter as? DownloadedItemAdapter)?.onDelete?.invoke(item)
    }
}
