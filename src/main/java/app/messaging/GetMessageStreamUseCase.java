/*
 * UseCase that takes StreamParamsDto and loads a StreamDto of Conversation entries. load passes
 * the parameters to the repository's getMessageStream and returns its suspend result unchanged, so
 * a suspension reaches the caller.
 */
package app.messaging;

import app.chat2.Conversation;
import app.messaging.api.ChatApi;
import app.usecase.UseCase;

import com.bralator.common.models.StreamDto;
import com.bralator.common.models.StreamParamsDto;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class GetMessageStreamUseCase extends UseCase<StreamDto<Conversation>, StreamParamsDto> {
   private final ChatApi repository;

   public GetMessageStreamUseCase(ChatApi repository) {
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
   }

   @Override
   public Object load(StreamParamsDto params, Continuation<? super StreamDto<Conversation>> $completion) {
      return this.repository.getMessageStream(params, $completion);
   }
}
