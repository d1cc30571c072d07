package app.net;

import android.os.Handler;

import kotlin.Unit;

public interface Enqueuer {
  /**
   * Returns an Enqueuer for chaining. Defaults may pass a null handler.
   */
  Enqueuer enqueue(Handler handler, kotlin.jvm.functions.Function1<? super EventBus, Unit> callback);

  final class Defaults {
    // Bit 0 of the mask means the handler argument was omitted and defaults to null.
    public static Enqueuer enqueue(Enqueuer enqueuer, Handler handler, kotlin.jvm.functions.Function1<? super EventBus, Unit> callback, int mask, Object marker) {
      // A non-null marker always throws.
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: enqueue");
      }
      return enqueuer.enqueue((mask & 1) != 0 ? null : handler, callback);
    }
  }
}
