/*
 * Starts the game when the package manager has a launch intent for it and records that in
 * AppPref.openedGamePref. The open-game dialog is dismissed either way, if it is added.
 */
package fxc.dev.app.ui.detail

import fxc.dev.app.utils.AppPref

internal class LaunchGameAction(private val activity: DetailActivity) : () -> Unit {

    override fun invoke() {
        val launchIntentForPackage = activity.packageManager.getLaunchIntentForPackage("com.studio27.MelonPlayground")
        if (launchIntentForPackage != null) {
            activity.startActivity(launchIntentForPackage)
            AppPref.openedGamePref = true
        }
        val dialog = activity.openGameDialog
        if (dialog.isAdded) {
            dialog.dismiss()
        }
    }
}
