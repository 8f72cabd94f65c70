package fxc.dev.app.ui.onboard.adapter

import androidx.recyclerview.widget.RecyclerView
import ui.bindings.ItemElementModBinding

/** One card of an intro page. */
class ItemSelectionViewHolder(@JvmField val adapter: ItemSelectionAdapter, @JvmField val binding: ItemElementModBinding) :
    RecyclerView.ViewHolder(binding.root)

/** A card's click: it is picked, or unpicked when it was. */
class ItemSelectionClickListener(
    private val adapter: ItemSelectionAdapter,
    private val position: Int,
    private val item: StatusEntry
) : (android.view.View) -> Unit {
    /**
     * A new list is submitted instead of changing the old one, so the diff sees it. Only the card
     * at the position captured at bind flips.
     */
    override fun invoke(view: android.view.View) {
        // The cast holds only while every row in the list is a StatusEntry.
        @Suppress("UNCHECKED_CAST")
        val entries = adapter.currentList as List<StatusEntry>
        adapter.submitList(entries.mapIndexed { index, entry -> if (index == position) item.copy(selected = !item.selected) else entry })
    }
}
