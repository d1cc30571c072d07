/*
 * Timeout for socket I/O: when it fires, the socket is closed so blocked reads or writes on it
 * fail, and timeouts surface as SocketTimeoutException.
 */
package okio;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

final class SocketAsyncTimeout extends AsyncTimeout {
    private final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        // A null socket fails here at construction instead of later inside timedOut.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socket, "socket");
        this.socket = socket;
    }

    @Override
    protected IOException newTimeoutException(IOException cause) {
        SocketTimeoutException ioe = new SocketTimeoutException("timeout");
        // The cause is optional; with null the exception carries only the message.
        if (cause != null) {
            ioe.initCause(cause);
        }
        return ioe;
    }

    @Override
    protected void timedOut() {
        // Close failures are logged, not rethrown, so a failed close does not escape timedOut.
        try {
            this.socket.close();
        } catch (Exception e) {
            Logger logger = m0_2.a();
            logger.log(Level.WARNING, kotlin.jvm.internal.Intrinsics.stringPlus("Failed to close timed out socket ", this.socket), e);
        } catch (AssertionError e) {
            // Only assertion errors recognised by l0_2.d are logged; any other one propagates
            if (!l0_2.d(e)) {
                throw e;
            }
            Logger logger2 = m0_2.a();
            logger2.log(Level.WARNING, kotlin.jvm.internal.Intrinsics.stringPlus("Failed to close timed out socket ", this.socket), e);
        }
    }
}
