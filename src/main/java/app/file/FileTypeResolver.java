/*
 * Maps a type string to a FileType: only an exact "pdf" gives pdf, and every other string, such as
 * "PDF" or "png", gives image.
 */
package app.file;

import kotlin.jvm.internal.Intrinsics;

public final class FileTypeResolver {
    public static final FileType resolveFileType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return Intrinsics.areEqual(type, "pdf") ? FileType.pdf : FileType.image;
    }

}
