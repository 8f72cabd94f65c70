/*
 * Decides what a tap on the install button does. If the game's package is missing, it prompts to
 * install the game. Otherwise it sends the import through the storage access framework or the
 * bottom sheet, depending on AppPref.isImportSAF.
 */
package fxc.dev.app.ui.detail

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import fxc.dev.app.utils.AppPref
import fxc.dev.core.utils.UriPref
import java.io.File

internal class InstallGameAction(private val activity: DetailActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val packageManager = activity.packageManager
        try {
            packageManager.getPackageInfo("com.studio27.MelonPlayground", 128)
        } catch (e: PackageManager.NameNotFoundException) {
            activity.installGameDialog.show(activity.supportFragmentManager, "InstallGameDialog")
            return
        }
        // For SAF import below API level 29, the saved folder must exist on disk, or the open-game
        // dialog shows. Next, the import dialog runs ImportWithSafLambda. On 29 and above with no
        // saved URI, the directory picker opens instead.
        val importSafPref = AppPref.isImportSAF
        if (importSafPref) {
            if (Build.VERSION.SDK_INT < 29) {
                val locationUri = UriPref.locationUri
                if (!File(locationUri!!).exists()) {
                    activity.openGameDialog.show(activity.supportFragmentManager)
                    return
                }
            }
            if (Build.VERSION.SDK_INT < 29 || UriPref.locationUri != null) {
                val importGameDialog = activity.importGameDialog
                importGameDialog.show(activity.supportFragmentManager, "ImportGameDialog")
                importGameDialog.adHelper = ImportWithSafLambda(activity)
                return
            }
            activity.openDirectory()
            return
        }
        activity.showImportFilesBottomSheet()
    }
}
