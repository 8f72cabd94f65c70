/*
 * Static helpers used from activities: they attach window-insets listeners to views, switch the
 * light appearance of the system bars by SDK level, open a store listing with a browser fallback,
 * and run two Play Core flows. checkInAppUpdate lazily builds one shared update component under a
 * class lock, asks the update service for this package's update info, and passes a successful
 * result to a callback together with the manager and activity. showInAppReview builds a new review
 * manager on each call, queues a review-info request on the service connector, and hands the
 * finished task to ReviewRequestListener. In both flows a null connector yields an already-failed
 * task, so the service is never contacted.
 */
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

import androidx.fragment.app.FragmentActivity;

import app.inject.TaskSuccessListener;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateComponentHolder;
import com.google.android.play.core.appupdate.AppUpdateManagerImpl;
import com.google.android.play.core.appupdate.AppUpdateService;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewManagerImpl;
import com.google.android.play.core.review.ReviewService;

import e.CompatActivity;
import e.KeyboardController;

import fxc.dev.app.ui.base.BaseActivity;

import g1.InsetsControllerApi20;
import g1.InsetsControllerApi26;
import g1.InsetsControllerApi30;
import g1.ViewAnimatorRegistry;
import g1.ViewInsetsHelper;

import app.performance.InsetsControllerImpl;

import h9.AppUpdateComponent;

import i8.ComponentProvider;
import i8.PendingTaskRemover;
import i8.ServiceTask;
import i8.UpdateServiceConnector;

import java.util.HashMap;
import java.util.Locale;
import java.util.WeakHashMap;

import k8.ReviewServiceConnector;
import k8.ServiceRequestTask;

import l8.ReviewErrorCodes;

import n6.PlayCoreLogger;

import o5.ContextModule;

import app.dispatch.ComponentBuilder;

import p8.InsetsListener;

public abstract class ActivityKt {

    /**
     * Apply window insets to the given view
     */
    public static final void applyInsetsToView(View view, Activity activity) {
        InsetsListener listener = new InsetsListener(24);
        WeakHashMap animators = ViewAnimatorRegistry.animators;
        // Only the listener is installed here; the activity argument is not read by this method.
        ViewInsetsHelper.setOnApplyWindowInsetsListener(view, listener);
    }

    /**
     * Apply window insets to the given view group
     */
    public static final void applyInsetsToViewGroup(ViewGroup group, Activity activity) {
        // Same steps as applyInsetsToView, but the listener is built with a different constructor
        // argument and the target is a ViewGroup.
        InsetsListener listener = new InsetsListener(25);
        WeakHashMap animators = ViewAnimatorRegistry.animators;
        ViewInsetsHelper.setOnApplyWindowInsetsListener(group, listener);
    }

    /**
     * Check for app update and hand the update info to the update flow
     */
    public static final void checkInAppUpdate(FragmentActivity activity) {
        Context applicationContext = activity.getApplicationContext();
        AppUpdateComponent component;
        // Lazily create the shared app update component
        synchronized (AppUpdateComponentHolder.class) {
            // The check and the assignment share one lock on the holder class, so concurrent first
            // calls build a single component, and every later call reuses it.
            if (AppUpdateComponentHolder.component == null) {
                ComponentBuilder builder = new ComponentBuilder(13, 0);
                Context appContext;
                // Prefers the application context of the given context and falls back to the given
                // context when that is null.
                builder.contextModule = new ContextModule((appContext = applicationContext.getApplicationContext()) != null
                        ? appContext : applicationContext);
                AppUpdateComponentHolder.component = builder.build();
            }
            component = AppUpdateComponentHolder.component;
        }
        AppUpdateManagerImpl manager = (AppUpdateManagerImpl) ((ComponentProvider) component.managerProvider).get();
        String packageName = manager.context.getPackageName();
        PlayCoreLogger logger = AppUpdateService.LOGGER;
        AppUpdateService updateService = manager.updateService;
        UpdateServiceConnector connector = updateService.serviceConnector;
        Task task;
        // Without a connector the result is a task already failed with InstallException(-9); only
        // a success listener is attached below, so this case reaches no callback.
        if (connector == null) {
            logger.error("onError(%d)", -9);
            task = Tasks.forException(new InstallException(-9));
        } else {
            logger.info("requestUpdateInfo(%s)", packageName);
            TaskCompletionSource source = new TaskCompletionSource<>();
            // The request task and the connect task both receive the same completion source, and
            // the caller watches that source's task, so whichever step completes it decides the
            // outcome.
            ServiceTask request = new ServiceTask(updateService, source, packageName, source);
            ServiceTask connectTask = new ServiceTask(connector, source, source, request);
            // The connect step runs on the connector's handler thread, not on the calling thread.
            connector.getHandler().post(connectTask);
            task = source.getTask();
        }
        ActivityKt$checkInAppUpdate$1 onUpdateInfo = new ActivityKt$checkInAppUpdate$1(manager, activity);
        task.addOnSuccessListener(new TaskSuccessListener(1, onUpdateInfo));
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
    public static final void setLightSystemBars(CompatActivity activity, View view, boolean isLight) {
        Window window = activity.getWindow();
        KeyboardController keyboardController = new KeyboardController(view);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsControllerImpl controller;
        // API 30 and above use the window's own insets controller, 26 to 29 use the Api26 variant
        // and anything lower uses Api20; for example SDK 28 takes the Api26 branch.
        if (sdkInt >= 30) {
            InsetsControllerApi30 api30Controller = new InsetsControllerApi30(window.getInsetsController(), keyboardController);
            controller = api30Controller;
            // Only the API 30 controller also gets the window set as a field after construction.
            api30Controller.window = window;
        } else {
            controller = sdkInt >= 26 ? new InsetsControllerApi26(window, keyboardController)
                    : new InsetsControllerApi20(window, keyboardController);
        }
        controller.setAppearanceLight(isLight);
    }

    /**
     * Request the review manager to show the in-app review
     */
    public static void showInAppReview(CompatActivity activity) {
        Context applicationContext = activity.getApplicationContext();
        // Uses the activity itself as context only when it has no application context.
        Context context = applicationContext == null ? activity : applicationContext;
        ReviewService service = new ReviewService(context);
        ReviewManagerImpl manager = new ReviewManagerImpl(service);
        ReviewService reviewService = manager.reviewService;
        PlayCoreLogger logger = ReviewService.LOGGER;
        logger.info("requestInAppReview (%s)", reviewService.packageName);
        Task task;
        // With no connector the review request fails immediately with a ReviewException whose
        // status code is -1.
        if (reviewService.serviceConnector == null) {
            logger.error("Play Store app is either not installed or not the official version");
            Locale locale = Locale.getDefault();
            Object[] args = new Object[2];
            args[0] = -1;
            HashMap messages = ReviewErrorCodes.errorMessages;
            Integer errorCode = -1;
            // The message suffix is empty when code -1 is missing from the error table, giving
            // "Review Error(-1): "; otherwise it is the table text followed by a reference anchor
            // built from the error name.
            args[1] = !messages.containsKey(errorCode) ? ""
                    : (String) messages.get(errorCode)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrorCodes.errorNames.get(errorCode) + ")";
            String message = String.format(locale, "Review Error(%d): %s", args);
            Status status = new Status(-1, message);
            task = Tasks.forException(new ReviewException(status));
        } else {
            TaskCompletionSource source = new TaskCompletionSource<>();
            ReviewServiceConnector connector = reviewService.serviceConnector;
            ServiceRequestTask request = new ServiceRequestTask(reviewService, source, source, 2);
            // The source is registered as pending under the connector lock, and a completion
            // listener removes it again, so the pending list holds only unfinished requests.
            synchronized (connector.lock) {
                connector.pendingSources.add(source);
                source.getTask().addOnCompleteListener(new PendingTaskRemover(connector, source, 1));
            }
            synchronized (connector.lock) {
                // getAndIncrement counts this request whatever the old value; a previous count
                // above zero only produces a debug log line.
                if (connector.connectionCount.getAndIncrement() > 0) {
                    PlayCoreLogger connectorLogger = connector.logger;
                    Object[] noArgs = new Object[0];
                    // Level 3 is Log.DEBUG, so the line is written only when debug logging is
                    // enabled for the "PlayCore" tag.
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", PlayCoreLogger.format(connectorLogger.tag, "Already connected to the service.", noArgs));
                    }
                }
            }
            ServiceRequestTask connectTask = new ServiceRequestTask(connector, source, request, 0);
            connector.getHandler().post(connectTask);
            task = source.getTask();
        }
        // A completion listener is used, so both success and failure reach ReviewRequestListener.
        task.addOnCompleteListener(new ReviewRequestListener(manager, activity));
    }
}
