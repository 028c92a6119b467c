/*
 * Webview response that pairs a request id string with a UserSignerSignResponseData payload. It is
 * built only through the bitmask-checked constructor that its generated serializer calls. equals
 * passes the payload comparison to the payload's own equals. The hash is taken over the request id
 * and the signature bytes of the payload. The companion returns the serializer.
 */
package app.ixreren;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class UserSignerSignResponse implements WebviewResponse {
    public static final UserSignerSignResponseCompanion Companion = new UserSignerSignResponseCompanion();

    final public UserSignerSignResponseData data;
    final public String requestId;

    /**
     * Both low bits of seen must be set, for example 3 or 7. Otherwise throwMissingFieldException is called, and
     * throw null stops construction regardless.
     */
    public UserSignerSignResponse(int seen, String requestId, UserSignerSignResponseData data) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, UserSignerSignResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.requestId = requestId;
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserSignerSignResponse)) {
            return false;
        } else {
            UserSignerSignResponse response = (UserSignerSignResponse) other;
            // requestId is compared first. A match then depends on the payload's equals.
            if (!Intrinsics.areEqual(this.requestId, response.requestId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.data, response.data)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int requestIdHash = this.requestId.hashCode();
        // Arrays.hashCode uses the contents of the signature bytes, so two distinct arrays holding
        // the same bytes hash alike. With a requestId hash of 10 and a signature hash of 5, the
        // result is 315.
        return (requestIdHash * 31) + Arrays.hashCode(this.data.signature);
    }

    @Override
    public String toString() {
        // The payload appears through its own toString.
        return "UserSignerSignResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
