/*
 * Read-side byte stream contract: read moves up to byteCount bytes into a Buffer.
 */
package okio;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    long read(Buffer buffer, long byteCount) throws IOException;

    Timeout timeout();

    @Override
    void close() throws IOException;
}
