package app.wallet.ethereum;

public final class Secp256k1SignRpcResponseCompanion {
    /**
     * Returns the shared singleton rather than creating a serializer per call.
     */
    public final q6.a_2 serializer() {
        return Secp256k1SignRpcResponseSerializer.INSTANCE;
    }
}
