/*
 * Groups five untyped maps in one object with public final fields; the constructor keeps each
 * reference exactly as passed, so changes made to a map elsewhere show through this object.
 */
package cachestore;

import java.util.Map;

public final class UnknownFields {
    public final Map sessionsById;
    public final Map sessionsByTime;
    public final Map eventsById;
    public final Map processesById;
    public final Map appsById;

    public UnknownFields(Map sessionsById, Map sessionsByTime, Map eventsById, Map processesById, Map appsById) {
        this.sessionsById = sessionsById;
        this.sessionsByTime = sessionsByTime;
        this.eventsById = eventsById;
        this.processesById = processesById;
        this.appsById = appsById;
    }
}
