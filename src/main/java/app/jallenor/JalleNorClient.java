package app.jallenor;

import com.bralator.melmeno.backend.dto.ErrorResponseDto;
import com.bralator.melmeno.direct_messaging.domain.model.ConversationDto;
import com.bralator.melmeno.direct_messaging.domain.model.MessageDto;
import com.bralator.melmeno.direct_messaging.domain.model.MessageReadEventDto;
import com.bralator.melmeno.direct_messaging.domain.model.SendMessageDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Results come back only through the Kotlin callbacks passed to each method, never as return
 * values.
 */
public interface JalleNorClient {
    /**
     * Connect to the messaging server.
     *
     * @param onConnected Callback when connection is established
     * @param onError     Callback on connection error
     */
    void connect(Function0<Unit> onConnected, Function1<? super Throwable, Unit> onError, Function0<Unit> onClosed);

    /**
     * Send a read receipt for a message.
     *
     * @param data Message read event data
     */
    void sendReadReceipt(MessageReadEventDto data);

    /**
     * Subscribe to a conversation's topic.
     *
     * @param conversationId Conversation ID
     */
    void subscribeToTopic(String conversationId);

    /**
     * Observe conversation updates.
     *
     * @param onComplete Callback when a conversation update is received
     * @param onError    Callback on error
     */
    void observeConversations(
            Function1<? super ConversationDto, Unit> onComplete,
            Function1<? super Throwable, Unit> onError
    );

    /**
     * Observe messages for a specific conversation.
     *
     * @param conversationId Conversation ID
     * @param onComplete     Callback when a message is received
     * @param onError        Callback on error
     */
    void observeMessages(
            String conversationId,
            Function1<? super MessageDto, Unit> onComplete,
            Function1<? super Throwable, Unit> onError
    );

    /**
     * Observe error responses from the server.
     *
     * @param onComplete Callback when an error is received
     * @param onError    Callback on error
     */
    void observeErrors(
            Function1<? super ErrorResponseDto, Unit> onComplete,
            Function1<? super Throwable, Unit> onError
    );

    /**
     * Send a message to a conversation.
     *
     * @param conversationId Conversation ID
     * @param data           Message data to send
     * @param onComplete     Callback on successful send
     * @param onError        Callback on send failure
     */
    void sendMessage(
            String conversationId,
            SendMessageDto data,
            Function0<Unit> onComplete,
            Function1<? super Throwable, Unit> onError
    );

    /**
     * Subscribes without attaching a handler. Conversation updates reach callers only through
     * observeConversations.
     */
    void subscribeToConversationQueue();

    /**
     * Ends the connection opened by connect.
     */
    void closeConnection();

    /**
     * Subscribes without attaching a handler. Error responses reach callers only through
     * observeErrors.
     */
    void subscribeToErrorQueue();
}
