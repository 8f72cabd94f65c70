/*
 * Holds a static performance logger, taken from PerformanceLogger.getInstance once when the class
 * is initialized.
 */
package app.factory;

import app.performance.PerformanceLogger;

import logsource.LogSource;

/** Holds the shared performance logger. */
public final class LoggerHolder implements LogSource {

  public static final PerformanceLogger logger = PerformanceLogger.getInstance();
}
