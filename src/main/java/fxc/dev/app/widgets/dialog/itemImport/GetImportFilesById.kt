/*
 * Loads an item's files from the local repository into the import state, running in the view
 * model's scope; each list the repository emits replaces the shown state.
 */
package fxc.dev.app.widgets.dialog.itemImport

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import crypto.model.Idle
import crypto.model.Success

fun GameItemImportVM.getImportFilesById(itemId: String) {
    viewModelScope.launch {
        localRepository.getImportFilesById(itemId)
            .catch {
                // A failed lookup shows as Idle, the same as an empty list.
                _importState.emit(Idle)
            }.collectLatest {
                if (it.isEmpty()) {
                    _importState.emit(Idle)
                } else {
                    _importState.emit(Success(it))
                }
            }
    }
}
