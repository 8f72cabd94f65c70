package fxc.dev.app.ui.main.favorite.adapter

import ui.adapter.ItemAdapter
import android.view.View
import fxc.dev.core.domain.model.ItemElementMod

/**
 * Binds one ItemElementMod to a click; each click passes that item to the adapter's onItemClick.
 */
class FavoriteItemClickListener(adapter: ItemAdapter, modItem: ItemElementMod) :
    (View) -> Unit {
    private val adapter: ItemAdapter
    private val item: ItemElementMod

    init {
        this.adapter = adapter
        item = modItem
    }

    override fun invoke(view: View) {
        adapter.onItemClick(item)
    }
}
