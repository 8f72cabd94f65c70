/*
 * Builds a PerfModule from seven injected providers. The constructor only stores them. Each get
 * call asks every provider for its object, casts it to the type the PerfModule constructor takes,
 * and passes the results in constructor order.
 */
package app.factory;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import app.dranetec.SessionConfig;

import perfcore.DraneTec;

import perftrace.TraceFactory;

import perfsession.SessionTracer;

import provider.Provider;

public final class PerfModuleProvider implements Provider {
    public final Provider configProvider;

    public final Provider traceProvider;

    public final Provider sessionTraceProvider;

    public final Provider networkTraceProvider;

    public final Provider remoteConfigProvider;

    public final Provider sessionProvider;

    public final Provider sessionManagerProvider;

    public PerfModuleProvider(Provider configProvider,
        Provider traceProvider, Provider sessionTraceProvider,
        Provider networkTraceProvider,
        Provider remoteConfigProvider, Provider sessionProvider,
        Provider sessionManagerProvider) {
        this.configProvider = configProvider;
        this.traceProvider = traceProvider;
        this.sessionTraceProvider = sessionTraceProvider;
        this.networkTraceProvider = networkTraceProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.sessionProvider = sessionProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        // Each call creates a new PerfModule; whether its parts are fresh or shared depends on the
        // providers handed in. The trace and network trace providers both yield TraceFactory, so
        // swapping them compiles and runs unnoticed, while any wrongly typed object fails here
        // with ClassCastException.
        return new PerfModule((DraneTec) configProvider.get(), (TraceFactory) traceProvider.get(),
                (SessionTracer) sessionTraceProvider.get(), (TraceFactory) networkTraceProvider.get(),
                (RemoteConfigManager) remoteConfigProvider.get(), (SessionConfig) sessionProvider.get(),
                (SessionManager) sessionManagerProvider.get());
    }
}
