package app.inject;

import markers.ComponentMarker;

import provider.Provider;

import appmodule.ApplicationContextModule;

import entrypoints.SingletonComponentEntryPoint;

import memo.Memoizer;

public final class SingletonComponent implements SingletonComponentEntryPoint,
        dagger.hilt.android.internal.managers.d_2, ComponentMarker, AppEntryPoint {
    public final ApplicationContextModule appModule;

    public final SingletonComponent self = this;

    public final Provider dispatchersProvider;

    public final Provider appDatabaseProvider;

    public final Provider downloadManagerHelperProvider;

    public final Provider modFileImporterProvider;

    public final Provider repositoryProvider;

    public final Provider credentialsProvider;

    public final Provider httpClientProvider;

    public final Provider gsonBuilderProvider;

    public final Provider modApiProvider;

    public final Provider remoteRepositoryProvider;

    /**
     * Assignment order does not matter, because providers read sibling fields only inside get(),
     * after construction ends. Each id must match its case in ServiceProvider, and every binding
     * here is memoized.
     */
    public SingletonComponent(
            ApplicationContextModule appModule) {
        this.appModule = appModule;
        this.dispatchersProvider = Memoizer.memoize(new ServiceProvider(this, 1));
        this.appDatabaseProvider = Memoizer.memoize(new ServiceProvider(this, 2));
        this.downloadManagerHelperProvider = Memoizer.memoize(new ServiceProvider(this, 3));
        this.modFileImporterProvider = Memoizer.memoize(new ServiceProvider(this, 4));
        this.repositoryProvider = Memoizer.memoize(new ServiceProvider(this, 0));
        this.credentialsProvider = Memoizer.memoize(new ServiceProvider(this, 8));
        this.httpClientProvider = Memoizer.memoize(new ServiceProvider(this, 7));
        this.gsonBuilderProvider = Memoizer.memoize(new ServiceProvider(this, 9));
        this.modApiProvider = Memoizer.memoize(new ServiceProvider(this, 6));
        this.remoteRepositoryProvider = Memoizer.memoize(new ServiceProvider(this, 5));
    }
}
