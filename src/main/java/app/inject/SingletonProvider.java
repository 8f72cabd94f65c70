/*
 * Creates a new ActivityRetainedBuilder on each get call and keeps no state.
 */
package app.inject;

import provider.Provider;

import builders.ActivityRetainedBuilder;

public final class SingletonProvider implements Provider {
    @Override
    public final Object get() {
        return new ActivityRetainedBuilder();
    }
}
