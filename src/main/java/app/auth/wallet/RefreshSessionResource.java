package app.auth.wallet;

public final class RefreshSessionResource {
    public static final Object lazySerializer$delegate = W1.D_2.a(w5.g_2.PUBLICATION, new D3.b_2(5));
    public static final RefreshSessionResource INSTANCE = new RefreshSessionResource();

    /**
     * Every instance equals every other, so hashCode returns one constant to stay consistent with
     * equals.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof RefreshSessionResource);
    }

    public int hashCode() {
        return -1478317949;
    }

    public String toString() {
        return "RefreshSessionResource";
    }
}
