package app.ixreren;

import lambdas.LambdaGroup;

@q6.g_2
public enum WebViewRequestType {
    Ready,
    CreateEthereumWallet,
    CreateSolanaWallet,
    CreateAdditional,
    Connect,
    Recover,
    Rpc,
    UserSign;

    private static final D5.a_2 $ENTRIES = V1.j0.a(values());
    public static final WebViewRequestTypeCompanion Companion = new WebViewRequestTypeCompanion();
    private static final w5.e_2 $cachedSerializer$delegate = W1.D_2.a(w5.g_2.PUBLICATION, new LambdaGroup(21));

    public static final w5.e_2 getCachedSerializer() {
        return $cachedSerializer$delegate;
    }
}
