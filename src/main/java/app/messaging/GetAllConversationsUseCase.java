/*
 * UseCase with Unit parameters that loads a list of ChatListItem entries. load ignores its
 * argument and returns the result of the repository's getNewConversationUserList suspend call.
 */
package app.messaging;

import app.chat2.ChatListItem;
import app.messaging.api.ChatApi;
import app.usecase.UseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetAllConversationsUseCase extends UseCase<List<? extends ChatListItem>, Unit> {
    private final ChatApi repository;

    public GetAllConversationsUseCase(final ChatApi repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object load(Unit params, Continuation<? super List<? extends ChatListItem>> $completion) {
        // Returns the repository's value as it is: either the list or the COROUTINE_SUSPENDED
        // marker, so suspension reaches the caller untouched.
        return this.repository.getNewConversationUserList($completion);
    }
}
