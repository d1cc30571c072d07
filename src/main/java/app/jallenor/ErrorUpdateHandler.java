/*
 * Handles a STOMP message from the error queue: logs the payload, parses it into an
 * ErrorResponseDto with Gson and hands a non-null result to onComplete; invoke is the entry point
 * the transport calls.
 */
package app.jallenor;

import app.logging.Logger;
import ua.naiksoftware.stomp.dto.StompMessage;

import com.google.gson.Gson;
import com.bralator.melmeno.backend.dto.ErrorResponseDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.reflect.Type;

final class ErrorUpdateHandler
        extends Lambda<Unit> implements Function1<StompMessage, Unit> {
    final Function1<ErrorResponseDto, Unit> onComplete;

    public void handleMessage(StompMessage stompMessage) {
        Intrinsics.checkNotNullParameter(stompMessage, "stompMessage");

        Logger.debug("DM_UPDATE_TAG", "ERROR INCOME = " + stompMessage.getPayload());

        final Type type = new ErrorResponseTypeToken().getType();
        final ErrorResponseDto error = new Gson().fromJson(stompMessage.getPayload(), type);

        // An empty payload parses to null and is dropped; malformed JSON throws from fromJson to
        // the caller of invoke.
        if (error != null) {
            onComplete.invoke(error);
        }
    }

    ErrorUpdateHandler(Function1<? super ErrorResponseDto, Unit> onComplete) {
        super(1);
        // Unchecked narrowing of the wildcard; the function only receives ErrorResponseDto values.
        this.onComplete = (Function1<ErrorResponseDto, Unit>) onComplete;
    }

    @Override
    public Unit invoke(StompMessage message) {
        this.handleMessage(message);
        return Unit.INSTANCE;
    }
}
