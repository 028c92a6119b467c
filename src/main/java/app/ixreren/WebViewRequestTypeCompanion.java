package app.ixreren;

public final class WebViewRequestTypeCompanion {
    /**
     * Returns the serializer held in WebViewRequestType's cached delegate, not a new one.
     */
    public final q6.a_2 serializer() {
        return (q6.a_2) WebViewRequestType.getCachedSerializer().getValue();
    }
}
