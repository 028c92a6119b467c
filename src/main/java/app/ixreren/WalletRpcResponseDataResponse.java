/*
 * Holds a decoded RPC reply whose payload type varies. The companion builds a serializer from the
 * payload's serializer, and the constructor checks that both fields were read before storing them.
 * The static descriptor is what the constructor names when it reports missing fields. Equality and
 * hashing cover method and data, with null data allowed.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Generic RPC result: a method name and a payload of type T, serialized with a serializer supplied
 * per type argument.
 */
@Serializable
public final class WalletRpcResponseDataResponse<T> {
    public static final WalletRpcResponseDataResponseCompanion Companion = new WalletRpcResponseDataResponseCompanion();
    public static final PluginGeneratedSerialDescriptor descriptor;
    public final String method;
    public final T data;

    static {
        // Built with no serializer attached. It carries the same serial name and element names as
        // the descriptor in WalletRpcResponseDataResponseSerializer, and is used here to report
        // missing fields.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.WalletRpcResponseData.Response", null, 2);
        descriptorBuilder.addElement("method", false);
        descriptorBuilder.addElement("data", false);
        descriptor = descriptorBuilder;
    }

    /**
     * Parameter order is data, then method; the low two bits of seen must be 3.
     */
    public WalletRpcResponseDataResponse(int seen, T data, String method) {
        // Both fields are required
        if (3 == (seen & 3)) {
            this.method = method;
            this.data = data;
        } else {
            // Bit 0 is method and bit 1 is data, in descriptor order; seen 1 reaches this branch
            // with data unread, and the exception lists data as missing.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, WalletRpcResponseDataResponse.descriptor);
            throw null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletRpcResponseDataResponse)) {
            return false;
        }
        WalletRpcResponseDataResponse that = (WalletRpcResponseDataResponse) other;
        if (!Intrinsics.areEqual(this.method, that.method)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, that.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.method.hashCode();
        // Null data hashes as 0, so a reply with method m and no data hashes to m.hashCode() * 31.
        return (this.data == null ? 0 : this.data.hashCode()) + (hashCode * 31);
    }

    @Override
    public String toString() {
        // Prints the short name Response, not the class name.
        return "Response(method=" + this.method + ", data=" + this.data + ")";
    }
}
