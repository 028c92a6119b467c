package network;

import config.Environment;

/** What the HTTP client's default request is built from: the deployment and the app's ids. */
public final class EngineConfig {
   public final Environment config;
   public final String appId;
   public final String clientId;
   public final String origin;

   public EngineConfig(Environment config, String appId, String clientId, String origin, int kind) {
      this.config = config;
      this.appId = appId;
      this.clientId = clientId;
      this.origin = origin;
   }
}
