/*
 * Writes long, double, string and boolean values to SharedPreferences loaded on a single-thread
 * executor. Each put method reads the volatile prefs field. While prefs is null, the method calls
 * initPrefs with the context from getContext, which only schedules a task and returns. If prefs is
 * still null on the recheck, the value is not written. getInstance supplies one shared instance.
 */
package app.dranetec;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PrefsCache {

    public static final ga.a_2 logger = ga.a_2.d();

    public static PrefsCache instance;
    public final ExecutorService executor;

    public PrefsCache(ExecutorService executor) {
        this.executor = executor;
    }

    // Returns null while the default app is not initialized.
    public static Context getContext() {
        // c() is called here only as a probe, so its IllegalStateException can be turned into null
        // before the real lookup below.
        try {
            p8.g_2.c();
        } catch (IllegalStateException e) {
            return null;
        }
        p8.g_2 app = p8.g_2.c();
        app.a();
        return app.a;
    }

    /**
     * Synchronized so that two threads making the first call still create just one instance and
     * one executor.
     */
    public static synchronized PrefsCache getInstance() {
        if (instance == null) {
            instance = new PrefsCache(Executors.newSingleThreadExecutor());
        }
        return instance;
    }

    /**
     * Volatile, so a value assigned on another thread becomes visible to the put methods without
     * taking the lock.
     */
    public volatile SharedPreferences prefs;

    // The preferences are loaded asynchronously on the executor.
    public final synchronized void initPrefs(final Context context) {
        if (prefs == null) {
            // A null context, which getContext returns before the app is initialized, schedules
            // nothing.
            if (context != null) {
                executor.execute(new x8.g_2(this, 8, context));
            }
        }
    }

    public final void putLong(long value, String key) {
        if (prefs == null) {
            initPrefs(getContext());
            if (prefs == null) {
                return;
            }
        }
        prefs.edit().putLong(key, value).apply();
    }

    // Doubles are stored as their raw long bits.
    public final void putDouble(String key, double value) {
        if (prefs == null) {
            initPrefs(getContext());
            if (prefs == null) {
                return;
            }
        }
        // For example, 1.0 is stored as 4607182418800017408 (0x3FF0000000000000), and reading it
        // back needs Double.longBitsToDouble.
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public final void putString(String key, String value) {
        if (prefs == null) {
            initPrefs(getContext());
            if (prefs == null) {
                return;
            }
        }
        // A null value removes the key instead of storing it, so a later read sees the key as
        // absent.
        if (value == null) {
            prefs.edit().remove(key).apply();
            return;
        }
        prefs.edit().putString(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        if (prefs == null) {
            initPrefs(getContext());
            if (prefs == null) {
                return;
            }
        }
        prefs.edit().putBoolean(key, value).apply();
    }
}
