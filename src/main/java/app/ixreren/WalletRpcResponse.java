/*
 * Holds a webview RPC reply of a request id plus a WalletRpcResponseData, generic over T although
 * no field uses T directly. Its static DESCRIPTOR, built with no serializer attached, serves the
 * constructor's missing-field error, while the companion hands out the serializer.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class WalletRpcResponse<T> implements WebviewResponse {
    public static final WalletRpcResponseCompanion Companion = new WalletRpcResponseCompanion();
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;
    public final WalletRpcResponseData data;
    public final String requestId;

    /**
     * Here the check fails first: seen 2 (data only) gives 2 & 3 = 2, not 3, so an error naming
     * the missing id is thrown.
     */
    public WalletRpcResponse(int seen, String requestId, WalletRpcResponseData data) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, DESCRIPTOR);
            throw null;
        }
        this.requestId = requestId;
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WalletRpcResponse)) {
            return false;
        } else {
            WalletRpcResponse<?> response = (WalletRpcResponse<?>) other;
            if (!Intrinsics.areEqual(this.requestId, response.requestId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.data, response.data)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int requestIdHash = this.requestId.hashCode();
        // Combines the requestId hash with the full data hash: a requestId hashing to 97 yields
        // 3007 plus data.hashCode().
        return requestIdHash * 31 + this.data.hashCode();
    }

    @Override
    public String toString() {
        return "WalletRpcResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }

    static {
        // Static initialization finishes before any instance exists, so DESCRIPTOR is ready
        // whenever the constructor needs it.
        DESCRIPTOR = new PluginGeneratedSerialDescriptor("lanvira:wallets:rpc", null, 2);
        DESCRIPTOR.addElement("id", false);
        DESCRIPTOR.addElement("data", false);
    }

}
