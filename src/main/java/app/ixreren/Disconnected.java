/*
 * Singleton state for no connected wallet; share INSTANCE, which prints as Disconnected.
 */
package app.ixreren;

/** No wallet is connected in the iframe. */
public final class Disconnected implements ConnectionState {
    public static final Disconnected INSTANCE = new Disconnected();

    @Override
    public final String toString() {
        return "Disconnected";
    }
}
