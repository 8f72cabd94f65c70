/*
 * Deletes an item element mod row through its DAO and emits true, or false if the delete throws.
 */
package fxc.dev.core.data.repository

import fxc.dev.core.domain.model.ItemElementMod
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LocalRepositoryImpl.deleteItemElementMod(collector: FlowCollector<Boolean>, mod: ItemElementMod) {
    try {
        database.itemElementModDao().delete(mod)
        collector.emit(true)
    } catch (e: Exception) {
        collector.emit(false)
    }
}
