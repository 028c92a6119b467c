/*
 * Returns the enum's lazily built serializer, which is created on the first call only.
 */
package app.ixreren;

import kotlinx.serialization.KSerializer;

public final class WebViewRequestTypeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) WebViewRequestType.getCachedSerializer().getValue();
    }
}
