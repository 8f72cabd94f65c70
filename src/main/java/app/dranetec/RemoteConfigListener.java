/*
 * One object serves as both the success and the failure listener for a task. On failure it passes
 * the manager and the exception to RemoteConfigManager.b. On success it passes the manager and the
 * result, cast to Boolean, to RemoteConfigManager.a.
 */
package app.dranetec;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigListener implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager manager;

    public RemoteConfigListener(RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onFailure(Exception e) {
        RemoteConfigManager.b(manager, e);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException if the task result is not a Boolean.
        RemoteConfigManager.a(manager, (Boolean) obj);
    }
}
