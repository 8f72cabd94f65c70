package app.io

import android.content.Context

/** Gives the repository the context it enqueues downloads with (DownloadManager). */
class DownloadManagerHelper(val context: Context)
