/*
 * Stores a downloaded mod entity through its DAO and emits Unit, and a failing insert propagates
 * instead of emitting.
 */
package fxc.dev.core.data.repository

import fxc.dev.core.domain.model.DownloadedModEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LocalRepositoryImpl.insertDownloadedMod(collector: FlowCollector<Unit>, downloadedModEntity: DownloadedModEntity) {
    database.downloadedModDao().insert(downloadedModEntity)
    collector.emit(Unit)
}
