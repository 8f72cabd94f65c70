/*
 * Serves as the one factory behind SingletonComponent's providers: each instance carries a
 * providerId, and get switches on it to build one object, pulling that object's dependencies from
 * the component's other providers. The component wraps each instance in DoubleCheck, so each id is
 * built once and dependencies resolve lazily. For example, the first request for the local
 * repository (id 0) first builds the dispatchers, database, download helper and file importer
 * through their own providers.
 */
package app.inject;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.gson.GsonBuilder;

import dagger.internal.Preconditions;

import f.x.c.secrets.Secrets;

import fxc.dev.core.data.repository.LocalRepositoryImpl;
import fxc.dev.core.data.repository.RemoteRepositoryImpl;
import fxc.dev.core.data.source.local.AppDatabase;
import fxc.dev.core.data.source.remote.ModApi;
import fxc.dev.core.data.source.remote.interceptor.CredentialInterceptor;
import fxc.dev.core.data.source.remote.interceptor.RequestIdInterceptor;
import fxc.dev.core.utils.AppDispatchers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import crypto.model.CipherCredentials;

import app.io.DownloadManagerHelper;
import app.io.ModFileImporter;

public final class ServiceProvider implements Provider {

  public final SingletonComponent singletonComponent;

  /**
   * Picks the object get builds; valid values are 0 to 9, and any other value throws
   * AssertionError.
   */
  public final int providerId;

  public ServiceProvider(SingletonComponent singletonComponent, int providerId){
    this.singletonComponent = singletonComponent;
    this.providerId = providerId;
  }

  @Override
  public final Object get() {
    switch (this.providerId) {
      case 0: {
        AppDispatchers dispatchers = (AppDispatchers) singletonComponent.dispatchersProvider.get();
        AppDatabase database = (AppDatabase) singletonComponent.appDatabaseProvider.get();
        DownloadManagerHelper downloadManagerHelper =
            (DownloadManagerHelper) singletonComponent.downloadManagerHelperProvider.get();
        ModFileImporter modFileImporter = (ModFileImporter) singletonComponent.modFileImporterProvider.get();
        return new LocalRepositoryImpl(dispatchers, database, downloadManagerHelper, modFileImporter);
      }
      case 1:
        return new AppDispatchers();
      case 2: {
        Context context = singletonComponent.applicationContext;
        // Throws NullPointerException when the component was built with a null context, before
        // Room sees it.
        Preconditions.checkNotNullFromProvides(context);
        // Room uses this name for the database file, so renaming it opens a new, empty database
        // rather than the stored one.
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "AppDatabase");
        // When no migration covers a schema version change, Room drops and recreates the tables,
        // losing stored rows, instead of failing on open.
        builder.fallbackToDestructiveMigration(true);
        return (AppDatabase) builder.build();
      }
      case 3: {
        Context context = singletonComponent.applicationContext;
        Preconditions.checkNotNullFromProvides(context);
        return new DownloadManagerHelper(context);
      }
      case 4: {
        Context context = singletonComponent.applicationContext;
        Preconditions.checkNotNullFromProvides(context);
        return new ModFileImporter(context);
      }
      case 5: {
        AppDispatchers dispatchers = (AppDispatchers) singletonComponent.dispatchersProvider.get();
        ModApi api = (ModApi) singletonComponent.modApiProvider.get();
        return new RemoteRepositoryImpl(dispatchers, api);
      }
      case 6: {
        OkHttpClient client = (OkHttpClient) singletonComponent.httpClientProvider.get();
        GsonBuilder gsonBuilder = (GsonBuilder) singletonComponent.gsonBuilderProvider.get();
        // The base URL ends with a slash, as Retrofit requires for relative endpoint paths. The
        // setting "melon.api.baseUrl" points the app at another server (the stub server in runs
        // and tests).
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .baseUrl(System.getProperty("melon.api.baseUrl", "https://api.example/melon/api/v1/"));
        // Retrofit generates the ModApi implementation; responses are parsed by a Gson made from
        // the shared builder, and requests go through the shared OkHttp client with its
        // interceptors and cache.
        Object api = retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create())).client(client).build()
            .create(ModApi.class);
        return (ModApi) api;
      }
      case 7: {
        Context context = singletonComponent.applicationContext;
        Preconditions.checkNotNullFromProvides(context);
        RequestIdInterceptor requestIdInterceptor = new RequestIdInterceptor();
        CipherCredentials credentials = (CipherCredentials) singletonComponent.credentialsProvider.get();
        // The credentials come from their cached provider, so the secrets are read at most once
        // per component.
        CredentialInterceptor credentialInterceptor = new CredentialInterceptor(credentials);
        File cacheDir = context.getCacheDir();
        // The response cache holds 10 × 1024 × 1024 = 10,485,760 bytes in the app's cache
        // directory.
        Cache cache = new Cache(cacheDir, 10L * 1024 * 1024);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the logging interceptor in the chain but has it log nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.cache(cache);
        clientBuilder.addInterceptor(requestIdInterceptor);
        clientBuilder.addInterceptor(credentialInterceptor);
        // Interceptors run in the order added: request id first, then credentials, then logging,
        // so logging sees the request as the first two left it.
        clientBuilder.addInterceptor(loggingInterceptor);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // 30000 ms gives connect, write and read each a 30-second limit.
        clientBuilder.connectTimeout(30000L, unit);
        clientBuilder.writeTimeout(30000L, unit);
        clientBuilder.readTimeout(30000L, unit);
        return clientBuilder.build();
      }
      case 8: {
        Secrets secrets = new Secrets();
        // Both values are read with the same key string and go only into CipherCredentials, which
        // the credential interceptor receives.
        String iv = secrets.getiv("f.x.c.secrets");
        String secret = secrets.getsecret("f.x.c.secrets");
        return new CipherCredentials(iv, secret);
      }
      case 9:
        // This builder is shared through its cached provider with case 6, where the API's Gson is
        // created from it.
        return new GsonBuilder();
      default: {
        int id = this.providerId;
        // Reached only for an id outside 0 to 9; the id becomes the error message.
        throw new AssertionError(id);
      }
    }
  }

}
