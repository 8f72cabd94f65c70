/*
 * Lists the files in the private downloadedFiles folder under the given id, or emits an empty
 * list.
 */
package fxc.dev.core.data.repository

import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LocalRepositoryImpl.getImportFilesById(collector: FlowCollector<List<File>>, id: String) {
    File(modFileImporter.context.getDir("downloadedFiles",0),id).run {
        if (exists() && isDirectory) {
            // listFiles may return null, for example on an I/O error, and that becomes an empty
            // list.
            collector.emit(listFiles()?.toList() ?: emptyList())
        } else {
            collector.emit(emptyList())
        }
    }

}
