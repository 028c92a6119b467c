/*
 * Returns the shared IFrameReadyResponseSerializer instance.
 */
package app.ixreren;

import kotlinx.serialization.KSerializer;

public final class IFrameReadyResponseCompanion {
    public final KSerializer serializer() {
        return IFrameReadyResponseSerializer.INSTANCE;
    }
}
