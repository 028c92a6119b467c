package app.wallet.ethereum;

public final class SignTypedDataV4RpcResponseCompanion {
    /**
     * Returns the shared singleton rather than creating a serializer per call.
     */
    public final q6.a_2 serializer() {
        return SignTypedDataV4RpcResponseSerializer.INSTANCE;
    }
}
