/*
 * Returns the owner activity's ViewModelStore on each call, so view models obtained through it
 * belong to that activity.
 */
package fxc.dev.app.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val owner: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
