/*
 * Returns the one shared SolanaSignMessageResponseDataSerializer instance each time it is called.
 */
package app.ixreren;

import kotlinx.serialization.KSerializer;

public final class SolanaSignMessageResponseDataCompanion {
    public final KSerializer serializer() {
        return SolanaSignMessageResponseDataSerializer.INSTANCE;
    }
}
