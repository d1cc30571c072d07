/*
 * Copies an input stream into a file with Okio and builds file paths inside the app's cache
 * directory. copyStream owns both streams and closes them. createCacheFile only builds a File
 * object and writes nothing to disk. createCacheFile$default fills in an omitted file name before
 * delegating.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import okio.Okio;

public final class FileCopier {
    public static final FileCopier INSTANCE = new FileCopier();

    private FileCopier() {
    }

    /**
     * The input stream is read to its end and closed, even on failure, so the caller must not
     * reuse it.
     */
    public final void copyStream(InputStream inputStream, File outFile) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        Intrinsics.checkNotNullParameter(outFile, "outFile");
        okio.BufferedSource source = Okio.buffer(Okio.source(inputStream));
        // Both streams are closed; a failure while closing is attached to the original error
        try {
            // Opening the file sink replaces any existing content of outFile. If the parent
            // directory is missing, this fails with an IOException, and the source is still
            // closed.
            okio.BufferedSink sink = Okio.buffer(Okio.sink(outFile));
            try {
                sink.writeAll(source);
            } catch (Throwable copyError) {
                CloseableKt.closeFinally(sink, copyError);
                throw copyError;
            }
            // The sink is closed, flushing its buffered bytes, before the source is closed. A
            // write error raised during that close therefore still reaches the caller.
            CloseableKt.closeFinally(sink, null);
        } catch (Throwable error) {
            CloseableKt.closeFinally(source, error);
            throw error;
        }
        CloseableKt.closeFinally(source, null);
    }

    public static /* synthetic */ File createCacheFile$default(FileCopier fileCopier, Context context, String fileExtension, String fileName, int mask, Object unused) {
        // Bit 4 marks fileName as omitted. For example, mask 4 with extension "jpg" yields a
        // random name such as <uuid>.jpg.
        if ((mask & 4) != 0) {
            fileName = null;
        }
        return fileCopier.createCacheFile(context, fileExtension, fileName);
    }

    public final File createCacheFile(Context context, String fileExtension, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileExtension, "fileExtension");
        if (fileName == null) {
            // A random UUID keeps generated names from colliding between calls. A fileName that is
            // given is used as-is and may point at an existing file.
            fileName = UUID.randomUUID() + "." + fileExtension;
        }
        return new File(context.getCacheDir(), fileName);
    }
}
