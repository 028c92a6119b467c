package app.ixreren;

import kotlinx.serialization.KSerializer;

public final class LanviraIFrameErrorResponseErrorDataCompanion {
    public final KSerializer serializer() {
        // Returns the one shared serializer instance for LanviraIFrameErrorResponseErrorData.
        return LanviraIFrameErrorResponseErrorDataSerializer.INSTANCE;
    }
}
