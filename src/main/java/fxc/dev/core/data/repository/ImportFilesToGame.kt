/*
 * Hands one file to the mod file importer, then emits Unit to signal completion.
 */
package fxc.dev.core.data.repository

import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LocalRepositoryImpl.importFilesToGame(collector: FlowCollector<Unit>, file: File) {
    modFileImporter.importFile(file)
    collector.emit(Unit)
}
