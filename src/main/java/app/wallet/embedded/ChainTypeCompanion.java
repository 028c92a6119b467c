/*
 * Forwards serializer lookups for ChainType to its single lazily built instance, so every caller
 * shares one object.
 */
package app.wallet.embedded;

import kotlinx.serialization.KSerializer;

public final class ChainTypeCompanion {
    /**
     * Returns the serializer cached in ChainType, not a new one.
     */
    public final KSerializer serializer() {
        return ChainType.getCachedSerializer();
    }
}
