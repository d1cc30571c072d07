/*
 * Declares a writable sink that is both an x0_2 and a java.nio WritableByteChannel. Most methods
 * return d_2 itself, so writes can be chained in one expression.
 */
package okio;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface d_2 extends x0_2, WritableByteChannel {
    d_2 B() throws IOException;

    d_2 E0(f_2 bytes) throws IOException;

    d_2 G(String string) throws IOException;

    d_2 K(String string, int beginIndex, int endIndex) throws IOException;

    /**
     * The one write-side method that returns a long instead of the sink; it takes a z0_2 as
     * source.
     */
    long L(z0_2 source) throws IOException;

    d_2 X(long value) throws IOException;

    c_2 c();

    @Override
    void flush() throws IOException;

    c_2 o();

    d_2 r() throws IOException;

    d_2 u0(long value) throws IOException;

    d_2 write(byte[] source) throws IOException;

    d_2 write(byte[] source, int offset, int byteCount) throws IOException;

    d_2 writeByte(int b) throws IOException;

    d_2 writeInt(int i) throws IOException;

    d_2 writeShort(int s) throws IOException;
}
