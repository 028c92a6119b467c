package io.lanvira.di;

import auth.AuthManager;
import auth.UserSession;

import dispatch.DispatcherProvider;

import functions.Invoker;

import invokers.IndexedInvoker;

import primarywallet.PrimaryWalletProvider;
import primarywallet.PrimaryWalletSession;

import registry.ServiceRegistry;

import runtime.AuthManagerHolder;

import secondarywallet.SecondaryWalletProvider;
import secondarywallet.SecondaryWalletSession;

import tagged.TaggedInvoker;

import wallet.EmbeddedWalletManager;
import wallet.WalletRequest;

/**
 * Builds the wallet objects that need an argument, chosen by {@code kind}.
 */
public final class WalletFunctionFactory implements Invoker {
   /**
    * Kinds 0 to 3 take a WalletRequest as p1, and any other kind takes the AuthManager. Passing
    * the wrong type raises a ClassCastException at the cast.
    */
   public final int kind;
   public final DependencyContainer container;
   /**
    * Every factory built here receives this same holder, so all of them read the one auth manager
    * stored by ServiceProvider.
    */
   public final AuthManagerHolder state;

   public WalletFunctionFactory(DependencyContainer container, AuthManagerHolder state, int kind) {
       this.kind = kind;
       this.container = container;
       this.state = state;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (this.kind) {
         // Kind 0 pairs with kind 2 and kind 1 pairs with kind 3: each provider gets a factory
         // that builds its matching session per request.
         case 0: {
            WalletRequest request = (WalletRequest) p1;
            AuthManagerHolder state = this.state;
            DependencyContainer container = this.container;
            WalletFunctionFactory sessionFactory = new WalletFunctionFactory(container, state, 2);
            PrimaryWalletProvider provider = new PrimaryWalletProvider(request, sessionFactory);
            return provider;
         }
         case 1: {
            WalletRequest request = (WalletRequest) p1;
            AuthManagerHolder state = this.state;
            DependencyContainer container = this.container;
            WalletFunctionFactory sessionFactory = new WalletFunctionFactory(container, state, 3);
            SecondaryWalletProvider provider = new SecondaryWalletProvider(request, sessionFactory);
            return provider;
         }
         case 2: {
            WalletRequest request = (WalletRequest) p1;
            DependencyContainer container = this.container;
            ServiceRegistry registry = (ServiceRegistry) container.registry;
            AuthManagerHolder state = this.state;
            // The primary and secondary sessions resolve the wallet manager under the same key but
            // with different providers, kind 5 here and kind 4 for the secondary. The default
            // branch uses kind 0.
            EmbeddedWalletManager walletManager = (EmbeddedWalletManager) registry.resolve("io.lanvira.wallet.EmbeddedWalletManager", new AuthServiceFactory(container, state, 5));
            DispatcherProvider dispatcher = container.dispatcher();
            return new PrimaryWalletSession(request, walletManager, dispatcher);
         }
         case 3: {
            WalletRequest request = (WalletRequest) p1;
            DependencyContainer container = this.container;
            ServiceRegistry registry = (ServiceRegistry) container.registry;
            AuthManagerHolder state = this.state;
            EmbeddedWalletManager walletManager = (EmbeddedWalletManager) registry.resolve("io.lanvira.wallet.EmbeddedWalletManager", new AuthServiceFactory(container, state, 4));
            DispatcherProvider dispatcher = container.dispatcher();
            return new SecondaryWalletSession(request, walletManager, dispatcher);
         }
         default: {
            // Reached with the manager that ServiceProvider case 0 has just built. The wallet
            // manager's own providers can therefore be created before the holder is filled.
            AuthManager authManager = (AuthManager) p1;
            AuthManagerHolder state = this.state;
            DependencyContainer container = this.container;
            WalletFunctionFactory primaryFactory = new WalletFunctionFactory(container, state, 0);
            IndexedInvoker primaryInvoker = new IndexedInvoker(22, primaryFactory);
            TaggedInvoker secondaryInvoker = new TaggedInvoker(27, new WalletFunctionFactory(container, state, 1));
            AuthServiceFactory walletManagerProvider = new AuthServiceFactory(container, state, 0);
            EmbeddedWalletManager walletManager = (EmbeddedWalletManager) ((ServiceRegistry) container.registry).resolve("io.lanvira.wallet.EmbeddedWalletManager", walletManagerProvider);
            DispatcherProvider dispatcher = container.dispatcher();
            return new UserSession(authManager, primaryInvoker, secondaryInvoker, walletManager, dispatcher);
         }
      }
   }
}
