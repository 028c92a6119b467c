package app.ixreren;

public final class ConnectWalletResponseDataCompanion {
    /**
     * Returns the shared singleton serializer.
     */
    public final q6.a_2 serializer() {
        return ConnectWalletResponseDataSerializer.INSTANCE;
    }
}
