/*
 * Opens a downloaded file from the app's private downloadedFiles directory in one hardcoded
 * external package. That package is found by resolving an ACTION_VIEW intent. If the file is
 * missing or that package has no matching activity, nothing happens.
 */
package fxc.dev.app.ui.detail

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import java.io.File

internal class OpenFileInViewerAction(val activity: DetailActivity, val modId: String, val fileName: String) : () -> Unit {
    override fun invoke() {
        val downloadDir = activity.getDir("downloadedFiles", Context.MODE_PRIVATE)
        // The path is downloadedFiles/modId/fileName, so modId 42 and fileName x.zip give
        // downloadedFiles/42/x.zip.
        val file = File(File(downloadDir, modId), fileName)
        if (file.exists()) {
            val context = activity
            val playgroundPackage = "com.studio27.MelonPlayground"
            val authority = "melon.playground.mod.addons"
            // getUriForFile throws IllegalArgumentException unless a FileProvider declared under
            // this authority covers the file's directory.
            val uri = FileProvider.getUriForFile(context, authority, file)

            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // The read grant lets the receiving app open the content URI without file access of
            // its own.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(uri, "application/octet-stream")
            intent.addCategory(Intent.CATEGORY_DEFAULT)

            val pm = context.packageManager
            val resolveInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

            val playgroundActivity =
                resolveInfoList.firstOrNull { it.activityInfo.packageName == playgroundPackage }

            if (playgroundActivity != null) {
                val activityInfo = playgroundActivity.activityInfo
                if (activityInfo != null) {
                    val componentName =
                        ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name)
                    // The explicit component means only the matched activity gets the intent and
                    // no chooser is shown.
                    intent.setComponent(componentName)

                    context.startActivity(intent)
                }
            }

        }
    }
}
