package fxc.dev.core.data.repository

import fxc.dev.core.domain.model.ItemElementMod
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits false rather than throwing when the DAO delete fails.
 */
internal suspend fun LocalRepositoryImpl.deleteItemElementMod(scope: FlowCollector<Boolean>, mod: ItemElementMod) {
    try {
        database.itemElementModDao().delete(mod)
        scope.emit(true)
    } catch (e: Exception) {
        scope.emit(false)
    }
}
