package app.ixreren;

public final class UserSignerSignResponseCompanion {
    /**
     * Returns the one shared serializer instance.
     */
    public final q6.a_2 serializer() {
        return UserSignerSignResponseSerializer.INSTANCE;
    }
}
