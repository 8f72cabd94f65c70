/*
 * Binds one ImportFileItem to a click and forwards that item to the adapter's callback, whichever
 * view was clicked.
 */
package fxc.dev.app.ui.detail.adapter

import android.view.View
import app.importlist.ImportFileItem

class ImportFileItemClickListener(
    private val adapter: DetailAdapter,
    private val item: ImportFileItem,
) : (View) -> Unit {

    override fun invoke(view: View) {
        adapter.callback.invoke(item)
    }
}
