package app.ixreren;

public final class CreateEthereumWalletResponseDataCompanion {
    public final q6.a_2 serializer() {
        // Returns the shared singleton serializer.
        return CreateEthereumWalletResponseDataSerializer.INSTANCE;
    }
}
