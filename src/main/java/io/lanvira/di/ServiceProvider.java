package io.lanvira.di;

import analytics.ClientAnalyticsIdRepository;
import analytics.ClientAnalyticsIdRepositoryImpl;

import analyticspersistence.ClientAnalyticsIdDataStore;
import analyticspersistence.ClientAnalyticsIdDataStoreHolder;
import analyticspersistence.StringSupplier;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import app.auth.store.DataStoreFiles;

import api.AuthRepository;
import api.ClientAnalyticsIdApi;

import app.auth.store.AuthSessionDataStore;
import app.auth.wallet.AuthManager;
import app.auth.wallet.AuthSessionStateHolder;
import app.auth.wallet.JwtDecoder;
import app.auth.wallet.AuthRefreshService;
import app.config.AppConfigRepository;
import app.core.AppContext;
import app.ixreren.WalletRpcHandler;
import app.ixreren.WebViewIxreRen;
import app.wallet.client.DispatchingProvider;
import app.webview.WalletWebView;

import authpersistence.AuthSessionDataStoreHolder;

import blocks.ConfigBlock;

import config.Environment;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.okhttp.OkHttp;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.HttpTimeoutKt;
import io.ktor.client.plugins.api.ClientPlugin;
import io.ktor.client.plugins.api.CreatePluginUtilsKt;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;
import io.ktor.client.plugins.resources.Resources;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import network.EngineConfig;

import registry.ServiceRegistry;

import scoped.ScopedProvider;

import suppliers.TaggedFunction;
import suppliers.TaggedSupplier;

/**
 * Builds one dependency of the container, chosen by {@code kind}.
 */
public final class ServiceProvider implements Function0 {
   /**
    * Selects the branch in invoke(). Values 0 to 13 have their own branches, and any other value
    * falls to the default branch, which builds the auth session data store.
    */
   public final int kind;
   public final DependencyContainer container;

   public ServiceProvider(DependencyContainer container, int kind) {
       this.kind = kind;
       this.container = container;
   }

   /**
    * Each call builds new objects for its branch. The only shared state written here is the
    * holder's value in case 0.
    */
   @Override
   public final Object invoke() {
      DependencyContainer container = this.container;
      switch (this.kind) {
         case 0: {
            // The holder starts empty and is handed to userFactory before the manager exists.
            // Anything that reads it through AuthManagerProvider throws until the assignment at
            // the end of this branch has run.
            Ref.ObjectRef holder = new Ref.ObjectRef();
            HttpClient httpClient = container.httpClient();
            // Case 10 builds its own AuthRepository from the same client. The manager and the
            // refresh service therefore hold two separate repository instances.
            AuthRepository authRepository = new AuthRepository(httpClient);
            ServiceProvider stateProvider = new ServiceProvider(container, 9);
            ServiceRegistry registry = (ServiceRegistry) container.registry;
            AuthSessionStateHolder stateRepository = (AuthSessionStateHolder) registry.resolve("io.lanvira.auth.RealAuthStateRepository", stateProvider);
            AppContext managerDispatcher = container.dispatcher();
            JwtDecoder handler = new JwtDecoder();
            // The refresh service comes from kind 10 under its own registry key. It does not reuse
            // authRepository from this branch.
            AuthRefreshService refreshService = (AuthRefreshService) registry.resolve("io.lanvira.auth.RealAuthRefreshService", new ServiceProvider(container, 10));
            // Kind 4 lands in the default branch of WalletFunctionFactory. That branch expects the
            // AuthManager as its argument and shares this holder with every factory it creates.
            WalletFunctionFactory userFactory = new WalletFunctionFactory(container, holder, 4);
            AppContext appContextHolder = container.logger;
            // The holder lets the lazily resolved providers reach the manager once it exists.
            return holder.element = new AuthManager(authRepository, stateRepository, managerDispatcher, handler, refreshService, appContextHolder, userFactory);
         }
         case 1: {
            // Cases 1 and 2 follow one recipe. They differ only in the ConfigBlock number, the
            // StringSupplier index and the tag, and those three values are all that separate the
            // analytics store from the auth session store.
            Context context = (Context) container.context;
            ConfigBlock block = new ConfigBlock(5);
            ReplaceFileCorruptionHandler configProvider = new ReplaceFileCorruptionHandler(block);
            StringSupplier fileSupplier = new StringSupplier(context, 0);
            DataStore handle = DataStoreFiles.INSTANCE.open(configProvider, new TaggedSupplier(1, fileSupplier));
            return new ClientAnalyticsIdDataStoreHolder(handle);
         }
         case 2: {
            Context context = (Context) container.context;
            ConfigBlock block = new ConfigBlock(9);
            ReplaceFileCorruptionHandler configProvider = new ReplaceFileCorruptionHandler(block);
            StringSupplier fileSupplier = new StringSupplier(context, 1);
            DataStore handle = DataStoreFiles.INSTANCE.open(configProvider, new TaggedSupplier(2, fileSupplier));
            return new AuthSessionDataStoreHolder(handle);
         }
         case 3: {
            // Chain for the analytics id: case 3 resolves the data store through kind 11, which
            // resolves its holder through kind 1.
            ClientAnalyticsIdDataStore dataStore = (ClientAnalyticsIdDataStore) ((ServiceRegistry) container.registry)
                    .resolve("io.lanvira.analytics.persistence.RealClientAnalyticsIdDataStore", new ServiceProvider(container, 11));
            return new ClientAnalyticsIdRepository(dataStore);
         }
         case 4: {
            WalletWebView webView = (WalletWebView) container.webView;
            AppContext dispatcher = container.dispatcher();
            ServiceProvider stateProvider = new ServiceProvider(container, 9);
            AuthSessionStateHolder stateRepository = (AuthSessionStateHolder) ((ServiceRegistry) container.registry).resolve("io.lanvira.auth.RealAuthStateRepository", stateProvider);
            return new WebViewIxreRen(webView, dispatcher, stateRepository);
         }
         case 5: {
            WalletWebView webView = (WalletWebView) container.webView;
            AppContext dispatcher = container.dispatcher();
            return new DispatchingProvider(webView, dispatcher, 1);
         }
         case 6: {
            // The app config repository is resolved under one key by each EmbeddedWalletManager
            // branch in AuthServiceFactory.
            HttpClient httpClient = container.httpClient();
            AppContext dispatcher = container.dispatcher();
            String appId = container.appId;
            return new AppConfigRepository(httpClient, appId, dispatcher);
         }
         case 7: {
            // The auth handler comes from the container accessor, which builds it once through
            // case 4 from the web view and the state repository.
            WebViewIxreRen authHandler = container.webViewAuthHandler();
            AppContext dispatcher = container.dispatcher();
            WalletWebView webView = (WalletWebView) container.webView;
            return new WalletRpcHandler(authHandler, webView, dispatcher);
         }
         case 8: {
            HttpClient httpClient = container.httpClient();
            AppContext dispatcher = container.dispatcher();
            // The repository comes from kind 3, so this branch also pulls in the chain through
            // kinds 11 and 1.
            ServiceProvider repositoryProvider = new ServiceProvider(container, 3);
            ClientAnalyticsIdRepository repository = (ClientAnalyticsIdRepository) ((ServiceRegistry) container.registry).resolve("io.lanvira.analytics.ClientAnalyticsIdRepository", repositoryProvider);
            ClientAnalyticsIdApi api = new ClientAnalyticsIdApi(httpClient, dispatcher, repository);
            return new ClientAnalyticsIdRepositoryImpl(api);
         }
         case 9: {
            // The session store is reached through two registry keys. Case 9 asks for
            // AuthSessionDataStore via kind 13, kind 13 asks for RealAuthSessionDataStore via the
            // default branch, and that branch gets its holder via kind 2.
            AuthSessionDataStore dataStore = (AuthSessionDataStore) ((ServiceRegistry) container.registry).resolve("io.lanvira.auth.persistence.AuthSessionDataStore", new ServiceProvider(container, 13));
            return new AuthSessionStateHolder(dataStore);
         }
         case 10: {
            HttpClient httpClient = container.httpClient();
            AuthRepository authRepository = new AuthRepository(httpClient);
            return new AuthRefreshService(authRepository);
         }
         case 11: {
            ClientAnalyticsIdDataStoreHolder holder = (ClientAnalyticsIdDataStoreHolder) ((ServiceRegistry) container.registry)
                    .resolve("io.lanvira.analytics.persistence.ClientAnalyticsIdDataStoreHolder", new ServiceProvider(container, 1));
            return new ClientAnalyticsIdDataStore(holder);
         }
         case 12: {
            // Builds the shared HTTP client. Plugins are installed first, then the engine options
            // are filled in, then the client is created from both.
            Environment config = container.environment;
            AppContext dispatcher = container.dispatcher();
            String appId = container.appId;
            String clientId = container.appClientId;
            String origin = container.packageName;
            ScopedProvider loggerScope = new ScopedProvider(4, dispatcher);
            ClientPlugin loggerPlugin = CreatePluginUtilsKt.createClientPlugin("CustomLoggerPlugin", new TaggedFunction(11), loggerScope);
            HttpClientConfig builder = new HttpClientConfig();
            builder.setExpectSuccess(true);
            builder.install(ContentNegotiationKt.getContentNegotiation(), new ConfigBlock(14));
            builder.install(Resources.INSTANCE, new ConfigBlock(23));
            builder.install(loggerPlugin, new ConfigBlock(23));
            EngineConfig engineConfig = new EngineConfig(config, appId, clientId, origin, 0);
            DefaultRequest.Plugin tag = DefaultRequest.Plugin;
            builder.install(tag, new ScopedProvider(9, engineConfig));
            builder.install(HttpTimeoutKt.getHttpTimeout(), new ConfigBlock(15));
            Function1 engineBlock = builder.getEngineConfig$ktor_client_core();
            Object defaults = OkHttp.INSTANCE;
            OkHttpConfig optionsBuilder = new OkHttpConfig();
            // config and clientCacheSize are set before engineBlock runs. The block therefore sees
            // these values and can still change them before the OkHttpEngine is built from the
            // options.
            optionsBuilder.setConfig$ktor_client_okhttp(new ConfigBlock(25));
            optionsBuilder.setClientCacheSize(10);
            engineBlock.invoke(optionsBuilder);
            OkHttpEngine engine = new OkHttpEngine(optionsBuilder);
            HttpClient client = new HttpClient(engine, builder, true);
            Job.Key key = Job.Key;
            // The element stored under Job.Key is cast to Job. A context without that element,
            // or with another type there, fails at this point.
            CoroutineContext.Element element = client.getCoroutineContext().get(key);
            // Release the engine when the client's job completes.
            ((Job) element).invokeOnCompletion(new ScopedProvider(7, engine));
            return client;
         }
         case 13: {
            // Only reached from case 9. It returns the store unchanged, under the key for the real
            // implementation.
            AuthSessionDataStore dataStore = (AuthSessionDataStore) ((ServiceRegistry) container.registry).resolve("io.lanvira.auth.persistence.RealAuthSessionDataStore", new ServiceProvider(container, 14));
            return dataStore;
         }
         default: {
            // Covers every kind above 13. Within these files it is reached through kind 14 from
            // case 13.
            AuthSessionDataStoreHolder holder = (AuthSessionDataStoreHolder) ((ServiceRegistry) container.registry)
                    .resolve("io.lanvira.auth.persistence.AuthSessionDataStoreHolder", new ServiceProvider(container, 2));
            CoroutineDispatcher factory = Dispatchers.getIO();
            return new AuthSessionDataStore(holder.dataStore, factory);
         }
      }
   }
}
