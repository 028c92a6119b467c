/*
 * Holds the iframe's error reply as three required fields, built through the seen-mask
 * constructor, which rejects input lacking any of them. Equality and hashing cover all three
 * fields, so two replies with the same id, event and error compare and hash alike.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** The iframe's error reply to a request: its id, its event and the error. */
@Serializable
public final class LanviraIFrameErrorResponse implements WebviewResponse {
    public static final LanviraIFrameErrorResponseCompanion Companion = new LanviraIFrameErrorResponseCompanion();
    /**
     * Only slot 1, the event, names a serializer here; the id and error slots are null.
     */
    public static final KSerializer[] childSerializers = {null, WebViewRequestType.Companion.serializer(), null};
    public final String id;
    public final WebViewRequestType event;
    public final LanviraIFrameErrorResponseErrorData error;

    public LanviraIFrameErrorResponse(int seen, String id, WebViewRequestType event, LanviraIFrameErrorResponseErrorData error) {
        // Bits 0 to 2 of seen mark id, event and error as read; seen 5 gives 5 & 7 = 5, so the
        // missing event is reported.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, LanviraIFrameErrorResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.event = event;
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanviraIFrameErrorResponse)) {
            return false;
        }
        LanviraIFrameErrorResponse that = (LanviraIFrameErrorResponse) other;
        return Intrinsics.areEqual(this.id, that.id) && this.event == that.event && Intrinsics.areEqual(this.error, that.error);
    }

    @Override
    public int hashCode() {
        return (((this.id.hashCode() * 31) + this.event.hashCode()) * 31) + this.error.hashCode();
    }

    @Override
    public String toString() {
        return "LanviraIFrameErrorResponse(id=" + this.id + ", event=" + this.event + ", error=" + this.error + ")";
    }
}
