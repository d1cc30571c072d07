/*
 * Builds a fresh, timestamp-named PNG path in an app-private images directory and returns its
 * FileProvider content Uri. The file itself is not created here.
 */
package app.location2;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ImageFiles {

    public static final Uri createImageUri(Context context) {
        File filesDir = new File(context.getFilesDir(), "melmeno_images");
        if (!filesDir.exists()) {
            filesDir.mkdirs();
        }
        File append = new File(filesDir, System.currentTimeMillis() + ".png");
        Uri URI = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", append);
        return URI;
    }
}
