/*
 * Acts as a sink whose write only calls skip on the source for byteCount; flush and close have no
 * effect, and timeout always returns a1_2.NONE.
 */
package okio;

import java.io.EOFException;

// Discards everything written to it.
final class b_2 implements x0_2 {
    public b_2() {
    }

    @Override
    public void write(c_2 source, long byteCount) throws EOFException {
        source.skip(byteCount);
    }

    @Override
    public void flush() {
    }

    @Override
    public a1_2 timeout() {
        return a1_2.NONE;
    }

    @Override
    public void close() {
    }
}
