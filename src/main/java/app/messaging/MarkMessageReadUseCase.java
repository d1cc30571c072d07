/*
 * UseCase that publishes a MessageReadEventDto through the repository and yields Unit.
 */
package app.messaging;

import app.messaging.api.ChatApi;
import app.usecase.UseCase;

import com.bralator.melmeno.direct_messaging.domain.model.MessageReadEventDto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class MarkMessageReadUseCase extends UseCase<Unit, MessageReadEventDto> {
   private final ChatApi jalleNorRepository;

   public MarkMessageReadUseCase(final ChatApi jalleNorRepository) {
      Intrinsics.checkNotNullParameter(jalleNorRepository, "jalleNorRepository");
      this.jalleNorRepository = jalleNorRepository;
   }

   @Override
   public Object load(final MessageReadEventDto params, final Continuation<? super Unit> $completion) {
      // publishReadEvent takes no continuation, so it runs as a plain call inside load. load then
      // returns Unit.INSTANCE directly and never suspends, even though it has the suspend
      // signature.
      this.jalleNorRepository.publishReadEvent(params);
      return Unit.INSTANCE;
   }
}
