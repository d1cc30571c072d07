/*
 * UseCase that takes a string id and yields a Conversation. load passes the id to the repository's
 * muteConversation and returns that suspend result unchanged, including the suspension marker.
 */
package app.messaging;

import app.chat2.Conversation;
import app.messaging.api.ChatApi;
import app.usecase.UseCase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class GetChatUseCase extends UseCase<Conversation, String> {
    private final ChatApi repository;

    public GetChatUseCase(final ChatApi repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object load(String params, Continuation<? super Conversation> $completion) {
        return this.repository.muteConversation(params, $completion);
    }
}
