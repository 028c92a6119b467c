package tagged;

import kotlin.jvm.functions.Function1;

/** Kind 27: the Solana wallet factory handed to the user; it builds a wallet from its details. */
public final class SolanaWalletFactory implements Function1 {
   public final int kind;
   public final Function1 factory;

   public SolanaWalletFactory(int kind, Function1 factory) {
      this.kind = kind;
      this.factory = factory;
   }

   @Override
   public final Object invoke(Object details) {
      return factory.invoke(details);
   }
}
