/*
 * Assembles the embedded wallet manager and the objects beneath it, each branch of invoke()
 * building one object from the container's shared services. Kinds 0, 4 and 5 head three parallel
 * trees. Each manager branch wires its own RPC handler, AuthManager lookup and dispatching
 * provider branches, and these create signer branches that ask the registry for the AuthManager
 * through an AuthManagerProvider. The parts that need the AuthManager are wrapped in Lazy values
 * or passed on as factories, so building a manager does not itself read the holder.
 */
package io.lanvira.di;

import app.auth.wallet.AuthManager;
import app.auth.wallet.AuthSessionStateHolder;
import app.codec.LazyFactory;
import app.config.AppConfigRepository;
import app.core.Logger;
import app.ixreren.WebViewIxreRen;
import app.ixreren.WebViewSigner;
import app.wallet.client.DispatchingProvider;
import app.wallet.client.LazyPair;
import app.wallet.client.RpcClient;
import app.wallet.embedded.EmbeddedWalletManager;
import app.wallet.rpc.WalletRpcHandler;
import app.webview.WalletWebView;

import io.ktor.client.HttpClient;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import registry.ServiceRegistry;

/**
 * Builds the wallet and signing dependencies that need the auth manager, chosen by {@code kind}.
 */
public final class AuthServiceFactory implements Function0 {
   /**
    * Kinds fall into groups. 0, 4 and 5 build an EmbeddedWalletManager; 1, 8 and 11 build an
    * WalletRpcHandler; 2, 9 and 12 look up the AuthManager; 3, 10 and 13 wrap an RpcClient in a
    * DispatchingProvider; 6, 7, 14, 15, 16 and any higher value build a WebViewSigner.
    */
   public final int kind;
   /**
    * Supplies the registry, HTTP client, web view, logger and app id that the branches read.
    */
   public final DependencyContainer container;
   /**
    * Passed unchanged to every AuthServiceFactory and AuthManagerProvider this class creates, so a
    * whole tree of factories reads one AuthManager slot. ServiceProvider kind 0 fills that slot
    * after the AuthManager is constructed.
    */
   public final Ref.ObjectRef authManagerHolder;

   public AuthServiceFactory(DependencyContainer container, Ref.ObjectRef authManagerHolder, int kind) {
       this.kind = kind;
       this.container = container;
       this.authManagerHolder = authManagerHolder;
   }

   @Override
   public final Object invoke() {
      // Example for kind 0: its RPC wallet is kind 1, whose RpcClient gets signer kind 7, which
      // uses AuthManagerProvider kind 1. Its AuthManager lazy is kind 2, using provider kind 0.
      // Its RPC provider is kind 3, with signer kind 6 and provider kind 2. Kinds 4 and 5 repeat
      // this pattern with 8, 9, 10 and with 11, 12, 13.
      switch (this.kind) {
         case 0: {
            DependencyContainer container = this.container;
            Logger logger = container.logger();
            ServiceProvider stateProvider = new ServiceProvider(container, 9);
            ServiceRegistry registry = container.registry;
            // Resolved under the same key and with the same fallback, ServiceProvider kind 9, that
            // ServiceProvider kinds 0 and 4 use.
            AuthSessionStateHolder stateRepository = (AuthSessionStateHolder) registry.resolve("io.lanvira.auth.RealAuthStateRepository", stateProvider);
            WebViewIxreRen authHandler = container.webViewAuthHandler();
            Lazy messageHandler = LazyFactory.createSynchronizedLazy(new ServiceProvider(container, 7));
            // Kinds 1, 2 and 3 are only wrapped in Lazy values here and never called, so each
            // AuthManager lookup beneath them waits until its Lazy is read. Building the manager
            // therefore does not read the holder, which may still be empty.
            Lazy rpcWallet = LazyFactory.createSynchronizedLazy(new AuthServiceFactory(container, authManagerHolder, 1));
            LazyPair walletPair = new LazyPair(messageHandler, rpcWallet);
            // Kind 2 resolves the AuthManager under its registry key, with the holder-backed
            // provider as the fallback.
            Lazy authManager = LazyFactory.createSynchronizedLazy(new AuthServiceFactory(container, authManagerHolder, 2));
            // Resolved eagerly with ServiceProvider kind 6, which needs only the HTTP client, app
            // id and logger, none of them tied to the holder.
            AppConfigRepository appConfig = (AppConfigRepository) registry.resolve("io.lanvira.appconfig.AppConfigRepository", new ServiceProvider(container, 6));
            Lazy webViewProvider = LazyFactory.createSynchronizedLazy(new ServiceProvider(container, 5));
            Lazy rpcProvider = LazyFactory.createSynchronizedLazy(new AuthServiceFactory(container, authManagerHolder, 3));
            // As in walletPair, the web-view side comes first and the RPC side built from kind 3
            // comes second.
            LazyPair providerPair = new LazyPair(webViewProvider, rpcProvider);
            return new EmbeddedWalletManager(logger, stateRepository, authHandler, walletPair, authManager, appConfig, providerPair);
         }
         case 1: {
            DependencyContainer container = this.container;
            HttpClient httpClient = container.httpClient();
            // RpcClient gets the factory itself, not a signer, so the WebViewSigner and its
            // AuthManager lookup are built only when that factory is invoked.
            AuthServiceFactory signerProvider = new AuthServiceFactory(container, authManagerHolder, 7);
            RpcClient rpcClient = new RpcClient(httpClient, signerProvider, container.appId);
            return new WalletRpcHandler(rpcClient);
         }
         case 2: {
            ServiceRegistry registry = container.registry;
            // If the registry falls back on the provider while the holder is still empty, the
            // provider throws UninitializedPropertyAccessException.
            return (AuthManager) registry.resolve("io.lanvira.auth.AuthManager", new AuthManagerProvider(authManagerHolder, 0));
         }
         case 3: {
            DependencyContainer container = this.container;
            HttpClient httpClient = container.httpClient();
            AuthServiceFactory signerProvider = new AuthServiceFactory(container, authManagerHolder, 6);
            RpcClient rpcClient = new RpcClient(httpClient, signerProvider, container.appId);
            // ServiceProvider kind 5 builds the other DispatchingProvider, over the web view, with
            // 1 as the last argument.
            return new DispatchingProvider(rpcClient, container.logger(), 0);
         }
         // Same as case 0, built from kinds 8, 9 and 10. WalletFunctionFactory kind 3 uses it for
         // Solana wallet sessions.
         case 4: {
            DependencyContainer container = this.container;
            Logger logger = container.logger();
            ServiceProvider stateProvider = new ServiceProvider(container, 9);
            ServiceRegistry registry = container.registry;
            AuthSessionStateHolder stateRepository = (AuthSessionStateHolder) registry.resolve("io.lanvira.auth.RealAuthStateRepository", stateProvider);
            WebViewIxreRen authHandler = container.webViewAuthHandler();
            Lazy messageHandler = LazyFactory.createSynchronizedLazy(new ServiceProvider(container, 7));
            Lazy rpcWallet = LazyFactory.createSynchronizedLazy(new AuthServiceFactory(container, authManagerHolder, 8));
            LazyPair walletPair = new LazyPair(messageHandler, rpcWallet);
            Lazy authManager = LazyFactory.createSynchronizedLazy(new AuthServiceFactory(container, authManagerHolder, 9));
            AppConfigRepository appConfig = (AppConfigRepository) registry.resolve("io.lanvira.appconfig.AppConfigRepository", new ServiceProvider(container, 6));
            Lazy webViewProvider = LazyFactory.createSynchronizedLazy(new ServiceProvider(container, 5));
            Lazy rpcProvider = LazyFactory.createSynchronizedLazy(new AuthServiceFactory(container, authManagerHolder, 10));
            LazyPair providerPair = new LazyPair(webViewProvider, rpcProvider);
            return new EmbeddedWalletManager(logger, stateRepository, authHandler, walletPair, authManager, appConfig, providerPair);
         }
         // Same as case 0, built from kinds 11, 12 and 13. WalletFunctionFactory kind 2 uses it
         // for Ethereum wallet sessions.
         case 5: {
            DependencyContainer container = this.container;
            Logger logger = container.logger();
            ServiceProvider stateProvider = new ServiceProvider(container, 9);
            ServiceRegistry registry = container.registry;
            AuthSessionStateHolder stateRepository = (AuthSessionStateHolder) registry.resolve("io.lanvira.auth.RealAuthStateRepository", stateProvider);
            WebViewIxreRen authHandler = container.webViewAuthHandler();
            Lazy messageHandler = LazyFactory.createSynchronizedLazy(new ServiceProvider(container, 7));
            Lazy rpcWallet = LazyFactory.createSynchronizedLazy(new AuthServiceFactory(container, authManagerHolder, 11));
            LazyPair walletPair = new LazyPair(messageHandler, rpcWallet);
            Lazy authManager = LazyFactory.createSynchronizedLazy(new AuthServiceFactory(container, authManagerHolder, 12));
            AppConfigRepository appConfig = (AppConfigRepository) registry.resolve("io.lanvira.appconfig.AppConfigRepository", new ServiceProvider(container, 6));
            Lazy webViewProvider = LazyFactory.createSynchronizedLazy(new ServiceProvider(container, 5));
            Lazy rpcProvider = LazyFactory.createSynchronizedLazy(new AuthServiceFactory(container, authManagerHolder, 13));
            LazyPair providerPair = new LazyPair(webViewProvider, rpcProvider);
            return new EmbeddedWalletManager(logger, stateRepository, authHandler, walletPair, authManager, appConfig, providerPair);
         }
         case 6: {
            DependencyContainer container = this.container;
            WalletWebView webView = container.webView;
            // Kinds 6 and 7 differ only in the AuthManagerProvider kind, 2 here and 1 there, and
            // that provider returns the same holder value for either.
            AuthManagerProvider authManagerProvider = new AuthManagerProvider(authManagerHolder, 2);
            AuthManager authManager = (AuthManager) container.registry.resolve("io.lanvira.auth.AuthManager", authManagerProvider);
            // The signer holds the AuthManager resolved at this call, so invoking kind 6 before
            // the AuthManager is stored can throw instead of returning a signer.
            return new WebViewSigner(webView, authManager);
         }
         case 7: {
            DependencyContainer container = this.container;
            WalletWebView webView = container.webView;
            AuthManagerProvider authManagerProvider = new AuthManagerProvider(authManagerHolder, 1);
            AuthManager authManager = (AuthManager) container.registry.resolve("io.lanvira.auth.AuthManager", authManagerProvider);
            return new WebViewSigner(webView, authManager);
         }
         case 8: {
            DependencyContainer container = this.container;
            HttpClient httpClient = container.httpClient();
            // Kind 17 has no case of its own and reaches the default branch, which builds a signer
            // like kinds 6 and 7.
            AuthServiceFactory signerProvider = new AuthServiceFactory(container, authManagerHolder, 17);
            RpcClient rpcClient = new RpcClient(httpClient, signerProvider, container.appId);
            return new WalletRpcHandler(rpcClient);
         }
         case 9: {
            ServiceRegistry registry = container.registry;
            // The Solana tree's AuthManager lookup, built like kind 2. Kind 12 is the Ethereum
            // tree's lookup.
            return (AuthManager) registry.resolve("io.lanvira.auth.AuthManager", new AuthManagerProvider(authManagerHolder, 4));
         }
         case 10: {
            DependencyContainer container = this.container;
            HttpClient httpClient = container.httpClient();
            // Signer kind 16 uses AuthManagerProvider kind 8, while the default branch reached
            // from kind 8 uses kind 7.
            AuthServiceFactory signerProvider = new AuthServiceFactory(container, authManagerHolder, 16);
            RpcClient rpcClient = new RpcClient(httpClient, signerProvider, container.appId);
            return new DispatchingProvider(rpcClient, container.logger(), 0);
         }
         case 11: {
            DependencyContainer container = this.container;
            HttpClient httpClient = container.httpClient();
            // In the Ethereum tree, handler kind 11 takes signer kind 15 and provider kind 13
            // takes signer kind 14. This mirrors kind 1 with 7 and kind 3 with 6.
            AuthServiceFactory signerProvider = new AuthServiceFactory(container, authManagerHolder, 15);
            RpcClient rpcClient = new RpcClient(httpClient, signerProvider, container.appId);
            return new WalletRpcHandler(rpcClient);
         }
         case 12: {
            ServiceRegistry registry = container.registry;
            return (AuthManager) registry.resolve("io.lanvira.auth.AuthManager", new AuthManagerProvider(authManagerHolder, 3));
         }
         case 13: {
            DependencyContainer container = this.container;
            HttpClient httpClient = container.httpClient();
            AuthServiceFactory signerProvider = new AuthServiceFactory(container, authManagerHolder, 14);
            RpcClient rpcClient = new RpcClient(httpClient, signerProvider, container.appId);
            return new DispatchingProvider(rpcClient, container.logger(), 0);
         }
         case 14: {
            DependencyContainer container = this.container;
            WalletWebView webView = container.webView;
            AuthManagerProvider authManagerProvider = new AuthManagerProvider(authManagerHolder, 6);
            AuthManager authManager = (AuthManager) container.registry.resolve("io.lanvira.auth.AuthManager", authManagerProvider);
            return new WebViewSigner(webView, authManager);
         }
         case 15: {
            DependencyContainer container = this.container;
            WalletWebView webView = container.webView;
            AuthManagerProvider authManagerProvider = new AuthManagerProvider(authManagerHolder, 5);
            AuthManager authManager = (AuthManager) container.registry.resolve("io.lanvira.auth.AuthManager", authManagerProvider);
            return new WebViewSigner(webView, authManager);
         }
         case 16: {
            DependencyContainer container = this.container;
            WalletWebView webView = container.webView;
            AuthManagerProvider authManagerProvider = new AuthManagerProvider(authManagerHolder, 8);
            AuthManager authManager = (AuthManager) container.registry.resolve("io.lanvira.auth.AuthManager", authManagerProvider);
            return new WebViewSigner(webView, authManager);
         }
         // Reached by kind 17 from kind 8, and by any kind above 16 or below 0.
         default: {
            DependencyContainer container = this.container;
            WalletWebView webView = container.webView;
            AuthManagerProvider authManagerProvider = new AuthManagerProvider(authManagerHolder, 7);
            AuthManager authManager = (AuthManager) container.registry.resolve("io.lanvira.auth.AuthManager", authManagerProvider);
            return new WebViewSigner(webView, authManager);
         }
      }
   }
}
