/*
 * A webview response holding only a request id. IFrameReadyResponseSerializer decodes it and hands
 * the constructor a bitmask telling whether id was read.
 */
package app.ixreren;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import util.StringUtils;

@Serializable
public final class IFrameReadyResponse implements WebviewResponse {
    public static final IFrameReadyResponseCompanion Companion = new IFrameReadyResponseCompanion();
    public final String requestId;

    /**
     * Only bit 0 matters here: seen 0 means no id arrived, 0 & 1 is 0, and the missing-field error
     * is raised.
     */
    public IFrameReadyResponse(int seen, String requestId) {
        // The requestId field is required
        if (1 == (seen & 1)) {
            this.requestId = requestId;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, IFrameReadyResponseSerializer.INSTANCE.getDescriptor());
            // Unreachable after the throwing helper; it lets the final requestId field count as
            // definitely assigned.
            throw null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IFrameReadyResponse)) {
            return false;
        }
        IFrameReadyResponse iFrameReadyResponse = (IFrameReadyResponse) other;
        if (!Intrinsics.areEqual(this.requestId, iFrameReadyResponse.requestId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash and equality both rest on requestId alone.
        return this.requestId.hashCode();
    }

    @Override
    public String toString() {
        return StringUtils.appendAndBuild(new StringBuilder("IFrameReadyResponse(requestId="), this.requestId, ")");
    }
}
