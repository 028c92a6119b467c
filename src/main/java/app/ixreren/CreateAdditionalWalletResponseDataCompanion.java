package app.ixreren;

public final class CreateAdditionalWalletResponseDataCompanion {
    public final q6.a_2 serializer() {
        // Returns the shared singleton serializer.
        return CreateAdditionalWalletResponseDataSerializer.INSTANCE;
    }
}
