/*
 * Serializable payload that holds a single address string. Its only constructor is the one used
 * during deserialization, and that constructor checks a presence bitmask filled in by the
 * generated serializer. The companion returns that serializer.
 */
package app.ixreren;

import util.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CreateAdditionalWalletResponseData {
    public static final CreateAdditionalWalletResponseDataCompanion Companion = new CreateAdditionalWalletResponseDataCompanion();
    final public String address;

    /**
     * Bit 0 of seen marks that address was decoded. With seen 0, the missing-field error names the
     * required mask 1, and no object is produced.
     */
    public CreateAdditionalWalletResponseData(int seen, String address) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CreateAdditionalWalletResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.address = address;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateAdditionalWalletResponseData)) {
            return false;
        } else {
            CreateAdditionalWalletResponseData responseData = (CreateAdditionalWalletResponseData) other;
            if (!Intrinsics.areEqual(this.address, responseData.address)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash is the address hash alone, in line with equals, which compares only address.
        return this.address.hashCode();
    }

    @Override
    public String toString() {
        return StringUtils.appendAndClose(new StringBuilder("CreateAdditionalWalletResponseData(address="), this.address, ")");
    }
}
