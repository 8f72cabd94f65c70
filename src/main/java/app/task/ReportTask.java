/*
 * Queued task that turns its JSON payload into text in the background. It then hands that text to
 * every registered listener whose id is in its set, and after that starts the next queued task.
 * Mode 0 always delivers through send. Any other mode delivers through sendAlert, drops a payload
 * equal to the store's last one, and remembers each new payload in the shared store.
 */
package app.task;

import android.text.TextUtils;

import report.ReportListener;

import settings.SettingsStore;

import registry.ListenerRegistry;

import util.JsonUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class ReportTask extends JsonTask {
    /**
     * Only zero versus non-zero matters: every non-zero value takes the same path.
     */
    public final int mode;

    public ReportTask(SettingsStore store, HashSet ids, JSONObject payload, long timestamp, int mode) {
        super(store, ids, payload, timestamp);
        this.mode = mode;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        String result = null;
        SettingsStore store = this.store;
        JSONObject payload = this.payload;
        int mode = this.mode;
        // Mode 0 reaches the inner case 0 and always returns the text; mode 3 reaches the inner
        // default and may return null.
        switch (mode) {
            case 0:
                switch (mode) {
                    case 0:
                        result = payload.toString();
                        break;
                    default:
                        // Nothing to report when the payload equals the last stored one.
                        if (JsonUtils.isEqual(payload, (JSONObject) store.lastPayload)) {
                            break;
                        }
                        // Stored before returning, so an equal payload in the next non-zero-mode
                        // task yields null.
                        store.lastPayload = payload;
                        result = payload.toString();
                        break;
                }
                return result;
            default:
                switch (mode) {
                    case 0:
                        result = payload.toString();
                        break;
                    default:
                        // Nothing to report when the payload equals the last stored one.
                        if (JsonUtils.isEqual(payload, (JSONObject) store.lastPayload)) {
                            break;
                        }
                        store.lastPayload = payload;
                        result = payload.toString();
                        break;
                }
                return result;
        }
    }

    @Override
    public final void onPostExecute(Object payload) {
        switch (mode) {
            case 0:
                finishAndRunNext((String) payload);
                return;
            default:
                finishAndRunNext((String) payload);
                return;
        }
    }

    @Override
    public final void finishAndRunNext(String s) {
        HashSet ids = this.ids;
        long timestamp = this.timestamp;
        switch (mode) {
            case 0: {
                ListenerRegistry registry = ListenerRegistry.instance;
                // With no registry instance nobody is notified, yet the queue still advances.
                if (registry != null) {
                    Iterator it = Collections.unmodifiableCollection(registry.listeners).iterator();
                    while (it.hasNext()) {
                        ReportListener listener = (ReportListener) it.next();
                        // Only listeners whose id was in the set copied at construction receive
                        // the text.
                        if (ids.contains(listener.id)) {
                            listener.callback.send(s, timestamp);
                        }
                    }
                }
                // Runs after delivery, so the next queued task starts only once listeners were
                // called.
                super.finishAndRunNext(s);
                break;
            }
            default:
                // A null or empty result, as from a duplicate payload, sends no alert.
                if (!TextUtils.isEmpty(s)) {
                    ListenerRegistry registry = ListenerRegistry.instance;
                    if (registry != null) {
                        for (Object entry : Collections.unmodifiableCollection(registry.listeners)) {
                            ReportListener listener = (ReportListener) entry;
                            if (ids.contains(listener.id)) {
                                listener.callback.sendAlert(s, timestamp);
                            }
                        }
                    }
                }
                super.finishAndRunNext(s);
                break;
        }
    }
}
