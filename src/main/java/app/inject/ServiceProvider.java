package app.inject;

import gsonadapters.DateStyle;
import gsonadapters.DateTypeAdapter;
import gsonadapters.TypeAdapterFactory;
import gsonadapters.TypeAdapters;
import gsonadapters.UtilDateStyle;

import app.ads.AppHelpers;

import android.content.Context;

import com.google.gson.LongSerializationPolicy;

import f.x.c.secrets.Secrets;

import fxc.dev.core.data.repository.LocalRepositoryImpl;
import fxc.dev.core.data.repository.RemoteRepositoryImpl;

import fxc.dev.core.data.source.local.AppDatabase;

import roomdb.Room;
import roomdb.RoomBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import gsonconfig.GsonConfig;
import gsonconfig.GsonConfigBuilder;
import gsonconfig.NamingStrategy;
import gsonconfig.NumberStrategy;

import httpclient.ClientBuilder;
import httpclient.HttpCache;
import httpclient.HttpClient;

import httputil.TimeoutUtil;

import httplogging.LoggingInterceptor;

import interceptors.CredentialInterceptor;
import interceptors.RequestIdInterceptor;

import shared.Excluder;

import converter.GsonConverterFactory;

import crypto.model.CipherCredentials;

import api.ModApi;

import dispatchers.AppDispatchers;

import app.io.DownloadManagerHelper;
import app.io.ModFileImporter;

import data.sqltypes.SqlTypeAdapters;

import provider.Provider;

/**
 * One Provider class serves ten bindings, selected by providerId. SingletonComponent memoizes each
 * one, so these bodies build the shared singletons.
 */
public final class ServiceProvider implements Provider {

  public final SingletonComponent singletonComponent;

  public final int providerId;

  public ServiceProvider(SingletonComponent singletonComponent, int providerId){
    this.singletonComponent = singletonComponent;
    this.providerId = providerId;
  }

  @Override
  public final Object get() {
    // Each id must match the one assigned in SingletonComponent; an unknown id throws
    // AssertionError.
    switch (this.providerId) {
      case 0: {
        // Dependencies come from the component's providers, so the repository shares the singleton
        // database and helpers instead of making new ones.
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
        Context context = singletonComponent.appModule.applicationContext;
        // A missing context fails here, before the database builder receives it.
        AppHelpers.checkNotNull(context);
        RoomBuilder builder = Room.databaseBuilder(context, AppDatabase.class, "AppDatabase");
        // With migrations not required and destructive fallback allowed, a schema version change
        // can wipe stored data rather than fail.
        builder.requireMigration = false;
        builder.allowDestructiveFallback = true;
        return (AppDatabase) builder.build();
      }
      case 3: {
        Context context = singletonComponent.appModule.applicationContext;
        AppHelpers.checkNotNull(context);
        return new DownloadManagerHelper(context);
      }
      case 4: {
        Context context = singletonComponent.appModule.applicationContext;
        AppHelpers.checkNotNull(context);
        return new ModFileImporter(context);
      }
      case 5: {
        AppDispatchers dispatchers = (AppDispatchers) singletonComponent.dispatchersProvider.get();
        ModApi api = (ModApi) singletonComponent.modApiProvider.get();
        return new RemoteRepositoryImpl(dispatchers, api);
      }
      case 6: {
        HttpClient client = (HttpClient) singletonComponent.httpClientProvider.get();
        GsonConfigBuilder gsonBuilder = (GsonConfigBuilder) singletonComponent.gsonBuilderProvider.get();
        // The base URL ends with a slash, as Retrofit requires for relative endpoint paths.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .baseUrl("https://api.example/melon/api/v1/");
        ArrayList factories = gsonBuilder.factories;
        int size = factories.size();
        ArrayList hierarchyFactories = gsonBuilder.hierarchyFactories;
        // Leaves room for up to three date factories; for example, 4 factories and 2 hierarchy
        // factories give a capacity of 9.
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // User factories are reversed so the last one registered is consulted first; the hierarchy
        // factories follow, also reversed.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        boolean supportsSqlTypes = SqlTypeAdapters.supportsSqlTypes;
        UtilDateStyle utilDateStyle = DateStyle.UTIL_DATE;
        int dateStyle = gsonBuilder.dateStyle;
        // A style of 2 means no date adapters are registered.
        if (dateStyle != 2) {
          int timeStyle = gsonBuilder.timeStyle;
          // A time style of 2 also skips the date adapters, so both styles must be set for any of
          // them to be added.
          if (timeStyle != 2) {
            TypeAdapterFactory dateFactory =
                TypeAdapters.newFactory(Date.class, new DateTypeAdapter(utilDateStyle, dateStyle, timeStyle, 0));
            TypeAdapterFactory timestampFactory;
            TypeAdapterFactory sqlDateFactory;
            // SQL date types get adapters only when the platform provides them; otherwise both
            // factories stay null and are never added.
            if (supportsSqlTypes) {
              DateStyle timestampStyle = SqlTypeAdapters.timestampStyle;
              DateTypeAdapter timestampAdapter = new DateTypeAdapter(timestampStyle, dateStyle, timeStyle, 0);
              timestampFactory = TypeAdapters.newFactory(timestampStyle.dateClass, timestampAdapter);
              DateStyle sqlDateStyle = SqlTypeAdapters.dateStyle;
              DateTypeAdapter sqlDateAdapter = new DateTypeAdapter(sqlDateStyle, dateStyle, timeStyle, 0);
              sqlDateFactory = TypeAdapters.newFactory(sqlDateStyle.dateClass, sqlDateAdapter);
            } else {
              timestampFactory = null;
              sqlDateFactory = null;
            }
            // Date factories go after every user and hierarchy factory in the list.
            allFactories.add(dateFactory);
            if (supportsSqlTypes) {
              allFactories.add(timestampFactory);
              allFactories.add(sqlDateFactory);
            }
          }
        }
        Excluder excluder = gsonBuilder.excluder;
        NamingStrategy namingStrategy = gsonBuilder.namingStrategy;
        HashMap instanceCreators = gsonBuilder.instanceCreators;
        // The builder is a memoized singleton, so its map is copied and later changes to the
        // builder do not reach this configuration.
        HashMap creatorsCopy = new HashMap<>(instanceCreators);
        boolean serializeNulls = gsonBuilder.serializeNulls;
        boolean complexMapKeys = gsonBuilder.complexMapKeys;
        LongSerializationPolicy longPolicy = gsonBuilder.longSerializationPolicy;
        new ArrayList<>(factories);
        new ArrayList<>(hierarchyFactories);
        NumberStrategy objectToNumberStrategy = gsonBuilder.objectToNumberStrategy;
        NumberStrategy numberToNumberStrategy = gsonBuilder.numberToNumberStrategy;
        LinkedList reflectionFilters = gsonBuilder.reflectionFilters;
        // Copied for the same reason as the instance creators.
        ArrayList filtersCopy = new ArrayList<>(reflectionFilters);
        GsonConfig gson = new GsonConfig(excluder, namingStrategy, creatorsCopy, serializeNulls, complexMapKeys,
            longPolicy, allFactories, objectToNumberStrategy, numberToNumberStrategy, filtersCopy);
        // Requests go through the shared client from case 7, so they get its cache, interceptors
        // and timeouts.
        Object api = retrofitBuilder.addConverterFactory(new GsonConverterFactory(gson)).client(client).build()
            .create(ModApi.class);
        return (ModApi) api;
      }
      case 7: {
        Context context = singletonComponent.appModule.applicationContext;
        AppHelpers.checkNotNull(context);
        RequestIdInterceptor requestIdInterceptor = new RequestIdInterceptor();
        CipherCredentials credentials = (CipherCredentials) singletonComponent.credentialsProvider.get();
        CredentialInterceptor credentialInterceptor = new CredentialInterceptor(credentials);
        File cacheDir = context.getCacheDir();
        // The response cache lives in the app's cache directory, which the system may clear at any
        // time.
        HttpCache cache = new HttpCache(cacheDir);
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        // The interceptor stays in the chain but logs nothing at level NONE.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE;
        ClientBuilder clientBuilder = new ClientBuilder();
        clientBuilder.cache = cache;
        // Added in this order; if the chain runs in list order, the logger sees the headers set by
        // the first two.
        clientBuilder.interceptors.add(requestIdInterceptor);
        clientBuilder.interceptors.add(credentialInterceptor);
        clientBuilder.interceptors.add(loggingInterceptor);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // 30000 ms, which is 30 s each for connect, write and read.
        clientBuilder.connectTimeoutMillis = TimeoutUtil.toMillis(30000L, unit);
        clientBuilder.writeTimeoutMillis = TimeoutUtil.toMillis(30000L, unit);
        clientBuilder.readTimeoutMillis = TimeoutUtil.toMillis(30000L, unit);
        return new HttpClient(clientBuilder);
      }
      case 8: {
        // A new pair is built on each call; the memoized provider in SingletonComponent keeps one
        // shared instance.
        Secrets secrets = new Secrets();
        String iv = secrets.getiv("f.x.c.secrets");
        String secret = secrets.getsecret("f.x.c.secrets");
        return new CipherCredentials(iv, secret);
      }
      case 9:
        return new GsonConfigBuilder();
      default: {
        int id = this.providerId;
        throw new AssertionError(id);
      }
    }
  }

}
