/*
 * UseCase that takes a StreamKey and loads a StreamDto of ChatMessage entries. load hands the
 * whole key, with its params, conversation id and chat type, to the repository's getFeed and
 * returns that result unchanged.
 */
package app.messaging;

import app.chat2.ChatMessage;
import app.messaging.api.ChatApi;
import app.usecase.UseCase;

import com.bralator.common.models.StreamDto;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class GetStreamUseCase extends UseCase<StreamDto<ChatMessage>, StreamKey> {
   private final ChatApi repository;

   public GetStreamUseCase(final ChatApi repository) {
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
   }

   @Override
   public Object load(final StreamKey params, final Continuation<? super StreamDto<ChatMessage>> $completion) {
      return this.repository.getFeed(params, $completion);
   }
}
