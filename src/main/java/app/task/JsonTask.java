/*
 * Abstract queued task holding a JSON payload, a timestamp and a set of target ids for subclasses
 * to act on.
 */
package app.task;

import java.util.HashSet;

import org.json.JSONObject;

import settings.SettingsStore;

public abstract class JsonTask extends QueuedTask {
    public final HashSet ids;
    public final JSONObject payload;
    public final long timestamp;

    public JsonTask(SettingsStore settingsStore, HashSet ids, JSONObject payload, long timestamp) {
        super(settingsStore);
        // Copied, so later changes to the caller's set do not alter the targets.
        this.ids = new HashSet(ids);
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
