/*
 * Declares how a request for a model type is queued with an optional Handler and a callback that
 * receives the response; the Defaults helper lets callers leave the handler out.
 */
package app.net;

import android.os.Handler;

import app.model.Model;

import kotlin.Unit;

public interface GenericEnqueuer<T extends Model<T>> extends Cloneable {
  GenericEnqueuer<T> enqueue(Handler handler, Request<T> request, kotlin.jvm.functions.Function1<? super Response<? extends T>, Unit> callback);

  final class Defaults {
    // Bit 0 of the mask means the handler argument was omitted and defaults to null.
    public static <T extends Model<T>> GenericEnqueuer<T> enqueue(GenericEnqueuer<T> genericEnqueuer, Handler handler, Request<T> request, kotlin.jvm.functions.Function1<? super Response<? extends T>, Unit> callback, int mask, Object marker) {
      // A non-null marker signals a super call with default arguments, which this helper cannot
      // dispatch, so it throws.
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: enqueue");
      }
      return genericEnqueuer.enqueue((mask & 1) != 0 ? null : handler, request, callback);
    }
  }
}
