package app.auth.wallet;

public final class CustomAccessToken implements AuthCredential {
    public final String token;

    /**
     * token is not checked here, yet hashCode dereferences it, so a null token makes hashCode
     * throw.
     */
    public CustomAccessToken(String token) {
        this.token = token;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomAccessToken)) {
            return false;
        }
        return L5.i.a(this.token, ((CustomAccessToken) obj).token);
    }

    public int hashCode() {
        return this.token.hashCode();
    }

    public String toString() {
        return B.n0_2.o(new StringBuilder("CustomAccessToken(token="), this.token, ")");
    }
}
