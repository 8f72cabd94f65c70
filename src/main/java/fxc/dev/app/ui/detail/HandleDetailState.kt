/*
 * Maps each import Result to the UI. Empty shows the spinner, Failure restores the button and
 * reports the error, and Success swaps the import button for the open button. The activity's
 * launchAfterImport flag ties this to the open button's flow.
 */
package fxc.dev.app.ui.detail

import android.os.Build
import android.view.View
import android.widget.Toast
import fxc.dev.common.extension.requestInAppReview
import melon.playground.mod.addons.R
import crypto.model.Result
import crypto.model.Failure
import crypto.model.Empty
import crypto.model.Success

/**
 * Keeps the import UI in step with the Result. The import button stays disabled while loading, so
 * a second import can't start.
 */
internal class HandleDetailState(private val activity: DetailActivity) : suspend (Result<*>) -> Unit {

    override suspend fun invoke(detailState: Result<*>) {
        if (detailState is Empty) {
            activity.getBinding(null).progressBar.visibility = View.VISIBLE
            activity.getBinding(null).btnImport.isEnabled = false
        } else if (detailState is Failure) {
            activity.getBinding(null).progressBar.visibility = View.INVISIBLE
            activity.getBinding(null).btnImport.isEnabled = true
            val string = activity.getString(R.string.error_message)
            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show()
            // On API level 29 and above, a failure is followed by a second toast and a new
            // directory pick, so the user can grant folder access again.
            if (Build.VERSION.SDK_INT >= 29) {
                val retryMessage = activity.getString(R.string.try_to_get_permission_again)
                Toast.makeText(activity, retryMessage, Toast.LENGTH_SHORT).show()
                activity.openDirectory()
            }
        } else if (detailState is Success) {
            // The review request comes before the UI update. The import button is hidden with
            // GONE, so a finished import can't be started again from it.
            activity.requestInAppReview()
            activity.getBinding(null).progressBar.visibility = View.INVISIBLE
            activity.getBinding(null).btnImport.visibility = View.GONE
            activity.getBinding(null).btnOpen.visibility = View.VISIBLE
            // Launch the game once if the import was started from the open button
            if (activity.launchAfterImport) {
                activity.launchGameOrInstall()
                activity.launchAfterImport = false
            }
        }
    }
}
