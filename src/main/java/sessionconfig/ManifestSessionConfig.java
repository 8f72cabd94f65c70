/*
 * Reads session settings once from the app's manifest meta-data and serves them as a
 * SessionConfigSource; each getter returns null when its key is absent, and updateSettings just
 * returns Unit.
 */
package sessionconfig;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import common.Unit;

import continuations.Continuation2;

import durations.SessionRestartTimeout;

import extensions.StreamsKt;

import kotlin.time.DurationUnit;

public final class ManifestSessionConfig implements SessionConfigSource {
    public final Bundle metadata;

    public ManifestSessionConfig(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // Missing meta-data falls back to Bundle.EMPTY, so getters never see a null Bundle.
            this.metadata = meta != null ? meta : Bundle.EMPTY;
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is rethrown unchanged through sneakyThrow, so the constructor
            // needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    @Override
    public Boolean getSessionEnabled() {
        // containsKey separates an absent key (null) from a stored false, which getBoolean alone
        // would return for both.
        if (metadata.containsKey("firebase_sessions_enabled")) {
            return metadata.getBoolean("firebase_sessions_enabled");
        }
        return null;
    }

    @Override
    public SessionRestartTimeout getRestartTimeout() {
        if (metadata.containsKey("firebase_sessions_sessions_restart_timeout")) {
            int secs = metadata.getInt("firebase_sessions_sessions_restart_timeout");
            // The value is read as whole seconds; 1800 becomes a 30-minute duration.
            return new SessionRestartTimeout(StreamsKt.toDuration(secs, DurationUnit.SECONDS));
        }
        return null;
    }

    @Override
    public Double getSamplingRate() {
        if (metadata.containsKey("firebase_sessions_sampling_rate")) {
            return metadata.getDouble("firebase_sessions_sampling_rate");
        }
        return null;
    }

    @Override
    public Object updateSettings(Continuation2 continuation) {
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original exception propagates and nothing is ever returned.
        throw (T) thrown;
    }
}
