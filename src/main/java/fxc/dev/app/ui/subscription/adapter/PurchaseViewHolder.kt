/*
 * Holds one paywall product row together with its adapter; updateSelection switches the row
 * between its selected and unselected looks without touching the rest of it.
 */
package fxc.dev.app.ui.subscription.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import melon.playground.mod.addons.R
import melon.playground.mod.addons.databinding.ItemPurchaseBinding

/** One product row of the paywall; the selected row is outlined and ticked. */
class PurchaseViewHolder(
    @JvmField val adapter: SubscriptionAdapter,
    @JvmField val binding: ItemPurchaseBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun updateSelection(isSelected: Boolean) {
        val context = binding.root.context
        // The outline colour and the tick icon follow the same flag, so they always agree.
        binding.cvRoot.strokeColor = ContextCompat.getColor(context, if (isSelected) R.color.accent else R.color.nav_item_idle)
        binding.ivSelect.setImageResource(if (isSelected) R.drawable.ic_check_on else R.drawable.ic_check_off)
    }
}
