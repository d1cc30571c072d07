/*
 * Routes error messages from ChatApi to callbacks. watchErrors registers one callback for each
 * incoming ErrorResponseDto and another for failures of the watch itself. stopWatching calls the
 * repository's reconnect.
 */
package app.messaging;

import app.messaging.api.ChatApi;

import com.bralator.melmeno.backend.dto.ErrorResponseDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorWatchUseCase {
   private final ChatApi repository;

   public ErrorWatchUseCase(final ChatApi repository) {
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
   }

   public final void watchErrors(final Function1<? super ErrorResponseDto, Unit> onErrorMessageIncome, final Function1<? super Throwable, Unit> onWatchError) {
      Intrinsics.checkNotNullParameter(onErrorMessageIncome, "onErrorMessageIncome");
      Intrinsics.checkNotNullParameter(onWatchError, "onWatchError");
      // Both callbacks are null-checked first, so the repository only ever receives non-null
      // functions from this path.
      this.repository.observeErrors(onErrorMessageIncome, onWatchError);
   }

   public final void stopWatching() {
      // Takes no arguments. What happens to the callbacks registered by watchErrors is decided by
      // the repository's reconnect.
      this.repository.reconnect();
   }
}
