package app.ixreren;

/** Whether the current user's wallet is connected in the iframe. */
public interface ConnectionState {
}
