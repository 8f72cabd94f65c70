/*
 * Reacts to the system download-complete broadcast for one enqueued download id, reads the
 * finished file's local URI from DownloadManager, and hands the file to the view model's
 * copyFileToInternalStorage with idMod. Any exception along this path is reported by launching
 * onDownloadReceiveFailed in the view model's scope.
 */
package fxc.dev.app.ui.detail

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.io.File

class DownloadCompleteReceiver(
    private val downloadId: Long,
    private val viewModel: DetailVM
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        viewModel.run {
            try {
                // Other broadcasts reaching this receiver are ignored, and a null intent also
                // returns here.
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE != intent?.action) return
                //check if the broadcast message is for our Enqueued download
                val referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // Every finished download sends the same action, so the id must match; a missing
                // extra reads as -1.
                if (referenceId != downloadId) return
                val query = DownloadManager.Query().setFilterById(downloadId)
                val cursor = viewModel.context.getSystemService(Context.DOWNLOAD_SERVICE)
                    .let { it as DownloadManager }
                    .query(query)
                // The cursor is closed once read, also when reading it throws.
                cursor.use {
                    // An empty cursor means nothing is copied and no failure is reported.
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                        val fileUri = cursor.getString(columnIndex)
                        // Only the path part of the local URI is used; a URI without a path is
                        // skipped silently.
                        Uri.parse(fileUri).path?.let { path ->
                            val file = File(path)
                            copyFileToInternalStorage(file, idMod)
                        }
                    }
                }
            } catch (e: Exception) {
                // The failure callback is launched as a coroutine because onReceive itself cannot
                // suspend.
                viewModelScope.launch { onDownloadReceiveFailed() }
            }
        }
    }
}
