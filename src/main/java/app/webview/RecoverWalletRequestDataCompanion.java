package app.webview;

public final class RecoverWalletRequestDataCompanion {
    /**
     * Returns the shared RecoverWalletRequestDataSerializer instance; no new object is created.
     */
    public final q6.a_2 serializer() {
        return RecoverWalletRequestDataSerializer.INSTANCE;
    }
}
