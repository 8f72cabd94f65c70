package fxc.dev.core.domain.repository

import fxc.dev.core.domain.model.DownloadedModEntity
import fxc.dev.core.domain.model.ItemElementMod
import kotlinx.coroutines.flow.Flow
import java.io.File

/**
 * The device side of the app's data: mod files, downloaded mods and favourites, each result
 * delivered through a Flow.
 */
interface LocalRepository {
    fun copyFileToInternalStorage(file: File, idMod: String): Flow<String>

    fun deleteDownloadedMod(item: DownloadedModEntity): Flow<Boolean>

    fun deleteItemElementMod(item: ItemElementMod): Flow<Boolean>

    fun downloadFile(fileUrl: String): Flow<Long>

    fun getImportFilesById(id: String): Flow<List<File>>

    fun importFilesToGame(file: File): Flow<Unit>

    fun insertDownloadedMod(item: DownloadedModEntity): Flow<Unit>

    fun insertItemElementMod(item: ItemElementMod): Flow<Boolean>

    /** The favourite with this id, or null while it is not one. */
    fun getFavoriteMod(id: String): Flow<ItemElementMod?>

    /** The downloaded mod with this id, or null while it is not downloaded. */
    fun getDownloadedItem(id: String): Flow<DownloadedModEntity?>

    /**
     * Every downloaded mod as one list.
     */
    val downloadedMods: Flow<List<DownloadedModEntity>>
}
