/*
 * Adds nothing to LoggedException, so constructing one also logs its cause.
 */
package app.error2;

public class ChainedException extends LoggedException {

    public ChainedException(Throwable cause) {
        super(cause);
    }
}
