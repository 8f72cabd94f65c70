/*
 * Click handler bound to one downloaded mod: each click passes that stored item to the view
 * holder's listener. The clicked view is ignored.
 */
package fxc.dev.app.ui.main.download.adapter

import android.view.View
import fxc.dev.core.domain.model.DownloadedModEntity

class DownloadedItemClickListener(viewHolder: DownloadedItemViewHolder, modItem: DownloadedModEntity) :
    (View) -> Unit {
    private val viewHolder: DownloadedItemViewHolder
    private val item: DownloadedModEntity

    init {
        this.viewHolder = viewHolder
        item = modItem
    }

    override fun invoke(view: View) {
        viewHolder.listener(item)
    }
}
