package app.ixreren;

/** The outcome of an iframe request: {@link Success} with the reply, or {@link Error}. */
public interface WalletResult {
}
