/*
 * Common getters shared by embedded Ethereum and Solana wallet accounts.
 */
package auth.model;

public interface EmbeddedWalletAccount extends LinkedAccount {

    String getId();

    String getAddress();

    String getChainId();

    int getHdWalletIndex();

    String getRecoveryMethod();

    String getWalletVersion();
}
