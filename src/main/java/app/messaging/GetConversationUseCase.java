/*
 * UseCase that takes a string id and yields a Conversation. load passes the id to the repository's
 * unMuteConversation and returns that suspend result as it is, suspension marker included.
 */
package app.messaging;

import app.chat2.Conversation;
import app.messaging.api.ChatApi;
import app.usecase.UseCase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class GetConversationUseCase extends UseCase<Conversation, String> {
   private final ChatApi repository;

   public GetConversationUseCase(final ChatApi repository) {
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
   }

   @Override
   public Object load(final String params, final Continuation<? super Conversation> $completion) {
      return this.repository.unMuteConversation(params, $completion);
   }
}
