package app.ixreren;

public final class CreateSolanaWalletResponseDataCompanion {
    public final q6.a_2 serializer() {
        // Returns the shared singleton serializer.
        return CreateSolanaWalletResponseDataSerializer.INSTANCE;
    }
}
