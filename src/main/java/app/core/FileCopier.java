package app.core;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import okio.l0_2;

public final class FileCopier {
    public static final FileCopier INSTANCE = new FileCopier();

    private FileCopier() {
    }

    /**
     * The sink is always closed before the source, on both the success and the failure path.
     */
    public final void copyStream(InputStream inputStream, File outFile) throws IOException {
        Intrinsics.g(inputStream, "inputStream");
        Intrinsics.g(outFile, "outFile");
        okio.e_2 source = l0_2.c(l0_2.j(inputStream));
        // Both streams are closed; a failure while closing is attached to the original error
        try {
            okio.d_2 sink = l0_2.b(l0_2.h(outFile, false, 1, null));
            try {
                sink.L(source);
            } catch (Throwable copyError) {
                CloseableKt.a(sink, copyError);
                throw copyError;
            }
            CloseableKt.a(sink, null);
        } catch (Throwable error) {
            CloseableKt.a(source, error);
            throw error;
        }
        CloseableKt.a(source, null);
    }

    public static /* synthetic */ File createCacheFile$default(FileCopier fileCopier, Context context, String fileExtension, String fileName, int mask, Object unused) {
        if ((mask & 4) != 0) {
            fileName = null;
        }
        return fileCopier.createCacheFile(context, fileExtension, fileName);
    }

    /**
     * Only builds a path inside the cache directory. Nothing is created on disk.
     */
    public final File createCacheFile(Context context, String fileExtension, String fileName) {
        Intrinsics.g(context, "context");
        Intrinsics.g(fileExtension, "fileExtension");
        // Without a name, a random UUID plus the extension avoids collisions. A given fileName is
        // used as-is and fileExtension is ignored.
        if (fileName == null) {
            fileName = UUID.randomUUID() + "." + fileExtension;
        }
        // The same fileName always maps to the same cache path.
        return new File(context.getCacheDir(), fileName);
    }
}
