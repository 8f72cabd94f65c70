package fxc.dev.common.extension

import android.app.Activity
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import androidx.fragment.app.FragmentActivity

internal fun handleAppUpdateInfo(
    appUpdateManager: AppUpdateManager,
    activity: Activity,
    info: AppUpdateInfo
) {
    // Only the immediate (blocking) update type is requested.
    val options = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
    // The flow starts only when an update is available and the store allows the immediate type for
    // it.
    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
        info.isUpdateTypeAllowed(options)
    ) {
        // A failure to launch the update intent is only logged, so the app keeps running on the
        // current build.
        try {
            appUpdateManager.startUpdateFlow(info, activity, options)
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }
}

internal fun onReviewFlowResult(result: Void?) {
    // Nothing to do once the review flow has finished.
}

/** Checks the Play Store for an update of the app and starts the immediate update flow. */
fun FragmentActivity.checkInAppUpdate() = ActivityKt.checkInAppUpdate(this)
