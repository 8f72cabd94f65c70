/*
 * Queued task whose background step clears the store's remembered last payload and returns no
 * result.
 */
package app.task;

import settings.SettingsStore;

public final class ClearTask extends QueuedTask {
    public ClearTask(SettingsStore settingsStore) {
        super(settingsStore);
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        store.lastPayload = null;
        return null;
    }
}
