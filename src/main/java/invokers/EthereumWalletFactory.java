/*
 * A Function1 that forwards each call to the wrapped factory, passing the wallet details through
 * and returning whatever the factory builds.
 */
package invokers;

import kotlin.jvm.functions.Function1;

/** Kind 22: the Ethereum wallet factory handed to the user; it builds a wallet from its details. */
public final class EthereumWalletFactory implements Function1 {
   public final int kind;
   public final Function1 factory;

   public EthereumWalletFactory(int kind, Function1 factory) {
      this.kind = kind;
      this.factory = factory;
   }

   @Override
   public final Object invoke(Object details) {
      return factory.invoke(details);
   }
}
