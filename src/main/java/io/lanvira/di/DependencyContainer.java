/*
 * Public fields are set from outside and read by the providers. Each object accessor asks the
 * shared registry for a fixed string key, and a ServiceProvider holding this container and a
 * number builds the object on the first request for that key. Later calls return the stored
 * object, so registry must be set before any accessor runs. Changing a field afterward does not
 * rebuild objects already built.
 */
package io.lanvira.di;

import android.content.Context;

import app.auth.wallet.AuthManager;
import app.core.Logger;
import app.ixreren.WebViewIxreRen;
import app.logging.LogLevel;
import app.webview.WalletWebView;

import config.Environment;

import io.ktor.client.HttpClient;

import registry.ServiceRegistry;

/**
 * The SDK's component: the values the client sets, and the scoped objects built from them. Each
 * accessor resolves its object once through the registry.
 */
public final class DependencyContainer {
   public Context context;
   public String appId;
   public String appClientId;
   public LogLevel logLevel;
   public String packageName;
   public WalletWebView webView;
   public Environment environment;
   public Object runtimeConfig;
   /** The SDK logger, which also watches the network connection. */
   public Logger logger;
   public ServiceRegistry registry;

   public final AuthManager authManager() {
      return (AuthManager) registry.resolve("io.lanvira.auth.AuthManager", new ServiceProvider(this, 0));
   }

   public final HttpClient httpClient() {
      return (HttpClient) registry.resolve("io.ktor.client.HttpClient", new ServiceProvider(this, 12));
   }

   public final Logger logger() {
      // logger is returned straight from its field, not through the registry, so it is null until
      // assigned.
      return logger;
   }

   public final WebViewIxreRen webViewAuthHandler() {
      return (WebViewIxreRen) registry.resolve("io.lanvira.webbridge.WebViewAuthHandler", new ServiceProvider(this, 4));
   }

   public final Object analyticsIdRepositoryImpl() {
      return registry.resolve("io.lanvira.analytics.ClientAnalyticsIdRepositoryImpl", new ServiceProvider(this, 8));
   }
}
