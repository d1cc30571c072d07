/*
 * Handles a STOMP message from the conversation queue: logs the payload, parses it into a
 * ConversationDto with Gson and passes a non-null result to onComplete. The transport calls
 * invoke, which delegates to handleMessage.
 */
package app.jallenor;

import app.logging.Logger;
import ua.naiksoftware.stomp.dto.StompMessage;

import com.google.gson.Gson;
import com.bralator.melmeno.direct_messaging.domain.model.ConversationDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.reflect.Type;

final class ConversationUpdateHandler
        extends Lambda<Unit> implements Function1<StompMessage, Unit> {
    final Function1<ConversationDto, Unit> onComplete;

    public void handleMessage(StompMessage stompMessage) {
        Intrinsics.checkNotNullParameter(stompMessage, "stompMessage");

        Logger.debug("DM_UPDATE_TAG", "conversation update " + stompMessage.getPayload());

        final Type type = new ConversationTypeToken().getType();
        final ConversationDto conversation = new Gson().fromJson(stompMessage.getPayload(), type);
        // Gson yields null for an empty payload, so the callback is skipped; malformed JSON throws
        // out of handleMessage instead.
        if (conversation != null) {
            onComplete.invoke(conversation);
        }
    }

    ConversationUpdateHandler(Function1<? super ConversationDto, Unit> onComplete) {
        super(1);
        // Unchecked narrowing of the wildcard; a consumer of any ConversationDto supertype accepts
        // a ConversationDto.
        this.onComplete = (Function1<ConversationDto, Unit>) onComplete;
    }

    @Override
    public Unit invoke(StompMessage message) {
        this.handleMessage(message);
        return Unit.INSTANCE;
    }
}
