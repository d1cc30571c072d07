/*
 * Immutable value wrapping one ConnectionType, set at construction and never changed.
 */
package app.chat;

public final class ConnectionState {
    private final ConnectionType type;

    public ConnectionState(ConnectionType type) {
        this.type = type;
    }

    public ConnectionType getType() {
        return type;
    }
}
