/*
 * Supplies the activity's default CreationExtras through a producer function that a view model
 * lookup can call.
 */
package fxc.dev.app.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(private val owner: ComponentActivity) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        return owner.defaultViewModelCreationExtras
    }
}
