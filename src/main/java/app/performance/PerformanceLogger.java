/*
 * Lazily created process-wide logger that writes to the Android log under the tag
 * "FirebasePerformance". The first getInstance call builds it; its constructor takes, or first
 * creates with type 0, the shared LifecycleHelper.instance. Every log method does nothing while
 * enabled is false, which is the starting value. The format variants run String.format with an
 * English locale before logging, and the plain variants log the message as given.
 */
package app.performance;

import android.util.Log;

import java.util.Locale;

// Singleton
public final class PerformanceLogger {

    /**
     * volatile makes a thread that sees a non-null value in the unlocked check in getInstance also
     * see a fully built logger.
     */
    public static volatile PerformanceLogger instance;
    public final LifecycleHelper logger;
    /**
     * Starts false, so nothing is written until a caller sets it to true.
     */
    public boolean enabled = false;

    public PerformanceLogger() {
        LifecycleHelper helper;
        // Locking on the LifecycleHelper class keeps two constructions from creating two helpers.
        synchronized (LifecycleHelper.class) {
            if (LifecycleHelper.instance == null) {
                LifecycleHelper.instance = new LifecycleHelper(0);
            }
            helper = LifecycleHelper.instance;
        }
        logger = helper;
    }

    public static PerformanceLogger getInstance() {
        if (instance == null) {
            synchronized (PerformanceLogger.class) {
                if (instance == null) {
                    instance = new PerformanceLogger();
                }
            }
        }
        return instance;
    }

    //region Log with Format
    public final void logInfo(final String message, final Object... args) {
        if (enabled) {
            // The English locale keeps output independent of the device: "%.2f" with 1.5 gives
            // "1.50", not "1,50". A format string that does not match args throws here, but only
            // while logging is enabled.
            String formattedMessage = String.format(Locale.ENGLISH, message, args);
            logger.getClass();
            Log.i("FirebasePerformance", formattedMessage);
        }
    }

    public final void logDebugFormat(final String message, final Object... args) {
        if (enabled) {
            String formattedMessage = String.format(Locale.ENGLISH, message, args);
            logger.getClass();
            Log.d("FirebasePerformance", formattedMessage);
        }
    }

    public final void logWarnFormat(final String message, final Object... args) {
        if (enabled) {
            String formattedMessage = String.format(Locale.ENGLISH, message, args);
            logger.getClass();
            Log.w("FirebasePerformance", formattedMessage);
        }
    }

    public final void logError(final String message, final Object... args) {
        if (enabled) {
            String formattedMessage = String.format(Locale.ENGLISH, message, args);
            logger.getClass();
            Log.e("FirebasePerformance", formattedMessage);
        }
    }
    //endregion

    //region Log
    public final void logDebug(final String message) {
        // No formatting runs here, so a '%' in the message needs no escaping.
        if (enabled) {
            logger.getClass();
            Log.d("FirebasePerformance", message);
        }
    }

    public final void logWarn(final String message) {
        if (enabled) {
            logger.getClass();
            Log.w("FirebasePerformance", message);
        }
    }
    //endregion
}
