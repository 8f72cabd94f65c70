/*
 * Builds the app-wide object graph from the application context. Each provider field is a
 * DoubleCheck-wrapped ServiceProvider with a fixed id, so the first get on a field builds its
 * object and later gets return that same object.
 */
package app.inject;

import android.content.Context;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** The app's singletons, each built once on first use. */
public final class SingletonComponent {
    public final Context applicationContext;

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

    public SingletonComponent(
            Context applicationContext) {
        this.applicationContext = applicationContext;
        // Creation order doesn't matter: ServiceProvider reaches the other fields only when get
        // runs, and nothing calls get before the constructor ends. Each id pairs a field with a
        // case in ServiceProvider.get, e.g. 0 is the local repository and 6 is the Retrofit API.
        this.dispatchersProvider = DoubleCheck.provider(new ServiceProvider(this, 1));
        this.appDatabaseProvider = DoubleCheck.provider(new ServiceProvider(this, 2));
        this.downloadManagerHelperProvider = DoubleCheck.provider(new ServiceProvider(this, 3));
        this.modFileImporterProvider = DoubleCheck.provider(new ServiceProvider(this, 4));
        this.repositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 0));
        this.credentialsProvider = DoubleCheck.provider(new ServiceProvider(this, 8));
        this.httpClientProvider = DoubleCheck.provider(new ServiceProvider(this, 7));
        this.gsonBuilderProvider = DoubleCheck.provider(new ServiceProvider(this, 9));
        this.modApiProvider = DoubleCheck.provider(new ServiceProvider(this, 6));
        this.remoteRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 5));
    }
}
