package app.webview;

public final class ConnectWalletRequestDataCompanion {
    /**
     * Returns the shared ConnectWalletRequestDataSerializer instance; no new object is created.
     */
    public final q6.a_2 serializer() {
        return ConnectWalletRequestDataSerializer.INSTANCE;
    }
}
