/*
 * Wraps an okio Source and checks that exactly expectedLength bytes come through it, counting them
 * in bytesRead across read calls. With enforceLength set, each read is capped at the bytes still
 * due, and end of stream is reported once the count is reached; otherwise the requested count
 * passes through unchanged. Either way, ending short or running past the length throws an
 * IOException, after any excess bytes are cut from the sink.
 */
package app.limit;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class LimitedSource extends ForwardingSource {
    private long bytesRead;
    private final boolean enforceLength;
    private final long expectedLength;

    public LimitedSource(Source delegate, long expectedLength, boolean enforceLength) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.expectedLength = expectedLength;
        this.enforceLength = enforceLength;
    }

    /**
     * Keeps only the first newSize bytes of buffer: everything moves into a copy, newSize bytes
     * move back, and the rest is discarded.
     */
    private final void trimSink(Buffer buffer, long newSize) throws IOException {
        Buffer copy = new Buffer();
        copy.writeAll(buffer);
        buffer.write(copy, newSize);
        copy.clear();
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long toRead;
        Intrinsics.checkNotNullParameter(sink, "sink");
        long received = this.bytesRead;
        long expected = this.expectedLength;
        // Once past the limit, a zero-byte read is requested, and since the total is still above
        // the limit the exception is thrown again.
        if (received > expected) {
            toRead = 0;
        } else {
            if (!this.enforceLength) {
                toRead = byteCount;
            } else {
                long remaining = expected - received;
                if (remaining == 0) {
                    return -1L;
                }
                toRead = Math.min(byteCount, remaining);
            }
        }
        long result = super.read(sink, toRead);
        if (result != -1) {
            this.bytesRead += result;
        }
        long total = this.bytesRead;
        long limit = this.expectedLength;
        // Example: expectedLength 100, not enforced, bytesRead 90, delegate returns 20; the total
        // of 110 exceeds 100, so the last 10 bytes are trimmed from the sink before throwing.
        if ((total < limit && result == -1) || total > limit) {
            if (result > 0 && total > limit) {
                trimSink(sink, sink.size() - (this.bytesRead - this.expectedLength));
            }
            throw new IOException("expected " + this.expectedLength + " bytes but got " + this.bytesRead);
        }
        return result;
    }
}
