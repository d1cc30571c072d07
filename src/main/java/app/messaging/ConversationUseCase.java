/*
 * Wraps the ChatApi calls that act on one conversation id. watchConversation starts a suspend
 * observation of that conversation's messages and hands each ChatMessage or error to the
 * callbacks. clearConversation unsubscribes the id through the repository.
 */
package app.messaging;

import app.chat.PetVisibility;
import app.chat2.ChatMessage;
import app.messaging.api.ChatApi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationUseCase {
    private final ChatApi repository;
    public ConversationUseCase(ChatApi repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final void clearConversation(final String conversationId) {
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        // Only the repository's subscription for this id is touched. The use case keeps no list of
        // watched ids, so it does not check that the id was being watched.
        this.repository.unsubscribe(conversationId);
    }


    public final Object watchConversation(final String conversationId, final PetVisibility type, final Function1<? super ChatMessage, Unit> onMessage, final Function1<? super Throwable, Unit> onError, final Continuation<? super Unit> $completion) {
        // The id, chat type and both callbacks pass to the repository unchanged; the repository
        // decides how messages reach onMessage.
        Object result = this.repository.observeOnConversationMessagesUpdates(conversationId, type, onMessage, onError, $completion);
        // Passes COROUTINE_SUSPENDED up when the repository suspended. Otherwise the call
        // completed at once, and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
