/*
 * Handles a STOMP message on a conversation topic: logs the payload, parses it into a MessageDto
 * with Gson and passes the result to onComplete; invoke is the transport's Function1 entry point.
 */
package app.jallenor;

import app.logging.Logger;
import ua.naiksoftware.stomp.dto.StompMessage;

import com.google.gson.Gson;
import com.bralator.melmeno.direct_messaging.domain.model.MessageDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.reflect.Type;

final class MessageUpdateHandler
        extends Lambda<Unit> implements Function1<StompMessage, Unit> {
    final Function1<MessageDto, Unit> onComplete;

    public void handleMessage(StompMessage stompMessage) {
        Intrinsics.checkNotNullParameter(stompMessage, "stompMessage");

        Logger.debug("DM_TAG", "message update " + stompMessage.getPayload());

        final Type type = new MessageTypeToken().getType();
        MessageDto message = new Gson().fromJson(stompMessage.getPayload(), type);

        // There is no null check here, unlike the conversation and error handlers, so an empty
        // payload reaches onComplete as null.
        onComplete.invoke(message);
    }

    MessageUpdateHandler(Function1<? super MessageDto, Unit> onComplete) {
        super(1);
        this.onComplete = (Function1<MessageDto, Unit>) onComplete;
    }

    @Override
    public Unit invoke(StompMessage message) {
        this.handleMessage(message);
        return Unit.INSTANCE;
    }
}
