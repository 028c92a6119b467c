package io.lanvira.di;

import analytics.ClientAnalyticsIdRepository;
import analytics.ClientAnalyticsIdRepositoryImpl;

import analyticspersistence.ClientAnalyticsIdDataStore;
import analyticspersistence.ClientAnalyticsIdDataStoreHolder;
import analyticspersistence.StringSupplier;

import android.content.Context;

import api.AuthRepository;
import api.ClientAnalyticsIdApi;

import appconfig.AppConfigRepository;

import appcontext.AppContextHolder;

import auth.AuthManager;
import auth.RealAuthRefreshService;
import auth.RealAuthStateRepository;

import authpersistence.AuthSessionDataStore;
import authpersistence.AuthSessionDataStoreHolder;

import blocks.ConfigBlock;

import cache.CacheKeys;

import clientplugins.ClientKeys;

import coroutine.CompletableDeferred;
import coroutine.CoroutineConfig;

import coroutinecontext.Deferred;

import dispatch.DispatcherProvider;

import engine.EngineBuilder;
import engine.EngineClient;

import engineoptions.EngineOptions;
import engineoptions.EngineOptionsBuilder;

import factories.ScopedFactory;

import functions.Provider;

import handlers.IndexedHandler;

import indexed.IndexedFactory;

import logging.LoggerPlugin;

import network.ApiHttpClient;
import network.ClientConfig;
import network.EngineConfig;
import network.HttpClient;

import pluginsupport.PluginFactory;

import plugins.ConfigKeys;
import plugins.PlatformDefaults;
import plugins.TransportKeys;

import providerconfig.ConfigProvider;

import providers.DispatchingProvider;

import registry.ServiceRegistry;

import request.RequestTag;

import runtime.AuthManagerHolder;

import scoped.ScopedProvider;

import storage.ProviderFactory;
import storage.ProviderHandle;

import suppliers.TaggedFunction;
import suppliers.TaggedSupplier;

import web.WebViewHost;

import webbridge.WebViewAuthHandler;
import webbridge.WebViewMessageHandler;

/**
 * Builds one dependency of the container, chosen by {@code kind}.
 */
public final class ServiceProvider implements Provider {
   /**
    * Selects the branch in provide(). Values 0 to 13 have their own branches, and any other value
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
   public final Object provide() {
      DependencyContainer container = this.container;
      switch (this.kind) {
         case 0: {
            // The holder starts empty and is handed to userFactory before the manager exists.
            // Anything that reads it through AuthManagerProvider throws until the assignment at
            // the end of this branch has run.
            AuthManagerHolder holder = new AuthManagerHolder();
            HttpClient httpClient = container.httpClient();
            DispatcherProvider dispatcher = container.dispatcher();
            ScopedFactory factory = new ScopedFactory(13);
            DispatcherProvider scopedDispatcher = container.dispatcher();
            ScopedFactory scopedFactory = new ScopedFactory(14, scopedDispatcher);
            // Case 10 builds its own AuthRepository from the same arguments. The manager and the
            // refresh service therefore hold two separate repository instances.
            AuthRepository authRepository = new AuthRepository(httpClient, dispatcher, factory, scopedFactory, 3);
            ServiceProvider stateProvider = new ServiceProvider(container, 9);
            ServiceRegistry registry = (ServiceRegistry) container.registry;
            RealAuthStateRepository stateRepository = (RealAuthStateRepository) registry.resolve("io.lanvira.auth.RealAuthStateRepository", stateProvider);
            DispatcherProvider managerDispatcher = container.dispatcher();
            IndexedHandler handler = new IndexedHandler(12);
            // The refresh service comes from kind 10 under its own registry key. It does not reuse
            // authRepository from this branch.
            RealAuthRefreshService refreshService = (RealAuthRefreshService) registry.resolve("io.lanvira.auth.RealAuthRefreshService", new ServiceProvider(container, 10));
            // Kind 4 lands in the default branch of WalletFunctionFactory. That branch expects the
            // AuthManager as its argument and shares this holder with every factory it creates.
            WalletFunctionFactory userFactory = new WalletFunctionFactory(container, holder, 4);
            AppContextHolder appContextHolder = (AppContextHolder) container.appContextHolder;
            // The holder lets the lazily resolved providers reach the manager once it exists.
            return holder.value = new AuthManager(authRepository, stateRepository, managerDispatcher, handler, refreshService, appContextHolder, userFactory);
         }
         case 1: {
            // Cases 1 and 2 follow one recipe. They differ only in the ConfigBlock number, the
            // StringSupplier index and the tag, and those three values are all that separate the
            // analytics store from the auth session store.
            Context context = (Context) container.context;
            ConfigBlock block = new ConfigBlock(5);
            ConfigProvider configProvider = new ConfigProvider(22, block);
            StringSupplier fileSupplier = new StringSupplier(context, 0);
            ProviderHandle handle = ProviderFactory.create(configProvider, new TaggedSupplier(1, fileSupplier));
            return new ClientAnalyticsIdDataStoreHolder(handle);
         }
         case 2: {
            Context context = (Context) container.context;
            ConfigBlock block = new ConfigBlock(9);
            ConfigProvider configProvider = new ConfigProvider(22, block);
            StringSupplier fileSupplier = new StringSupplier(context, 1);
            ProviderHandle handle = ProviderFactory.create(configProvider, new TaggedSupplier(2, fileSupplier));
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
            WebViewHost webView = (WebViewHost) container.webView;
            DispatcherProvider dispatcher = container.dispatcher();
            ServiceProvider stateProvider = new ServiceProvider(container, 9);
            RealAuthStateRepository stateRepository = (RealAuthStateRepository) ((ServiceRegistry) container.registry).resolve("io.lanvira.auth.RealAuthStateRepository", stateProvider);
            return new WebViewAuthHandler(webView, dispatcher, stateRepository);
         }
         case 5: {
            WebViewHost webView = (WebViewHost) container.webView;
            DispatcherProvider dispatcher = container.dispatcher();
            return new DispatchingProvider(webView, dispatcher, 1);
         }
         case 6: {
            // The app config repository is resolved under one key by each EmbeddedWalletManager
            // branch in AuthServiceFactory.
            HttpClient httpClient = container.httpClient();
            DispatcherProvider dispatcher = container.dispatcher();
            String appId = container.appId;
            return new AppConfigRepository(httpClient, appId, dispatcher);
         }
         case 7: {
            // The auth handler comes from the container accessor here, while case 4 builds one
            // from the web view and the state repository.
            WebViewAuthHandler authHandler = container.webViewAuthHandler();
            DispatcherProvider dispatcher = container.dispatcher();
            WebViewHost webView = (WebViewHost) container.webView;
            return new WebViewMessageHandler(authHandler, webView, dispatcher);
         }
         case 8: {
            HttpClient httpClient = container.httpClient();
            DispatcherProvider dispatcher = container.dispatcher();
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
            return new RealAuthStateRepository(dataStore);
         }
         case 10: {
            HttpClient httpClient = container.httpClient();
            DispatcherProvider dispatcher = container.dispatcher();
            ScopedFactory factory = new ScopedFactory(13);
            DispatcherProvider scopedDispatcher = container.dispatcher();
            ScopedFactory scopedFactory = new ScopedFactory(14, scopedDispatcher);
            AuthRepository authRepository = new AuthRepository(httpClient, dispatcher, factory, scopedFactory, 3);
            return new RealAuthRefreshService(authRepository);
         }
         case 11: {
            ClientAnalyticsIdDataStoreHolder holder = (ClientAnalyticsIdDataStoreHolder) ((ServiceRegistry) container.registry)
                    .resolve("io.lanvira.analytics.persistence.ClientAnalyticsIdDataStoreHolder", new ServiceProvider(container, 1));
            return new ClientAnalyticsIdDataStore(holder);
         }
         case 12: {
            // Builds the shared HTTP client. Plugins are installed first, then the engine options
            // are filled in, then the client is created from both.
            ClientConfig config = (ClientConfig) container.config;
            DispatcherProvider dispatcher = container.dispatcher();
            String appId = container.appId;
            String clientId = container.clientId;
            String origin = (String) container.origin;
            ScopedProvider loggerScope = new ScopedProvider(4, dispatcher);
            LoggerPlugin loggerPlugin = PluginFactory.create("CustomLoggerPlugin", new TaggedFunction(11), loggerScope);
            EngineBuilder builder = new EngineBuilder();
            builder.enabled = true;
            builder.install(ConfigKeys.KEY, new ConfigBlock(14));
            builder.install(CacheKeys.PLUGIN, new ConfigBlock(23));
            builder.install(loggerPlugin, new ConfigBlock(23));
            EngineConfig engineConfig = new EngineConfig(config, appId, clientId, origin, 0);
            RequestTag tag = PlatformDefaults.TAG;
            builder.install(TransportKeys.KEY, new ScopedProvider(9, engineConfig));
            builder.install(ClientKeys.KEY, new ConfigBlock(15));
            ConfigBlock engineBlock = (ConfigBlock) builder.engineConfig;
            Object defaults = EngineOptions.DEFAULT;
            EngineOptionsBuilder optionsBuilder = new EngineOptionsBuilder();
            // configure and threadCount are set before engineBlock runs. The block therefore sees
            // these values and can still change them before EngineOptions is built from the
            // builder.
            optionsBuilder.configure = new ConfigBlock(25);
            optionsBuilder.threadCount = 10;
            engineBlock.invoke(optionsBuilder);
            EngineOptions engine = new EngineOptions(optionsBuilder);
            EngineClient client = new EngineClient(engine, builder);
            CoroutineConfig key = CoroutineConfig.KEY;
            // The element stored under CoroutineConfig.KEY is cast to CompletableDeferred. A
            // context without that element, or with another type there, fails at this point.
            Deferred element = client.coroutineContext.get(key);
            // Release the engine when the client's job completes.
            ((CompletableDeferred) element).invokeOnCompletion(new ScopedProvider(7, engine));
            return new ApiHttpClient(client);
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
            IndexedFactory factory = new IndexedFactory(0);
            return new AuthSessionDataStore(holder, factory);
         }
      }
   }
}
