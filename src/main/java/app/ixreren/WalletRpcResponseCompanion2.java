package app.ixreren;

public final class WalletRpcResponseCompanion2 {
    /**
     * Builds a new serializer on every call, bound to the given element serializer.
     */
    public final <T> q6.a_2 serializer(q6.a_2 typeSerial0) {
        L5.i.e(typeSerial0, "typeSerial0");

        return new WalletRpcResponseSerializer(typeSerial0);
    }
}
