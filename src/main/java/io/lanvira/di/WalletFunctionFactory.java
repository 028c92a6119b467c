package io.lanvira.di;

import app.auth.wallet.AuthManager;
import app.auth.wallet.AuthenticatedUser;
import app.core.AppContext;
import app.solana.SolanaMessageSigner;
import app.solana.SolanaWallet;
import app.wallet.embedded.EmbeddedWalletDetails;
import app.wallet.embedded.EmbeddedWalletManager;
import app.wallet.ethereum.EmbeddedEthereumRpcProvider;
import app.wallet.ethereum.EthereumWallet;

import invokers.IndexedInvoker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import registry.ServiceRegistry;

import tagged.TaggedInvoker;

/**
 * Builds the wallet objects that need an argument, chosen by {@code kind}.
 */
public final class WalletFunctionFactory implements Function1 {
   /**
    * Kinds 0 to 3 take an EmbeddedWalletDetails as p1, and any other kind takes the AuthManager. Passing
    * the wrong type raises a ClassCastException at the cast.
    */
   public final int kind;
   public final DependencyContainer container;
   /**
    * Every factory built here receives this same holder, so all of them read the one auth manager
    * stored by ServiceProvider.
    */
   public final Ref.ObjectRef state;

   public WalletFunctionFactory(DependencyContainer container, Ref.ObjectRef state, int kind) {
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
            EmbeddedWalletDetails request = (EmbeddedWalletDetails) p1;
            Ref.ObjectRef state = this.state;
            DependencyContainer container = this.container;
            WalletFunctionFactory sessionFactory = new WalletFunctionFactory(container, state, 2);
            EthereumWallet provider = new EthereumWallet(request, sessionFactory);
            return provider;
         }
         case 1: {
            EmbeddedWalletDetails request = (EmbeddedWalletDetails) p1;
            Ref.ObjectRef state = this.state;
            DependencyContainer container = this.container;
            WalletFunctionFactory sessionFactory = new WalletFunctionFactory(container, state, 3);
            SolanaWallet provider = new SolanaWallet(request, sessionFactory);
            return provider;
         }
         case 2: {
            EmbeddedWalletDetails request = (EmbeddedWalletDetails) p1;
            DependencyContainer container = this.container;
            ServiceRegistry registry = (ServiceRegistry) container.registry;
            Ref.ObjectRef state = this.state;
            // The primary and secondary sessions resolve the wallet manager under the same key but
            // with different providers, kind 5 here and kind 4 for the secondary. The default
            // branch uses kind 0.
            EmbeddedWalletManager walletManager = (EmbeddedWalletManager) registry.resolve("io.lanvira.wallet.EmbeddedWalletManager", new AuthServiceFactory(container, state, 5));
            AppContext dispatcher = container.dispatcher();
            return new EmbeddedEthereumRpcProvider(request, walletManager, dispatcher);
         }
         case 3: {
            EmbeddedWalletDetails request = (EmbeddedWalletDetails) p1;
            DependencyContainer container = this.container;
            ServiceRegistry registry = (ServiceRegistry) container.registry;
            Ref.ObjectRef state = this.state;
            EmbeddedWalletManager walletManager = (EmbeddedWalletManager) registry.resolve("io.lanvira.wallet.EmbeddedWalletManager", new AuthServiceFactory(container, state, 4));
            AppContext dispatcher = container.dispatcher();
            return new SolanaMessageSigner(request, walletManager, dispatcher);
         }
         default: {
            // Reached with the manager that ServiceProvider case 0 has just built. The wallet
            // manager's own providers can therefore be created before the holder is filled.
            AuthManager authManager = (AuthManager) p1;
            Ref.ObjectRef state = this.state;
            DependencyContainer container = this.container;
            WalletFunctionFactory primaryFactory = new WalletFunctionFactory(container, state, 0);
            IndexedInvoker primaryInvoker = new IndexedInvoker(22, primaryFactory);
            TaggedInvoker secondaryInvoker = new TaggedInvoker(27, new WalletFunctionFactory(container, state, 1));
            AuthServiceFactory walletManagerProvider = new AuthServiceFactory(container, state, 0);
            EmbeddedWalletManager walletManager = (EmbeddedWalletManager) ((ServiceRegistry) container.registry).resolve("io.lanvira.wallet.EmbeddedWalletManager", walletManagerProvider);
            AppContext dispatcher = container.dispatcher();
            return new AuthenticatedUser(authManager, primaryInvoker, secondaryInvoker, walletManager, dispatcher);
         }
      }
   }
}
