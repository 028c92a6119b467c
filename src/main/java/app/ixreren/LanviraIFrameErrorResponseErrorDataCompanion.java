package app.ixreren;

public final class LanviraIFrameErrorResponseErrorDataCompanion {
    public final q6.a_2 serializer() {
        // Returns the one shared serializer instance for LanviraIFrameErrorResponseErrorData.
        return LanviraIFrameErrorResponseErrorDataSerializer.INSTANCE;
    }
}
