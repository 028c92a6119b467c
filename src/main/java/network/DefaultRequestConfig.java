/*
 * Immutable inputs for the HTTP client's default-request block. environment picks the base URL,
 * and appId, clientId and origin become request headers.
 */
package network;

import config.Environment;

/** What the HTTP client's default request is built from: the deployment and the app's ids. */
public final class DefaultRequestConfig {
   public final Environment environment;
   public final String appId;
   public final String clientId;
   public final String origin;

   public DefaultRequestConfig(Environment environment, String appId, String clientId, String origin, int kind) {
      this.environment = environment;
      this.appId = appId;
      this.clientId = clientId;
      this.origin = origin;
   }
}
