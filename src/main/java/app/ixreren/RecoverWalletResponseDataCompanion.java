package app.ixreren;

public final class RecoverWalletResponseDataCompanion {
    /**
     * Returns the one shared serializer instance for RecoverWalletResponseData.
     */
    public final q6.a_2 serializer() {
        return RecoverWalletResponseDataSerializer.INSTANCE;
    }
}
