/*
 * Keeps a state flow of file-list results that starts at Loading; extension functions write the
 * internal mutable flow and observers read the read-only view.
 */
package fxc.dev.app.widgets.dialog.itemImport

import fxc.dev.app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import fxc.dev.core.domain.repository.LocalRepository
import crypto.model.Loading
import crypto.model.Result
import java.io.File

class GameItemImportVM(internal val localRepository: LocalRepository) : BaseViewModel() {

    internal val _importState = MutableStateFlow<Result<List<File>>>(Loading)
    val importStateView = _importState.asStateFlow()

}
