/*
 * Click listener that only delegates to the activity's launchGameOrInstall.
 */
package fxc.dev.app.ui.detail

import android.view.View

internal class LaunchGameOrInstallAction(private val activity: DetailActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.launchGameOrInstall()
    }
}
