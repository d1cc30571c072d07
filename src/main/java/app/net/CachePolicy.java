/*
 * Pairs a fetch strategy with an optional timeout and reports that timeout in milliseconds.
 */
package app.net;

import java.util.concurrent.TimeUnit;

final class CachePolicy implements FetchPolicy, FetchPolicy.TimeoutProvider {
  private final FetchPolicy.FetchStrategy fetchStrategy;
  private final long timeout;
  private final TimeUnit unit;

  public CachePolicy(FetchPolicy.FetchStrategy fetchStrategy, long timeout, TimeUnit unit) {
    // A null strategy is rejected at construction.
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fetchStrategy, "fetchStrategy");
    this.fetchStrategy = fetchStrategy;
    this.timeout = timeout;
    this.unit = unit;
  }

  @Override
  public long getTimeoutMillis() {
    // A null unit means no timeout was given, and 0 is reported; for example, 5 with SECONDS gives
    // 5000.
    TimeUnit timeUnit = this.unit;
    if (timeUnit != null) {
      return timeUnit.toMillis(this.timeout);
    }
    return 0;
  }

  @Override
  public FetchPolicy.FetchStrategy getFetchStrategy() {
    return this.fetchStrategy;
  }
}
