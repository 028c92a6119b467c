package app.ixreren;

import kotlinx.serialization.KSerializer;

public final class LanviraIFrameErrorResponseCompanion {
    /**
     * Returns the one shared serializer instance for LanviraIFrameErrorResponse.
     */
    public final KSerializer serializer() {
        return LanviraIFrameErrorResponseSerializer.INSTANCE;
    }
}
