/*
 * UseCase that turns a ConversationKey into a Conversation by calling the repository's
 * createConversation. The result, or the suspension marker, is returned unchanged.
 */
package app.messaging;

import app.chat2.Conversation;
import app.messaging.api.ChatApi;
import app.usecase.UseCase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class GetConversationByKeyUseCase extends UseCase<Conversation, ConversationKey> {
   private final ChatApi repository;

   public GetConversationByKeyUseCase(final ChatApi repository) {
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
   }

   @Override
   public Object load(final ConversationKey params, final Continuation<? super Conversation> $completion) {
      // The repository takes the user id first and the type second, the reverse of the
      // ConversationKey constructor order.
      return this.repository.createConversation(params.getUserId(), params.getType(), $completion);
   }
}
