/*
 * Implements the messaging client on top of a StompClient transport. Each call maps to a fixed
 * destination string, wraps the caller's callbacks in small function objects and delegates to the
 * transport. Outgoing DTOs are serialized with a new Gson per call. Incoming payloads on
 * subscribed destinations reach ConversationUpdateHandler, MessageUpdateHandler or
 * ErrorUpdateHandler, which parse them and call the caller back. The only mutable state is
 * retryCount, which ConnectedCallback resets.
 */
package app.jallenor;

import app.logging.Logger;

import com.google.gson.Gson;
import com.bralator.melmeno.backend.dto.ErrorResponseDto;
import com.bralator.melmeno.direct_messaging.domain.model.ConversationDto;
import com.bralator.melmeno.direct_messaging.domain.model.MessageDto;
import com.bralator.melmeno.direct_messaging.domain.model.MessageReadEventDto;
import com.bralator.melmeno.direct_messaging.domain.model.SendMessageDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JalleNorClientImpl implements JalleNorClient {
    private final StompClient stompClient;
    private int retryCount;

    public JalleNorClientImpl(StompClient stompClient) {
        this.stompClient = stompClient;

        Intrinsics.checkNotNullParameter(stompClient, "stompClient");
    }

    @Override
    public void connect(Function0<Unit> onConnected, Function1<? super Throwable, Unit> onError, Function0<Unit> onClosed) {
        Intrinsics.checkNotNullParameter(onConnected, "onConnected");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onClosed, "onClosed");

        // All three callbacks are wrapped so the transport sees plain Kotlin functions; success
        // goes through ConnectedCallback, which logs and resets retryCount first.
        stompClient.connect(
                new ConnectedCallback(onConnected),
                new ErrorHandlerCallback(onError),
                new ClosedCallback(onClosed)
        );
    }

    @Override
    public void subscribeToConversationQueue() {
        // Same per-user conversation destination that observeConversations attaches its handler
        // to; this call subscribes without a handler.
        stompClient.subscribe("/user/exchange/amq.direct/conversations");
    }

    @Override
    public void sendReadReceipt(MessageReadEventDto data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // Fire-and-forget send: success runs NoOpCallback and any send error goes to
        // IgnoreErrorCallback, so the caller learns no outcome.
        stompClient.send(
                "/app/events/chat/message/read",
                new Gson().toJson(data),
                NoOpCallback.INSTANCE,
                IgnoreErrorCallback.INSTANCE
        );
    }

    @Override
    public void subscribeToTopic(String conversationId) {
        // No null check here, so a null id becomes the destination /topic/null through string
        // concatenation.
        stompClient.subscribe("/topic/" + conversationId);
    }

    @Override
    public void observeConversations(
            Function1<? super ConversationDto, Unit> onComplete,
            Function1<? super Throwable, Unit> onError
    ) {
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        Intrinsics.checkNotNullParameter(onError, "onError");

        // onError goes to the transport unwrapped, while each incoming frame is parsed to a
        // ConversationDto by ConversationUpdateHandler.
        stompClient.subscribeWithHandler(
                "/user/exchange/amq.direct/conversations",
                new ConversationUpdateHandler(onComplete),
                onError
        );
    }

    @Override
    public void observeMessages(String conversationId, Function1<? super MessageDto, Unit> onComplete, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        Intrinsics.checkNotNullParameter(onError, "onError");

        // Per-conversation destination, for example id 42 gives /topic/42, matching
        // subscribeToTopic.
        stompClient.subscribeWithHandler(
                "/topic/" + conversationId,
                new MessageUpdateHandler(onComplete),
                onError
        );
    }


    @Override
    public void observeErrors(Function1<? super ErrorResponseDto, Unit> onComplete, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        Intrinsics.checkNotNullParameter(onError, "onError");

        // Error queue shared with subscribeToErrorQueue; payloads are parsed into ErrorResponseDto
        // before onComplete runs.
        stompClient.subscribeWithHandler(
                "/user/exchange/amq.direct/errors",
                new ErrorUpdateHandler(onComplete),
                onError
        );
    }

    @Override
    public void sendMessage(String conversationId, SendMessageDto data,
                            Function0<Unit> onComplete,
                            Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        Intrinsics.checkNotNullParameter(onError, "onError");

        // The caller's callbacks pass through unwrapped; the body is the Gson JSON of data, sent
        // to /app/conversations/ followed by the id.
        stompClient.send(
                "/app/conversations/" + conversationId,
                new Gson().toJson(data),
                onComplete,
                onError
        );
    }

    /**
     * Non-static inner class so the success path can write retryCount on the enclosing client.
     */
    private class ConnectedCallback extends Lambda<Unit> implements Function0<Unit> {
        final Function0<Unit> onConnected;

        @Override
        public Unit invoke() {
            this.invokeVoid();
            return Unit.INSTANCE;
        }

        public void invokeVoid() {
            Logger.debug("DM_TAG", "CONNECTION OBAINED");
            // The reset happens before onConnected runs, so code in that callback already sees
            // zero.
            JalleNorClientImpl.this.retryCount = 0;
            onConnected.invoke();
        }

        ConnectedCallback(Function0<Unit> onConnected) {
            super(0);
            this.onConnected = onConnected;
        }
    }

    @Override
    public void closeConnection() {
        stompClient.disconnect();
    }

    @Override
    public void subscribeToErrorQueue() {
        stompClient.subscribe("/user/exchange/amq.direct/errors");
    }
}
