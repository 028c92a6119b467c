/*
 * Each kind is one configuration body, with its captured value cast to the type that body needs: a
 * logger for the request and response hooks, an engine to close, or a DefaultRequestConfig. invoke
 * runs the body for this kind on p1 and returns Unit. Any kind other than 4 and 7 falls to the
 * default-request body, so its value must be a DefaultRequestConfig.
 */
package scoped;

import app.core.Logger;

import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.statement.HttpResponse;

import config.Environment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import network.DefaultRequestConfig;

/**
 * Blocks of the HTTP client that capture one value, chosen by {@code kind}: 4 is the logging
 * plugin's body (it captures the SDK logger), 7 closes the engine when the client's job ends,
 * 9 sets up every request's base URL and headers from a {@link DefaultRequestConfig}.
 */
public final class HttpClientBlock implements Function1 {
   /** The API base URL; this system property overrides the deployment's. */
   public static final String BASE_URL_PROPERTY = "lanvira.apiBaseUrl";

   public final int kind;
   public final Object value;

   public HttpClientBlock(int kind, Object value) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (this.kind) {
         case 4: {
            Logger logger = (Logger) value;
            ClientPluginBuilder builder = (ClientPluginBuilder) p1;
            // Each request is logged with its method and full URL before it is sent.
            builder.onRequest((context, request, content, continuation) -> {
               HttpRequestBuilder requestBuilder = (HttpRequestBuilder) request;
               logger.info("HTTP request: " + requestBuilder.getMethod().getValue() + " " + requestBuilder.getUrl().buildString());
               return Unit.INSTANCE;
            });
            // Each response is logged with its status and the URL of the request that produced it.
            builder.onResponse((context, response, continuation) -> {
               HttpResponse httpResponse = (HttpResponse) response;
               logger.info("HTTP response: " + httpResponse.getStatus() + " " + httpResponse.getCall().getRequest().getUrl());
               return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
         }
         case 7:
            ((OkHttpEngine) value).close();
            return Unit.INSTANCE;
         default: {
            DefaultRequestConfig config = (DefaultRequestConfig) value;
            DefaultRequest.DefaultRequestBuilder builder = (DefaultRequest.DefaultRequestBuilder) p1;
            // A non-empty system property wins over the environment; an empty one counts as unset.
            String baseUrl = System.getProperty(BASE_URL_PROPERTY);
            if (baseUrl == null || baseUrl.isEmpty()) {
               // Only Staging maps to the staging URL; Production falls to the production one.
               baseUrl = config.environment == Environment.Staging
                     ? "https://auth.staging.lanvira.io/api/v1/"
                     : "https://auth.lanvira.io/api/v1/";
            }
            builder.url(baseUrl);
            // append adds a value, so a header already set on the builder keeps its value and
            // gains a second one.
            builder.getHeaders().append("lanvira-app-id", config.appId);
            builder.getHeaders().append("lanvira-client-id", config.clientId);
            builder.getHeaders().append("origin", config.origin);
            return Unit.INSTANCE;
         }
      }
   }
}
