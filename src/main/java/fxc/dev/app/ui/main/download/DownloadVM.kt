/*
 * Exposes the repository's downloaded mods as a state flow that is shared from creation onward,
 * and deletes a single entry on request.
 */
package fxc.dev.app.ui.main.download

import androidx.lifecycle.viewModelScope
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.core.domain.model.DownloadedModEntity
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import fxc.dev.core.domain.repository.LocalRepository

class DownloadVM(private val localRepository: LocalRepository) : BaseViewModel() {

    /**
     * Eagerly starts collecting at once, so the list loads before any screen observes it. It holds
     * an empty list until the first emission.
     */
    val downloads = localRepository.downloadedMods.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = listOf()
    )

    fun removeItem(item: DownloadedModEntity) {
        viewModelScope.launch {
            // The delete flow is collected only up to its first value and then cancelled. The
            // value itself is discarded.
            localRepository.deleteDownloadedMod(item).first()
        }
    }

}
