/*
 * Turns an AuthManager, or an embedded wallet's details, into the user and wallet objects built on
 * them. The default branch builds an AuthenticatedUser whose Ethereum and Solana wallet factories
 * wrap kinds 0 and 1. Those kinds build wallets from details and hand them kinds 2 and 3, which
 * build each wallet's RPC provider or message signer on the embedded wallet manager. Every factory
 * created here shares this instance's container and AuthManager holder.
 */
package io.lanvira.di;

import app.auth.wallet.AuthManager;
import app.auth.wallet.AuthenticatedUser;
import app.core.Logger;
import app.solana.SolanaMessageSigner;
import app.solana.SolanaWallet;
import app.wallet.embedded.EmbeddedWalletDetails;
import app.wallet.embedded.EmbeddedWalletManager;
import app.wallet.ethereum.EmbeddedEthereumRpcProvider;
import app.wallet.ethereum.EthereumWallet;

import invokers.EthereumWalletFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import registry.ServiceRegistry;

import tagged.SolanaWalletFactory;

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
   public final Ref.ObjectRef authManagerHolder;

   public WalletFunctionFactory(DependencyContainer container, Ref.ObjectRef authManagerHolder, int kind) {
       this.kind = kind;
       this.container = container;
       this.authManagerHolder = authManagerHolder;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (this.kind) {
         case 0: {
            EmbeddedWalletDetails details = (EmbeddedWalletDetails) p1;
            DependencyContainer container = this.container;
            // EthereumWallet receives kind 2 as a factory rather than a provider, so the embedded
            // wallet manager is resolved only when kind 2 is invoked with details.
            WalletFunctionFactory sessionFactory = new WalletFunctionFactory(container, authManagerHolder, 2);
            return new EthereumWallet(details, sessionFactory);
         }
         case 1: {
            EmbeddedWalletDetails details = (EmbeddedWalletDetails) p1;
            DependencyContainer container = this.container;
            // Kind 3 mirrors kind 2 for Solana, producing a message signer instead of an RPC
            // provider.
            WalletFunctionFactory sessionFactory = new WalletFunctionFactory(container, authManagerHolder, 3);
            return new SolanaWallet(details, sessionFactory);
         }
         case 2: {
            EmbeddedWalletDetails details = (EmbeddedWalletDetails) p1;
            DependencyContainer container = this.container;
            ServiceRegistry registry = container.registry;
            // The Ethereum and Solana sessions resolve the wallet manager under the same key but
            // with different providers, kind 5 here and kind 4 for the Solana one. The default
            // branch uses kind 0.
            EmbeddedWalletManager walletManager = (EmbeddedWalletManager) registry.resolve("io.lanvira.wallet.EmbeddedWalletManager", new AuthServiceFactory(container, authManagerHolder, 5));
            return new EmbeddedEthereumRpcProvider(details, walletManager, container.logger());
         }
         case 3: {
            EmbeddedWalletDetails details = (EmbeddedWalletDetails) p1;
            DependencyContainer container = this.container;
            ServiceRegistry registry = container.registry;
            EmbeddedWalletManager walletManager = (EmbeddedWalletManager) registry.resolve("io.lanvira.wallet.EmbeddedWalletManager", new AuthServiceFactory(container, authManagerHolder, 4));
            return new SolanaMessageSigner(details, walletManager, container.logger());
         }
         default: {
            // The AuthManager arrives as the argument rather than from the holder, so this branch
            // does not read the holder itself.
            AuthManager authManager = (AuthManager) p1;
            DependencyContainer container = this.container;
            EthereumWalletFactory ethereumWalletFactory = new EthereumWalletFactory(22, new WalletFunctionFactory(container, authManagerHolder, 0));
            SolanaWalletFactory solanaWalletFactory = new SolanaWalletFactory(27, new WalletFunctionFactory(container, authManagerHolder, 1));
            AuthServiceFactory walletManagerProvider = new AuthServiceFactory(container, authManagerHolder, 0);
            // Resolved eagerly through AuthServiceFactory kind 0, whose holder-dependent parts are
            // kept behind Lazy, so this call does not need the AuthManager stored yet.
            EmbeddedWalletManager walletManager = (EmbeddedWalletManager) container.registry.resolve("io.lanvira.wallet.EmbeddedWalletManager", walletManagerProvider);
            return new AuthenticatedUser(authManager, ethereumWalletFactory, solanaWalletFactory, walletManager, container.logger());
         }
      }
   }
}
