/*
 * Picks a display name and a thumbnail drawable for an attached file, choosing between PDF and
 * image from a MIME string or from a resolved FileType.
 */
package app.upload;

import com.bralator.melmeno.R;

import app.file.FileType;
import app.file.FileTypeResolver;

import files.FileNames;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentKt {
    public static final String displayFileName(String originalName, String contentType) {
        // A null name gives a fixed label, whatever the content type.
        if (originalName == null) {
            return "Selected file";
        }
        // Any type other than exactly "application/pdf", including null, leaves the name
        // unchanged.
        if (!Intrinsics.areEqual(contentType, "application/pdf")) {
            return originalName;
        }
        // A PDF whose name has no extension gets ".pdf" appended.
        boolean missingExtension = false;
        CharSequence extension = FileNames.extensionOf(originalName);
        if (extension == null || extension.length() == 0) {
            missingExtension = true;
        }
        if (missingExtension) {
            return originalName + ".pdf";
        }
        return originalName;
    }

    public static final int thumbnailResForType(String type) {
        FileType fileType = FileTypeResolver.resolveFileType(type);
        // Only a pdf result from FileTypeResolver selects the PDF thumbnail; every other type gets
        // the image thumbnail.
        return switch (fileType) {
            case pdf -> R.drawable.ic_thumbnail_pdf;
            default -> R.drawable.ic_thumbnail_img;
        };
    }

    /**
     * Makes the same choice from the MIME string alone, without FileTypeResolver; a null type gets
     * the image thumbnail.
     */
    public static final int thumbnailResForContentType(String contentType) {
        return Intrinsics.areEqual(contentType, "application/pdf")
                ? R.drawable.ic_thumbnail_pdf
                : R.drawable.ic_thumbnail_img;
    }
}
