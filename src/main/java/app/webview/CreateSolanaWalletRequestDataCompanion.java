package app.webview;

public final class CreateSolanaWalletRequestDataCompanion {
    public final q6.a_2 serializer() {
        // Returns the shared CreateSolanaWalletRequestDataSerializer instance; no new object is
        // created.
        return CreateSolanaWalletRequestDataSerializer.INSTANCE;
    }
}
