/*
 * Each construction passes the subclass's simple name and the cause message to NoOpLog.log, or "No
 * message" when the cause or its message is null.
 */
package app.error2;

import app.location2.NoOpLog;

public class LoggedException extends Exception {

    protected Throwable cause;

    public LoggedException(Throwable cause) {
        super(cause);

        NoOpLog.log(getClass().getSimpleName(), cause != null && cause.getMessage() != null ? cause.getMessage() : "No message");

        this.cause = cause;
    }
}
