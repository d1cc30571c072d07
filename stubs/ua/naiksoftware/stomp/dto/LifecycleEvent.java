// Stand-in of StompProtocolAndroid's connection event (ua.naiksoftware.stomp.dto; not served) for
// app.jallenor.MelmenoStompClientImpl.
package ua.naiksoftware.stomp.dto;

public final class LifecycleEvent {
    public enum Type {
        OPENED, CLOSED, ERROR, FAILED_SERVER_HEARTBEAT
    }

    private final Type type;
    private final Exception exception;
    private final String message;

    public LifecycleEvent(Type type, Exception exception, String message) {
        this.type = type;
        this.exception = exception;
        this.message = message;
    }

    public Type getType() {
        return type;
    }

    public Exception getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }
}
