package fxc.dev.common.extension;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;

import app.inject.SuccessListener;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import fxc.dev.app.ui.base.BaseActivity;

import kotlin.Unit;

/**
 * Static helpers for activities: window insets, Play in-app update and review, store links and
 * system bar appearance.
 */
public abstract class ActivityKt {

    /**
     * Apply window insets to the given view
     */
    public static final void applyInsetsToView(View view, Activity activity) {
        // The two insets helpers attach the same listener: the system bars' insets become padding.
        ViewCompat.setOnApplyWindowInsetsListener(view, ActivityKt::padBySystemBars);
    }

    /**
     * Apply window insets to the given view group
     */
    public static final void applyInsetsToViewGroup(ViewGroup group, Activity activity) {
        ViewCompat.setOnApplyWindowInsetsListener(group, ActivityKt::padBySystemBars);
    }

    private static WindowInsetsCompat padBySystemBars(View view, WindowInsetsCompat windowInsets) {
        Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return windowInsets;
    }

    /**
     * Check for app update and hand the update info to the update flow
     */
    public static final void checkInAppUpdate(FragmentActivity activity) {
        Context applicationContext = activity.getApplicationContext();
        AppUpdateManager manager = AppUpdateManagerFactory.create(applicationContext);
        // Without the Play Store the task fails, no success listener runs, and the user sees no
        // update prompt.
        Task task = manager.getAppUpdateInfo();
        // Only success is handled; a failed update-info lookup is dropped.
        task.addOnSuccessListener(new SuccessListener(1, info -> {
            ActivityKtKt.handleAppUpdateInfo(manager, activity, (com.google.android.play.core.appupdate.AppUpdateInfo) info);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Open app in store, If market app not found it will open in browser
     * @param packageName package name of the app
     */
    public static final void openAppInStore(BaseActivity activity, String packageName) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=".concat(packageName))));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName))));
        }
    }

    /**
     * Set the light appearance of the system bars
     */
    public static final void setLightSystemBars(Activity activity, View view, boolean isLight) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, view);
        controller.setAppearanceLightStatusBars(isLight);
        controller.setAppearanceLightNavigationBars(isLight);
    }

    /**
     * Request the review manager to show the in-app review
     */
    public static void showInAppReview(Activity activity) {
        Context applicationContext = activity.getApplicationContext();
        // Falls back to the activity itself when there is no application context.
        Context context = applicationContext == null ? activity : applicationContext;
        ReviewManager manager = ReviewManagerFactory.create(context);
        // Without the Play Store the request fails, and nothing is shown.
        Task task = manager.requestReviewFlow();
        // The listener launches the review flow once review info arrives. A failed request ends
        // here with no UI.
        task.addOnCompleteListener(new ReviewRequestListener(manager, activity));
    }
}
