/*
 * Pairs an address string with a WalletRpcResponseDataResponse and checks on construction that
 * both were decoded. A static descriptor supplies the missing-field error. Its serial name and
 * element names match the per-instance descriptor of WalletRpcResponseDataSerializer, which builds
 * these objects after decoding.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Pairs an address with a generic WalletRpcResponseDataResponse; T is the payload type of that
 * response.
 */
@Serializable
public final class WalletRpcResponseData<T> {
    public static final WalletRpcResponseDataCompanion Companion = new WalletRpcResponseDataCompanion();
    /**
     * Built without a serializer reference; within this class it is read solely by the
     * constructor's missing-field check.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;
    public final String address;
    public final WalletRpcResponseDataResponse response;

    static {
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.WalletRpcResponseData", null, 2);
        descriptorBuilder.addElement("address", false);
        descriptorBuilder.addElement("response", false);
        descriptor = descriptorBuilder;
    }

    /**
     * Bit 0 marks address and bit 1 marks response; seen 1 (address only) fails the 3 == (seen &
     * 3) test.
     */
    public WalletRpcResponseData(int seen, String address, WalletRpcResponseDataResponse response) {
        // Both fields are required
        if (3 == (seen & 3)) {
            this.address = address;
            this.response = response;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, descriptor);
            throw null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletRpcResponseData)) {
            return false;
        }
        WalletRpcResponseData walletRpcResponseData = (WalletRpcResponseData) other;
        if (!Intrinsics.areEqual(this.address, walletRpcResponseData.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.response, walletRpcResponseData.response)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the address and response hashes: an address hashing to 97 gives 3007 plus
        // response.hashCode().
        int hashCode = this.address.hashCode();
        return this.response.hashCode() + (hashCode * 31);
    }

    @Override
    public String toString() {
        return "WalletRpcResponseData(address=" + this.address + ", response=" + this.response + ")";
    }
}
