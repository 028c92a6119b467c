/*
 * Common serializable type for webview responses. JSON picks the concrete subtype from an "event"
 * key.
 */
package app.ixreren;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonClassDiscriminator;

@Serializable
@JsonClassDiscriminator(
        discriminator = "event"
)
public interface WebviewResponse {
   WebviewResponseCompanion Companion = WebviewResponseCompanion.INSTANCE;
}
