/*
 * Deletes a file given either a Uri or a File and returns whether File.delete succeeded. Any
 * Throwable raised on the way is wrapped in a ChainedException.
 */
package app.location2;

import android.net.Uri;

import app.error2.ChainedException;

import java.io.File;

public class FileDeleter {

    private static final String TAG = "p";

    public static boolean deleteUri(Uri fileUri) throws ChainedException {
        try {
            // Only the Uri's path is used, so its scheme and authority are ignored. A Uri with no
            // path gives new File(null), which throws NullPointerException and reaches the caller
            // as a ChainedException.
            File file = new File(fileUri.getPath());
            return deleteFile(file);
        }catch(Throwable t){
            throw new ChainedException(t);
        }
    }

    /**
     * Deletes a file
     *
     * @return true/false whether file was properly deleted or not
     */
    public static boolean deleteFile(File file) throws ChainedException {
        try {
            boolean deleted = file.delete();
            NoOpLog.logDeprecated(TAG, file.getPath() + " Deleted:: " + deleted);
            return deleted;
        } catch (Throwable t) {
            throw new ChainedException(t);
        }
    }
}
