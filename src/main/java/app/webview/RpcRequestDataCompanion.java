package app.webview;

public final class RpcRequestDataCompanion {
    /**
     * Returns the shared RpcRequestDataSerializer instance; no new object is created.
     */
    public final q6.a_2 serializer() {
        return RpcRequestDataSerializer.INSTANCE;
    }
}
