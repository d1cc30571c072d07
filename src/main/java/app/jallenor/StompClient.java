package app.jallenor;

import ua.naiksoftware.stomp.dto.StompMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Transport used by JalleNorClientImpl. All callbacks are Kotlin function types returning
 * Unit.
 */
public interface StompClient {
    /**
     * Connect to the server.
     *
     * @param onConnected Callback on successful connection
     * @param onError     Callback on connection failure
     */
    void connect(Function0<Unit> onConnected,
                      Function1<? super Throwable, Unit> onError, Function0<Unit> onClosed);

    /**
     * Subscribe to a STOMP topic or queue.
     *
     * @param destination Topic path
     */
    void subscribe(String destination);

    /**
     * Subscribe to a topic and handle incoming messages.
     *
     * @param destination Topic path
     * @param onMessage   Callback for incoming messages
     * @param onError     Callback for subscription errors
     */
    void subscribeWithHandler(
            String destination,
            Function1<? super StompMessage, Unit> onMessage,
            Function1<? super Throwable, Unit> onError
    );

    /**
     * Send a message to a STOMP destination.
     *
     * @param destination STOMP destination
     * @param body        JSON string body
     * @param onComplete  Success callback
     * @param onError     Failure callback
     */
    void send(
            String destination,
            String body,
            Function0<Unit> onComplete,
            Function1<? super Throwable, Unit> onError
    );

    /**
     * Ends the connection; JalleNorClientImpl.closeConnection delegates here.
     */
    void disconnect();
}
