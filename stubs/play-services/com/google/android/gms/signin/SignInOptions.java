/* Stand-in for Play services' SignInOptions: the default options (zaa in the library). */
package com.google.android.gms.signin;

public final class SignInOptions {
    public static final SignInOptions zaa = new SignInOptions();

    private SignInOptions() {
    }
}
