/*
 * Inserts an item element mod row and emits true, or emits false instead of propagating when the
 * insert throws.
 */
package fxc.dev.core.data.repository

import fxc.dev.core.domain.model.ItemElementMod
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LocalRepositoryImpl.insertItemElementMod(collector: FlowCollector<Boolean>, mod: ItemElementMod) {
    try {
        database.itemElementModDao().insert(mod)
        collector.emit(true)
    } catch (e: Exception) {
        collector.emit(false)
    }
}
