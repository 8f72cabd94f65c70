/*
 * Deletes a downloaded mod's folder and its database row, then emits true, or false if any step
 * throws.
 */
package fxc.dev.core.data.repository

import fxc.dev.core.domain.model.DownloadedModEntity
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LocalRepositoryImpl.deleteDownloadedMod(collector: FlowCollector<Boolean>, entity: DownloadedModEntity) {
    try {
        val file = File(entity.filePath)
        // A path that is already gone is skipped, so the row is still deleted.
        if (file.exists()) {
            file.deleteRecursively()
        }
        database.downloadedModDao().delete(entity)
        collector.emit(true)
    } catch (e: Exception) {
        collector.emit(false)
    }
}
