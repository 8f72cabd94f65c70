package fxc.dev.core.data.repository

import fxc.dev.core.utils.deleteFile
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unpacks sourceFile into a per-id folder under the app's "downloadedFiles" dir and emits that
 * folder's path; same-named files are overwritten.
 */
internal suspend fun LocalRepositoryImpl.copyFileToInternalStorage(collector: FlowCollector<String>, sourceFile: File, downloadId: String ) {

    val file = File(modFileImporter.context.getDir("downloadedFiles",0), downloadId)
    file.mkdirs()

    // Copy the unpacked files into the folder for this id, then remove the unpacked originals
    val unzippedFiles = modFileImporter.unzipFile(sourceFile)
    unzippedFiles.forEach {
        it.copyTo(File(file, it.name), overwrite = true)
    }
    unzippedFiles
        .forEach {
            it.deleteFile()
        }

    sourceFile.delete()


    collector.emit(file.absolutePath)
}
