package app.ixreren;

/**
 * Uses "event" as the discriminator key. Implementors are told apart by their descriptors' serial
 * names.
 */
@q6.g_2
@v6.j_2(
        discriminator = "event"
)
public interface WebviewResponse {
   WebviewResponseCompanion Companion = WebviewResponseCompanion.INSTANCE;
}
