/*
 * Maps a document type string to a thumbnail drawable: types that resolve to pdf get the PDF
 * thumbnail, and every other resolved type gets the image thumbnail.
 */
package app.attachment;

import com.bralator.melmeno.R;

import app.file.FileTypeResolver;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentIconMapper {
    public static final int iconForType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return switch (FileTypeResolver.resolveFileType(type)) {
            case pdf -> R.drawable.ic_thumbnail_pdf;
            default -> R.drawable.ic_thumbnail_img;
        };
    }
}
