package fxc.dev.common.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManagerFactory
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

/** The system bars' insets become this view's padding. */
fun View.applyInsetsToView(activity: Activity) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
}

/** The system bars' insets become this group's padding. */
fun ViewGroup.applyInsetsToViewGroup(activity: Activity) = applyInsetsToView(activity)

/**
 * Checks the Play Store for an update of the app and hands the update info to the update flow.
 * Without the Play Store the lookup fails and the user sees no update prompt.
 */
fun FragmentActivity.checkInAppUpdate() {
    val manager = AppUpdateManagerFactory.create(applicationContext)
    // Only success is handled; a failed update-info lookup is dropped.
    manager.appUpdateInfo.addOnSuccessListener { info -> handleAppUpdateInfo(manager, this, info) }
}

/**
 * Requests the review manager to show the in-app review. A failed request (no Play Store) ends
 * with no UI.
 */
fun Activity.requestInAppReview() {
    val manager = ReviewManagerFactory.create(applicationContext ?: this)
    manager.requestReviewFlow().addOnCompleteListener { task ->
        // The review flow needs the ReviewInfo from a successful task.
        if (task.isSuccessful) {
            manager.launchReviewFlow(this, task.result).addOnSuccessListener(::onReviewFlowResult)
        }
    }
}

/** Open app in store; if the market app is not found it opens in the browser. */
fun openAppInStore(activity: Activity, packageName: String) {
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

/** Sets the light appearance of the system bars. */
fun Activity.setLightSystemBars(view: View, isLight: Boolean) {
    val controller = WindowInsetsControllerCompat(window, view)
    controller.isAppearanceLightStatusBars = isLight
    controller.isAppearanceLightNavigationBars = isLight
}

/** The navigation bar's inset becomes this view's bottom padding. */
fun View.applyBottomInsets(activity: Activity) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
        insets
    }
}

/** Draws the screen behind the system bars, with light or dark bar icons. */
fun Activity.applyEdgeToEdge(view: View, isLight: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    setLightSystemBars(view, isLight)
}

/**
 * The app's own languages ([locales] empty: the system's), as AppCompat's
 * setApplicationLocales does; the AppCompat here (1.3.1, the newest Debian's aapt takes) predates
 * it, so the platform's LocaleManager does it from Android 13.
 */
fun Activity.setApplicationLocales(locales: LocaleListCompat) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSystemService(LocaleManager::class.java).applicationLocales = LocaleList.forLanguageTags(locales.toLanguageTags())
    }
}
