package app.webview;

public final class CreateEthereumWalletRequestDataCompanion {
    public final q6.a_2 serializer() {
        // Returns the shared CreateEthereumWalletRequestDataSerializer instance; no new object is
        // created.
        return CreateEthereumWalletRequestDataSerializer.INSTANCE;
    }
}
