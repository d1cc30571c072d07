/*
 * Creates OkHttp clients with a 10-second connect timeout and 20-second read and write timeouts;
 * each getClient call builds a new client.
 */
package app.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientFactory {
  /**
   * Timeouts are stored in milliseconds and passed with MILLISECONDS, so 10 seconds becomes 10000.
   */
  private static final long CONNECT_TIMEOUT = TimeUnit.SECONDS.toMillis(10L);
  private static final long IO_TIMEOUT = TimeUnit.SECONDS.toMillis(20L);

  private static final OkHttpClient buildClient() {
    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
    OkHttpClient build = new OkHttpClient.Builder().connectTimeout(CONNECT_TIMEOUT, timeUnit).readTimeout(IO_TIMEOUT, timeUnit).writeTimeout(IO_TIMEOUT, timeUnit).build();
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(build, "OkHttpClient.Builder()\n \u2026SECONDS)\n        .build()");
    return build;
  }

  public static final OkHttpClient getClient() {
    return buildClient();
  }
}
