/*
 * Selects a type on click: only the stored position stays selected, every row is redrawn and the
 * type is reported.
 */
package fxc.dev.app.ui.main.home.adapter

import android.view.View
import fxc.dev.core.domain.model.Type

class TypeClickListener(type: Type, typeAdapter: TypeAdapter, position: Int) : (View) -> Unit {

    private val type: Type
    private val adapter: TypeAdapter
    private val position: Int
    init {
       this.type = type
       this.adapter = typeAdapter
        this.position = position
    }
    override fun invoke(view: View) {
       // Clicking a type that is already selected does nothing, so the listener fires only when
       // the selection changes.
       if (!type.isSelected) {
           val newList =
               adapter.currentList.mapIndexed { index, type -> type.apply { isSelected = index == position } }
           adapter.notifyItemRangeChanged(0, adapter.currentList.size)
           adapter.listener(type)
       }
    }
}
