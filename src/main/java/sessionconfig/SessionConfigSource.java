/*
 * Contract for session settings; boxed return types let an implementation report null for an unset
 * value.
 */
package sessionconfig;

import continuations.Continuation2;

import durations.SessionRestartTimeout;

public interface SessionConfigSource {
    Boolean getSessionEnabled();
    SessionRestartTimeout getRestartTimeout();
    Double getSamplingRate();
    Object updateSettings(Continuation2 continuation);
}
