/*
 * Declares a readable source that is both a z0_2 and a java.nio ReadableByteChannel. It offers
 * fixed-width reads from readByte through readLong, bulk reads into arrays and strings, and
 * further views: an InputStream from N0 and another e_2 from peek.
 */
package okio;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface e_2 extends z0_2, ReadableByteChannel {
    long A(f_2 bytes) throws IOException;

    int A0() throws IOException;

    String C(long byteCount) throws IOException;

    String D0() throws IOException;

    boolean I(long offset, f_2 bytes) throws IOException;

    long I0(x0_2 sink) throws IOException;

    long M0() throws IOException;

    InputStream N0();

    String O() throws IOException;

    int O0(o0_2 options) throws IOException;

    byte[] P(long byteCount) throws IOException;

    short R() throws IOException;

    long S() throws IOException;

    void W(long byteCount) throws IOException;

    String b0(long limit) throws IOException;

    c_2 c();

    f_2 d0(long byteCount) throws IOException;

    boolean g(long byteCount) throws IOException;

    byte[] h0() throws IOException;

    boolean i0() throws IOException;

    long l0() throws IOException;

    e_2 peek();

    byte readByte() throws IOException;

    /**
     * Fills an array the caller supplies, whereas P and h0 return byte arrays of their own.
     */
    void readFully(byte[] sink) throws IOException;

    int readInt() throws IOException;

    long readLong() throws IOException;

    short readShort() throws IOException;

    /**
     * The only string read here that takes an explicit Charset.
     */
    String s0(Charset charset) throws IOException;

    void skip(long byteCount) throws IOException;

    f_2 v0() throws IOException;

    long x(f_2 bytes) throws IOException;

    void z(c_2 sink, long byteCount) throws IOException;
}
