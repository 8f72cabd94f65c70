/*
 * Runs inside the activity's withStoragePermission block. It starts the download at once on API
 * level 33 and above, or when write storage permission is already granted. Otherwise it requests
 * that permission through permissionLauncher.
 */
package fxc.dev.app.ui.detail

import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat

internal class WriteStorageClickAction(private val activity: DetailActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.withStoragePermission {
            if (Build.VERSION.SDK_INT >= 33 ||
                ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0
            ) {
                activity.downloadAction()
            } else {
                activity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        }
    }
}
