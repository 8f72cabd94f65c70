/*
 * Receives the finished review-info request and, on success only, launches the review flow on the
 * stored manager and activity, attaching one listener for the flow's success and one for its
 * failure. A failed info request is dropped without any action.
 */
package fxc.dev.common.extension;

import app.inject.TaskSuccessListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerImpl;
import com.google.firebase.messaging.TaskFailureListener;

import e.CompatActivity;

public final class ReviewRequestListener implements OnCompleteListener {
    public final ReviewManagerImpl reviewManager;
    public final CompatActivity activity;

    public ReviewRequestListener(ReviewManagerImpl reviewManager, CompatActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        ReviewManagerImpl manager = reviewManager;
        CompatActivity activity = this.activity;
        if (task.isSuccessful()) {
            // Launch the review flow once the review info request has succeeded
            Task flowTask = manager.launchReviewFlow(activity, (ReviewInfo) task.getResult());
            ActivityKt$showInAppReview$1$1 onFlowDone = new ActivityKt$showInAppReview$1$1(1);
            // The flow task's success is handed to the callback wrapper and its failure to a
            // separate failure listener.
            flowTask.addOnSuccessListener(new TaskSuccessListener(2, onFlowDone))
                    .addOnFailureListener(new TaskFailureListener(null, 20));
        }
    }
}
