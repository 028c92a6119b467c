/*
 * Builds the container's auth, analytics, web-view and HTTP services, one per branch of invoke().
 * Many branches pull the services they depend on from the registry by key, with another
 * ServiceProvider as the fallback. The auth chain runs from kind 0 to kinds 9 and 10, from 9 to
 * 13, from 13 to the default branch, and from there to kind 2, which opens the data store. The
 * analytics chain runs from kind 8 to 3, from 3 to 11, and from 11 to kind 1. Kind 0 also starts
 * the wallet side by handing a WalletFunctionFactory and a fresh AuthManager holder to the
 * AuthManager, and kind 12 assembles the Ktor client on an OkHttp engine.
 */
package io.lanvira.di;

import analytics.ClientAnalyticsIdRepository;
import analytics.ClientAnalyticsIdRepositoryImpl;

import analyticspersistence.ClientAnalyticsIdDataStore;
import analyticspersistence.ClientAnalyticsIdDataStoreHolder;
import analyticspersistence.DataStoreFileSupplier;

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
import app.core.Logger;
import app.ixreren.WalletRpcHandler;
import app.ixreren.WebViewIxreRen;
import app.wallet.client.DispatchingProvider;
import app.webview.WalletWebView;

import authpersistence.AuthSessionDataStoreHolder;

import blocks.ConfigBlock;

import config.Environment;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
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

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import network.DefaultRequestConfig;

import registry.ServiceRegistry;

import scoped.HttpClientBlock;

import suppliers.EmptyPluginConfig;
import suppliers.PreferencesFileCheck;

/**
 * Builds one dependency of the container, chosen by {@code kind}.
 */
public final class ServiceProvider implements Function0 {
   /**
    * Selects the branch in invoke(). Values 0 to 13 have their own branches, and any other value
    * falls to the default branch, which builds the auth session data store.
    */
   public final int kind;
   /**
    * Source of the registry, context, web view, logger, app id and client settings that every
    * branch reads.
    */
   public final DependencyContainer container;

   public ServiceProvider(DependencyContainer container, int kind) {
       this.kind = kind;
       this.container = container;
   }

   @Override
   public final Object invoke() {
      DependencyContainer container = this.container;
      switch (this.kind) {
         case 0: {
            // A fresh holder per call. WalletFunctionFactory kind 4 and every factory derived from
            // it share this holder, and its element stays null until the return statement below
            // stores the AuthManager.
            Ref.ObjectRef authManagerHolder = new Ref.ObjectRef();
            HttpClient httpClient = container.httpClient();
            // Case 10 builds its own AuthRepository from the same client. The manager and the
            // refresh service therefore hold two separate repository instances.
            AuthRepository authRepository = new AuthRepository(httpClient);
            ServiceProvider stateProvider = new ServiceProvider(container, 9);
            ServiceRegistry registry = container.registry;
            AuthSessionStateHolder stateRepository = (AuthSessionStateHolder) registry.resolve("io.lanvira.auth.RealAuthStateRepository", stateProvider);
            Logger logger = container.logger();
            JwtDecoder jwtDecoder = new JwtDecoder();
            AuthRefreshService refreshService = (AuthRefreshService) registry.resolve("io.lanvira.auth.RealAuthRefreshService", new ServiceProvider(container, 10));
            // Kind 4 reaches the default branch of WalletFunctionFactory, which turns the
            // AuthManager it is given into an AuthenticatedUser.
            WalletFunctionFactory userFactory = new WalletFunctionFactory(container, authManagerHolder, 4);
            // The holder lets the lazily resolved providers reach the manager once it exists.
            return authManagerHolder.element = new AuthManager(authRepository, stateRepository, logger, jwtDecoder, refreshService, container.logger, userFactory);
         }
         case 1: {
            // Cases 1 and 2 follow one recipe. They differ only in the ConfigBlock number, the
            // DataStoreFileSupplier index and the tag, and those three values are all that separate
            // the analytics store from the auth session store.
            Context context = container.context;
            // The corruption handler calls this block for replacement data when the stored file
            // turns out to be corrupt, instead of failing the read.
            ConfigBlock block = new ConfigBlock(5);
            ReplaceFileCorruptionHandler corruptionHandler = new ReplaceFileCorruptionHandler(block);
            DataStoreFileSupplier fileSupplier = new DataStoreFileSupplier(context, 0);
            DataStore dataStore = DataStoreFiles.INSTANCE.open(corruptionHandler, new PreferencesFileCheck(1, fileSupplier));
            return new ClientAnalyticsIdDataStoreHolder(dataStore);
         }
         case 2: {
            Context context = container.context;
            ConfigBlock block = new ConfigBlock(9);
            ReplaceFileCorruptionHandler corruptionHandler = new ReplaceFileCorruptionHandler(block);
            DataStoreFileSupplier fileSupplier = new DataStoreFileSupplier(context, 1);
            DataStore dataStore = DataStoreFiles.INSTANCE.open(corruptionHandler, new PreferencesFileCheck(2, fileSupplier));
            return new AuthSessionDataStoreHolder(dataStore);
         }
         case 3: {
            // Resolved with kind 11 as the fallback, which in turn resolves the holder that kind 1
            // opens. The analytics file is therefore reached through kind 11 and then kind 1.
            ClientAnalyticsIdDataStore dataStore = (ClientAnalyticsIdDataStore) container.registry
                    .resolve("io.lanvira.analytics.persistence.RealClientAnalyticsIdDataStore", new ServiceProvider(container, 11));
            return new ClientAnalyticsIdRepository(dataStore);
         }
         case 4: {
            WalletWebView webView = container.webView;
            Logger logger = container.logger();
            ServiceProvider stateProvider = new ServiceProvider(container, 9);
            AuthSessionStateHolder stateRepository = (AuthSessionStateHolder) container.registry.resolve("io.lanvira.auth.RealAuthStateRepository", stateProvider);
            // Resolves the auth state repository with the same key and the same fallback, kind 9,
            // as kind 0 does.
            return new WebViewIxreRen(webView, logger, stateRepository);
         }
         case 5: {
            WalletWebView webView = container.webView;
            // AuthServiceFactory builds the other DispatchingProvider over an RpcClient with 0 as
            // the last argument, whereas this one wraps the web view with 1.
            return new DispatchingProvider(webView, container.logger(), 1);
         }
         case 6: {
            HttpClient httpClient = container.httpClient();
            Logger logger = container.logger();
            String appId = container.appId;
            return new AppConfigRepository(httpClient, appId, logger);
         }
         case 7: {
            // The auth handler comes from the container accessor, which builds it once through
            // case 4 from the web view and the state repository.
            WebViewIxreRen authHandler = container.webViewAuthHandler();
            Logger logger = container.logger();
            WalletWebView webView = container.webView;
            // This WalletRpcHandler comes from app.ixreren. It is a different class from the one
            // AuthServiceFactory builds from an RpcClient.
            return new WalletRpcHandler(authHandler, webView, logger);
         }
         case 8: {
            HttpClient httpClient = container.httpClient();
            Logger logger = container.logger();
            ServiceProvider repositoryProvider = new ServiceProvider(container, 3);
            // The analytics repository comes from the registry with kind 3 as the fallback. The
            // API wraps it together with the client and logger, and the impl wraps the API.
            ClientAnalyticsIdRepository repository = (ClientAnalyticsIdRepository) container.registry.resolve("io.lanvira.analytics.ClientAnalyticsIdRepository", repositoryProvider);
            ClientAnalyticsIdApi api = new ClientAnalyticsIdApi(httpClient, logger, repository);
            return new ClientAnalyticsIdRepositoryImpl(api);
         }
         case 9: {
            // This key differs from the RealAuthSessionDataStore key that kind 13 resolves. The
            // store is therefore reached through two registry lookups: from 9 to 13, then from 13
            // to the default branch.
            AuthSessionDataStore dataStore = (AuthSessionDataStore) container.registry.resolve("io.lanvira.auth.persistence.AuthSessionDataStore", new ServiceProvider(container, 13));
            return new AuthSessionStateHolder(dataStore);
         }
         case 10: {
            HttpClient httpClient = container.httpClient();
            AuthRepository authRepository = new AuthRepository(httpClient);
            return new AuthRefreshService(authRepository);
         }
         case 11: {
            ClientAnalyticsIdDataStoreHolder holder = (ClientAnalyticsIdDataStoreHolder) container.registry
                    .resolve("io.lanvira.analytics.persistence.ClientAnalyticsIdDataStoreHolder", new ServiceProvider(container, 1));
            return new ClientAnalyticsIdDataStore(holder);
         }
         case 12: {
            Environment environment = container.environment;
            Logger logger = container.logger();
            String appId = container.appId;
            String clientId = container.appClientId;
            String origin = container.packageName;
            HttpClientBlock loggerPluginBody = new HttpClientBlock(4, logger);
            // Turns the container logger into a client plugin named CustomLoggerPlugin, which is
            // installed below.
            ClientPlugin loggerPlugin = CreatePluginUtilsKt.createClientPlugin("CustomLoggerPlugin", new EmptyPluginConfig(11), loggerPluginBody);
            HttpClientConfig builder = new HttpClientConfig();
            // With expectSuccess on, Ktor throws a ResponseException for any response status of
            // 300 or above instead of returning it.
            builder.setExpectSuccess(true);
            builder.install(ContentNegotiationKt.getContentNegotiation(), new ConfigBlock(14));
            builder.install(Resources.INSTANCE, new ConfigBlock(23));
            builder.install(loggerPlugin, new ConfigBlock(23));
            // Environment, app id, client id and package name feed the DefaultRequest plugin,
            // which applies them to every request this client sends.
            DefaultRequestConfig defaultRequestConfig = new DefaultRequestConfig(environment, appId, clientId, origin, 0);
            builder.install(DefaultRequest.Plugin, new HttpClientBlock(9, defaultRequestConfig));
            builder.install(HttpTimeoutKt.getHttpTimeout(), new ConfigBlock(15));
            Function1 engineBlock = builder.getEngineConfig$ktor_client_core();
            OkHttpConfig optionsBuilder = new OkHttpConfig();
            // config and clientCacheSize are set before engineBlock runs. The block therefore sees
            // these values and can still change them before the OkHttpEngine is built from the
            // options.
            optionsBuilder.setConfig$ktor_client_okhttp(new ConfigBlock(25));
            optionsBuilder.setClientCacheSize(10);
            engineBlock.invoke(optionsBuilder);
            OkHttpEngine engine = new OkHttpEngine(optionsBuilder);
            HttpClient client = new HttpClient(engine, builder, true);
            // The element stored under Job.Key is cast to Job. A context without that element,
            // or with another type there, fails at this point.
            CoroutineContext.Element element = client.getCoroutineContext().get(Job.Key);
            // Release the engine when the client's job completes.
            ((Job) element).invokeOnCompletion(new HttpClientBlock(7, engine));
            return client;
         }
         case 13: {
            // Kind 14 has no case, so the fallback is the default branch. Its result is cast to
            // AuthSessionDataStore and returned as it is.
            return (AuthSessionDataStore) container.registry.resolve("io.lanvira.auth.persistence.RealAuthSessionDataStore", new ServiceProvider(container, 14));
         }
         default: {
            AuthSessionDataStoreHolder holder = (AuthSessionDataStoreHolder) container.registry
                    .resolve("io.lanvira.auth.persistence.AuthSessionDataStoreHolder", new ServiceProvider(container, 2));
            // The holder is resolved with kind 2, which opens the auth session file. The store
            // gets that DataStore, with Dispatchers.IO as its dispatcher.
            return new AuthSessionDataStore(holder.dataStore, Dispatchers.getIO());
         }
      }
   }
}
