/*
 * Returns a fresh WalletRpcResponseDataSerializer wrapping the given response serializer each time
 * it is called.
 */
package app.ixreren;

import kotlinx.serialization.KSerializer;

public final class WalletRpcResponseDataCompanion {
    public final <T> KSerializer serializer(KSerializer typeSerial0) {
        return new WalletRpcResponseDataSerializer(typeSerial0);
    }
}
