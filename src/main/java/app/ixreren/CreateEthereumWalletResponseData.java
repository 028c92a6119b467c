/*
 * Serializable payload holding one address string, created only through the bitmask-checked
 * constructor that deserialization uses. The companion exposes the matching generated serializer.
 */
package app.ixreren;

import util.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CreateEthereumWalletResponseData {
    public static final CreateEthereumWalletResponseDataCompanion Companion = new CreateEthereumWalletResponseDataCompanion();
    final public String address;

    /**
     * seen must have bit 0 set, as 1 does. Otherwise the missing-field error is raised against
     * mask 1 and construction stops.
     */
    public CreateEthereumWalletResponseData(int seen, String address) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CreateEthereumWalletResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.address = address;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateEthereumWalletResponseData)) {
            return false;
        } else {
            CreateEthereumWalletResponseData responseData = (CreateEthereumWalletResponseData) other;
            if (!Intrinsics.areEqual(this.address, responseData.address)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash is the address hash alone, the same field equals compares.
        return this.address.hashCode();
    }

    @Override
    public String toString() {
        return StringUtils.appendAndClose(new StringBuilder("CreateEthereumWalletResponseData(address="), this.address, ")");
    }
}
