/*
 * Helpers that work out media types and file extensions from OkHttp MediaType values, local files
 * and content URIs. Unknown or unreadable types come back as null, or as the fallback "bin" for
 * extensions.
 */
package app.core;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.MediaType;

public final class MediaUtilsKt {
    public static final String getExtension(MediaType mediaType) {
        String mimeType;
        // The full media type string is looked up in the platform MimeTypeMap; for example,
        // image/jpeg gives jpg.
        String extensionFromMimeType = (mediaType == null || (mimeType = mediaType.toString()) == null) ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        // A null or unmapped type falls back to the generic "bin" extension.
        return extensionFromMimeType == null ? "bin" : extensionFromMimeType;
    }

    public static final MediaType mediaTypeOfFile(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads just the image header, so no pixel memory is allocated and
        // the returned bitmap is null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        String outMimeType = options.outMimeType;
        // outMimeType stays null when the file is missing or is not a decodable image, and null is
        // then returned.
        if (outMimeType != null) {
            return MediaType.Companion.parse(outMimeType);
        }
        return null;
    }

    public static final MediaType mediaTypeOfUri(Uri uri, Context context) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // The content resolver reports the type declared by the URI's provider, and an unknown URI
        // gives null.
        String type = context.getContentResolver().getType(uri);
        if (type != null) {
            return MediaType.Companion.parse(type);
        }
        return null;
    }

    public static final boolean isFileUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        // Comparison is case-insensitive, so FILE and file both match, and a null scheme gives
        // false.
        return StringsKt.equals(uri.getScheme(), "file", true);
    }

    public static final boolean isNotImage(MediaType mediaType) {
        // A null type returns false from both checks, so unknown media is never treated as
        // not-image or not-video. For example, image/png gives false here and video/mp4 gives
        // true.
        if (mediaType != null) {
            return !StringsKt.equals("image", mediaType.type(), true);
        }
        return false;
    }

    public static final boolean isNotVideo(MediaType mediaType) {
        // Mirrors isNotImage: video/mp4 gives false, image/png gives true, and null gives false.
        if (mediaType != null) {
            return !StringsKt.equals("video", mediaType.type(), true);
        }
        return false;
    }
}
