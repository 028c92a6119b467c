package app.ixreren;

public final class RecoverWalletResponseCompanion {
    /**
     * Always hands out the single shared serializer and never builds a new one.
     */
    public final q6.a_2 serializer() {
        return RecoverWalletResponseSerializer.INSTANCE;
    }
}
