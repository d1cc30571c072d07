/*
 * Bridges conversation-list updates from ChatApi to Kotlin callbacks. observeConversations is a
 * suspend call: it registers the two callbacks through the repository. stopObserving ends the
 * observation through the repository's disconnect.
 */
package app.messaging;

import app.chat2.Conversation;
import app.messaging.api.ChatApi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChatObserverUseCase {
   private final ChatApi repository;

   public ChatObserverUseCase(ChatApi repository) {
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
   }

   public final Object observeConversations(final Function1<? super Conversation, Unit> onConversation, final Function1<? super Throwable, Unit> onError, final Continuation<? super Unit> $completion) {
      Object result = this.repository.observeOnConversationsUpdates(onConversation, onError, $completion);
      // Kotlin suspend convention: if the repository suspended, its COROUTINE_SUSPENDED marker is
      // passed up so the caller's continuation resumes later. Otherwise the call finished at once,
      // and Unit is returned whatever value the repository produced.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   public final void stopObserving() {
      // Forwards disconnect to the same repository that observeConversations used. This class
      // keeps no record of whether observation was started.
      this.repository.disconnect();
   }
}
