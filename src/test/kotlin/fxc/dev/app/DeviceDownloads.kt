package fxc.dev.app

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDownloadManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Plays the device's download service, which Robolectric's DownloadManager only records: each
 * request the app enqueued is fetched to its destination, marked successful (or failed), and its
 * completion is broadcast with its id, as Android does.
 */
object DeviceDownloads {
    // A download takes a while on a device: a request is fetched only once it was already
    // waiting at the previous call.
    private val waiting = mutableSetOf<DownloadManager.Request>()

    fun process(app: Application) {
        // The ids enqueue() handed out are the keys of the shadow's request table.
        val table = ShadowDownloadManager::class.java.getDeclaredField("requestMap").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val requests = (table.get(null) as Map<Long, DownloadManager.Request>).toMap()
        for ((id, enqueued) in requests) {
            val request = shadowOf(enqueued)
            if (request.status != 0 && request.status != DownloadManager.STATUS_PENDING) continue
            if (waiting.add(enqueued)) continue
            request.status = if (fetch(request.uri.toString(), File(request.destination.path!!))) {
                DownloadManager.STATUS_SUCCESSFUL
            } else {
                DownloadManager.STATUS_FAILED
            }
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        }
    }

    private fun fetch(url: String, destination: File): Boolean = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != 200) {
                false
            } else {
                destination.parentFile?.mkdirs()
                connection.inputStream.use { input -> destination.outputStream().use { input.copyTo(it) } }
                true
            }
        } finally {
            connection.disconnect()
        }
    } catch (e: java.io.IOException) {
        false
    }
}
