package app.ixreren;

public final class SolanaSignMessageResponseDataCompanion {
    public final q6.a_2 serializer() {
        // Returns the one shared serializer instance for SolanaSignMessageResponseData.
        return SolanaSignMessageResponseDataSerializer.INSTANCE;
    }
}
