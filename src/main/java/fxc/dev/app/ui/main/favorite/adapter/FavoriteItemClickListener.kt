package fxc.dev.app.ui.main.favorite.adapter

import ui.adapter.ItemAdapter
import android.view.View
import fxc.dev.core.domain.model.ItemElementMod

/**
 * Binds one ItemElementMod to a click; each click passes that item to the adapter's adProvider.
 */
class FavoriteItemClickListener(viewHolder: ItemAdapter, modItem: ItemElementMod) :
    (View) -> Unit {
    private val viewHolder: ItemAdapter
    private val item: ItemElementMod

    init {
        this.viewHolder = viewHolder
        item = modItem
    }

    override fun invoke(p1: View) {
        viewHolder.adProvider(item)
    }
}
