/*
 * Click handler that holds one Mod and, on any click, hands it to the view holder's listener. The
 * clicked view is unused.
 */
package fxc.dev.app.ui.main.home.adapter

import android.view.View
import fxc.dev.core.domain.model.Mod

class ItemElementModClickListener(viewHolder: HomeItemViewHolder, modItem: Mod) :
    (View) -> Unit {
    private val viewHolder: HomeItemViewHolder
    private val mod: Mod

    init {
        this.viewHolder = viewHolder
        this.mod = modItem
    }

    override fun invoke(view: View) {
        viewHolder.listener(mod)
    }
}
