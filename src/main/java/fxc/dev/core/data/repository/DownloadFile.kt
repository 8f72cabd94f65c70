/*
 * Queues a download of the given URL with the system DownloadManager and emits the long id it
 * returns, which identifies that download later.
 */
package fxc.dev.core.data.repository

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LocalRepositoryImpl.downloadFile(collector: FlowCollector<Long>, url: String) {
    downloadManagerHelper.context.run {
        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)

        // The file name guessed from the URL is used as the notification title and as the file
        // name in the public Downloads folder.
        val title = URLUtil.guessFileName(url, null, null)

        request.setTitle(title)
        request.setDescription("Download the file")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title)

        val downloadId = downloadManager.enqueue(request)

        collector.emit(downloadId)
    }
}
