/*
 * Base for background tasks that run one after another. When a task finishes, it clears the
 * running slot on its queue object. It then takes the next task from the deque in that object's
 * updateAdapter field and starts it on the executor in its deleteAdapter field.
 */
package app.task;

import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.concurrent.ThreadPoolExecutor;

import data.mod.ItemElementModDao;

import settings.SettingsStore;

public abstract class QueuedTask extends AsyncTask {
    public final SettingsStore store;
    /**
     * Left null, finishing starts no further task.
     */
    public ItemElementModDao queue;

    public QueuedTask(SettingsStore settingsStore) {
        store = settingsStore;
    }

    public void finishAndRunNext(String payload) {
        ItemElementModDao queue = this.queue;
        if (queue != null) {
            // Free the running slot and start the next pending task, if any.
            queue.activeTask = null;
            AsyncTask next = (QueuedTask) ((ArrayDeque) queue.updateAdapter).poll();
            queue.activeTask = next;
            if (next != null) {
                next.executeOnExecutor((ThreadPoolExecutor) queue.deleteAdapter);
            }
        }
    }

    @Override
    public void onPostExecute(Object payload) {
        finishAndRunNext((String) payload);
    }
}
