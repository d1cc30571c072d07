/*
 * Three connection outcomes: connected, failed with an error, or disconnected.
 */
package app.chat;

public enum ConnectionType {
    CONNECTED,
    CONNECTION_ERROR,
    DISCONNECTED
}
