package app.ixreren;

public final class LanviraIFrameErrorResponseCompanion {
    /**
     * Returns the one shared serializer instance for LanviraIFrameErrorResponse.
     */
    public final q6.a_2 serializer() {
        return LanviraIFrameErrorResponseSerializer.INSTANCE;
    }
}
