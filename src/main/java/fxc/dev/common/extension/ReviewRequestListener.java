package fxc.dev.common.extension;

import android.app.Activity;

import app.inject.SuccessListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import kotlin.Unit;

/**
 * Completion callback for the review-info request. When the request fails, nothing is launched and
 * the failure is not reported.
 */
public final class ReviewRequestListener implements OnCompleteListener {
    public final ReviewManager reviewManager;
    public final Activity activity;

    public ReviewRequestListener(ReviewManager reviewManager, Activity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        ReviewManager manager = reviewManager;
        Activity activity = this.activity;
        // The review flow needs the ReviewInfo from a successful task, and getResult on a failed
        // task throws instead of returning it.
        if (task.isSuccessful()) {
            // Launch the review flow once the review info request has succeeded
            Task flowTask = manager.launchReviewFlow(activity, (ReviewInfo) task.getResult());
            flowTask.addOnSuccessListener(new SuccessListener(2, result -> {
                ActivityKtKt.onReviewFlowResult((Void) result);
                return Unit.INSTANCE;
            })).addOnFailureListener(e -> { });
        }
    }
}
