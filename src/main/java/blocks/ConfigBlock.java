/*
 * One Function1 class stands in for several configuration lambdas. The constructor's kind picks
 * which body invoke runs, and p1 is cast to the type that body expects, so a wrong argument type
 * fails with ClassCastException.
 */
package blocks;

import androidx.datastore.preferences.core.PreferencesFactory;

import app.client.ConfigBlocks;

import io.ktor.client.plugins.HttpTimeoutConfig;
import io.ktor.http.ContentType;
import io.ktor.serialization.Configuration;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import okhttp3.OkHttpClient;

/**
 * The configuration blocks of the container, chosen by {@code kind}: 5 and 9 replace a corrupt
 * preferences file with empty preferences; 14 sets up JSON content negotiation; 15 sets the HTTP
 * request timeout; 23 is the empty block; 25 is the OkHttp engine's default client setup.
 */
public final class ConfigBlock implements Function1 {
   public final int kind;

   public ConfigBlock(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (this.kind) {
         case 5:
         // p1 is ignored here; each call returns empty preferences, whatever was read.
         case 9:
            return PreferencesFactory.createEmpty();
         case 14: {
            // Json starts from the default settings, is changed by the ConfigBlocks(8) block, and
            // is registered for the application/json content type.
            Json json = JsonKt.Json(Json.Default, new ConfigBlocks(8));
            JsonSupportKt.json((Configuration) p1, json, ContentType.Application.INSTANCE.getJson());
            return Unit.INSTANCE;
         }
         // 30_000 milliseconds is a 30-second limit on a whole request.
         case 15:
            ((HttpTimeoutConfig) p1).setRequestTimeoutMillis(30_000L);
            return Unit.INSTANCE;
         case 25: {
            OkHttpClient.Builder builder = (OkHttpClient.Builder) p1;
            // Redirects, plain or HTTPS, come back to the caller as responses instead of being
            // followed, while failed connections may be retried.
            builder.followRedirects(false);
            builder.followSslRedirects(false);
            builder.retryOnConnectionFailure(true);
            return Unit.INSTANCE;
         }
         default:
            // Any other kind lands here and leaves p1 untouched.
            return Unit.INSTANCE;
      }
   }
}
