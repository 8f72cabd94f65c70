/*
 * Holds the state of a mod detail screen as read-only StateFlows, each fed by a coroutine in
 * viewModelScope that collects a flow from the remote or local repository. The detail, favourite
 * and downloaded states keep following their source. The detail, action and import states map
 * their flows onto Result values: Empty when a flow starts, Success per value and Failure when it
 * throws. Downloading registers a broadcast receiver for the returned download id, and onCleared
 * unregisters the last one. favoriteMod relies on getModDetail and getFavoriteMod having filled
 * their states first.
 */
package fxc.dev.app.ui.detail

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.viewModelScope
import common.MediaUtils
import crypto.model.Empty
import crypto.model.Failure
import crypto.model.Loading
import crypto.model.Result
import crypto.model.Success
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.core.domain.model.DownloadedModEntity
import fxc.dev.core.domain.model.ItemElementMod
import fxc.dev.core.domain.model.ModDetail
import fxc.dev.core.domain.model.ModDetailKt.toItemElementMod
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import fxc.dev.core.domain.repository.LocalRepository
import fxc.dev.core.domain.repository.RemoteRepository

class DetailVM(private val localRepository: LocalRepository, private val remoteRepository: RemoteRepository, val context: Context) : BaseViewModel() {

    /**
     * Stays Loading until getModDetail runs.
     */
    private val modDetailState = MutableStateFlow<Result<ModDetail>>(Loading)
    val modDetailFlow = modDetailState.asStateFlow()

    /**
     * Null means the mod is not a favourite; favoriteMod decides between adding and removing on
     * this value.
     */
    private val favoriteModState = MutableStateFlow<ItemElementMod?>(null)
    val favoriteModFlow = favoriteModState.asStateFlow()

    /**
     * Carries the outcome of the download and copy steps; Success holds the string the copy flow
     * emits.
     */
    private val actionState = MutableStateFlow<Result<String>>(Loading)
    val actionFlow = actionState.asStateFlow()

    private val downloadedItemState = MutableStateFlow<DownloadedModEntity?>(null)
    val downloadedItemFlow = downloadedItemState.asStateFlow()

    private val importState = MutableStateFlow<Result<Unit>>(Loading)
    val importStateFlow = importState.asStateFlow()

    /**
     * An empty list is reported as Failure, so a Success here holds at least one file.
     */
    private val importFilesState = MutableStateFlow<Result<List<File>>>(Loading)
    val importFilesFlow = importFilesState.asStateFlow()

    /**
     * The one receiver currently registered with context, or null before the first download.
     */
    private var downloadReceiver: BroadcastReceiver? = null
    /**
     * Set by getDownloadedItem; nothing in this class reads it.
     */
    var currentItemId: String? = null

    /** The id of the mod the screen shows. */
    var idMod = ""

    /** How far the running download is, in percent. */
    val downloadProgressFlow = MutableStateFlow(0)

    /** Adds the shown mod to the favourites, or removes it when it is one. */
    fun favoriteMod(id: String) {
        // With a favourite stored, the call removes it whatever id is passed. Otherwise it needs a
        // loaded Success detail with the same id, so id "a" while detail "b" is shown adds
        // nothing.
        val favorite = favoriteModState.value
        if (favorite != null) {
            deleteItem(favorite)
        } else {
            (modDetailState.value as? Success)?.data?.takeIf { it.id == id }?.let { insertItem(toItemElementMod(it)) }
        }
    }

    override fun onCleared() {
        // Only the receiver still kept in downloadReceiver is unregistered.
        downloadReceiver?.let { context.unregisterReceiver(it) }
    }

    // --- Hàm được gọi từ View ---

    fun getModDetail(id: String) {
        viewModelScope.launch {
            // Empty is emitted before the first detail, and repeated equal details are skipped.
            // catch covers errors upstream of it, emits Failure and ends the flow, so no later
            // Success follows.
            remoteRepository.getModDetail(id).onStart { modDetailState.emit(Empty) }.distinctUntilChanged().catch { modDetailState.emit(Failure) }.collectLatest { modDetailState.emit(Success(it)) }
        }
    }

    fun getFavoriteMod(id: String) {
        viewModelScope.launch {
            // Equal values in a row are dropped, so favoriteModFlow changes only when the stored
            // favourite does.
            localRepository.getFavoriteMod(id).distinctUntilChanged().collectLatest { favoriteModState.emit(it) }
        }
    }

    fun getDownloadedItem(id: String) {
        currentItemId = id
        viewModelScope.launch {
            // There is no distinctUntilChanged here, but a StateFlow already ignores a value equal
            // to its current one.
            localRepository.getDownloadedItem(id).collectLatest { downloadedItemState.emit(it) }
        }
    }

    fun downloadFile(url: String) {
        viewModelScope.launch {
            // Each emitted download id sets up a new receiver. This flow only yields Empty or
            // Failure on actionFlow; Success comes from copyFileToInternalStorage.
            localRepository.downloadFile(url).onStart { actionState.emit(Empty) }.catch { actionState.emit(Failure) }
                .collectLatest { setUpDownloadReceiver(it) }
        }
    }

    private fun setUpDownloadReceiver(downloadId: Long) {
        // Only reacts to the download started for this screen; it unpacks the finished file.
        val receiver = DownloadCompleteReceiver(downloadId, this)
        // Only the most recent receiver is kept, and onCleared unregisters just that one.
        // The receiver it replaces is unregistered here, so none is left behind.
        downloadReceiver?.let { context.unregisterReceiver(it) }
        downloadReceiver = receiver
        // From API 33 registration goes through MediaUtils.registerExportedReceiver; below that,
        // registerReceiver is called directly with the same filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) MediaUtils.registerExportedReceiver(
            context,
            receiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
        else context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    /** The download could not be read: it shows as failed. */
    suspend fun onDownloadReceiveFailed() = actionState.emit(Failure)

    fun copyFileToInternalStorage(sourceFile: File, itemId: String) {
        viewModelScope.launch {
            localRepository.copyFileToInternalStorage(sourceFile, itemId).catch { actionState.emit(Failure) }
                .collectLatest { actionState.emit(Success(it)) }
        }
    }

    fun insertItem(item: ItemElementMod) {
        viewModelScope.launch {
            // collect() with no action just runs the flow for its side effect; nothing is reported
            // back, the same as in deleteItem and insertDownloadedMod.
            localRepository.insertItemElementMod(item).collect()
        }
    }

    fun importFilesToGame(sourceFile: File) {
        viewModelScope.launch {
            // Uses the same Empty, Success and Failure mapping as getModDetail, written to
            // importStateFlow.
            localRepository.importFilesToGame(sourceFile).onStart { importState.emit(Empty) }.catch { importState.emit(Failure) }
                .collectLatest { importState.emit(Success(it)) }
        }
    }

    fun deleteItem(item: ItemElementMod) {
        viewModelScope.launch {
            localRepository.deleteItemElementMod(item).collect()
        }
    }

    fun insertDownloadedMod(item: DownloadedModEntity) {
        viewModelScope.launch {
            localRepository.insertDownloadedMod(item).collect()
        }
    }

    fun getImportFilesById(id: String) {
        viewModelScope.launch {
            localRepository.getImportFilesById(id).catch {
                importFilesState.emit(Failure)
            }.collectLatest {
                // An id with no imported files yields an empty list and so Failure, the same state
                // a thrown error gives.
                if (it.isEmpty()) importFilesState.emit(Failure)
                else importFilesState.emit(Success(it))
            }
        }
    }
}
