/*
 * Gives callers the shared RpcRequestDataSerializer singleton.
 */
package app.webview;

import kotlinx.serialization.KSerializer;

public final class RpcRequestDataCompanion {
    public final KSerializer serializer() {
        return RpcRequestDataSerializer.INSTANCE;
    }
}
