package fxc.dev.app.ui.subscription.adapter

import androidx.recyclerview.widget.DiffUtil
import fxc.dev.fox_billing.model.IAPProduct

/** Rows are (product, selected) pairs; a change of the selection alone is sent as payload true. */
object ProductDiffCallback : DiffUtil.ItemCallback<Pair<IAPProduct, Boolean>>() {
    /**
     * Two rows are the same product when their product ids match.
     */
    override fun areItemsTheSame(oldItem: Pair<IAPProduct, Boolean>, newItem: Pair<IAPProduct, Boolean>) =
        oldItem.first.productId == newItem.first.productId

    override fun areContentsTheSame(oldItem: Pair<IAPProduct, Boolean>, newItem: Pair<IAPProduct, Boolean>) = oldItem == newItem

    /**
     * The payload is true only when the product is equal and the selection alone flipped; any
     * other change returns null, which means a full rebind.
     */
    override fun getChangePayload(oldItem: Pair<IAPProduct, Boolean>, newItem: Pair<IAPProduct, Boolean>): Any? =
        if (oldItem.first == newItem.first && oldItem.second != newItem.second) true else null
}
