package app.webview;

public final class CreateAdditionalWalletRequestDataCompanion {
    /**
     * Returns the shared CreateAdditionalWalletRequestDataSerializer instance; no new object is
     * created.
     */
    public final q6.a_2 serializer() {
        return CreateAdditionalWalletRequestDataSerializer.INSTANCE;
    }
}
