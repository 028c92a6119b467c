/*
 * Builds a new WalletRpcResponseSerializer around the type argument's serializer on each call,
 * rejecting null first.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class WalletRpcResponseCompanion {
    public final <T> KSerializer serializer(KSerializer typeSerial0) {
        Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");

        return new WalletRpcResponseSerializer(typeSerial0);
    }
}
