package app.logging;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import java.io.File;

import timber.log.Timber;

/**
 * A wrapper around the Android logging system.<br>
 *
 * <p>
 * Each {@link Logger} call requires a tag.<br>
 * Tags of 2 characters or less are replaced by the default tag "Log".
 * </p>
 */
@SuppressLint("LogNotTimber")
public final class Logger {

    public static int debug(String tag, String msg) {
        return Log.d(resolveTag(tag), msg);
    }

    /** Short form of debug (WalkService, BeaconDetectionManager). */
    public static int d(String tag, String msg) {
        return debug(tag, msg);
    }

    /** Short form of error (WalkService). */
    public static int e(String tag, String msg) {
        return error(tag, msg);
    }

    /** Warning (CommentAdapter). */
    public static int w(String tag, String msg) {
        return Log.w(resolveTag(tag), msg);
    }

    public static int debugWithThrowable(String tag, String msg, Throwable thr) {
        return Log.d(resolveTag(tag), msg, thr);
    }

    public static int error(String tag, String msg) {
        return Log.e(resolveTag(tag), msg);
    }

    public static void logFormatted(String tag, Object... args) {
    }

    public static void logLevelFormatted(int level, String tag, Object... args) {
    }

    public static int info(String tag, String msg) {
        return Log.i(resolveTag(tag), msg);
    }

    /**
     * Levels other than DEBUG, INFO, WARN and ERROR, such as VERBOSE, are dropped. The tag goes to
     * Timber as given, without resolveTag.
     */
    public static void log(int level, String tag, String message) {
        switch (level) {
            case Log.DEBUG:
                Timber.tag(tag).d(message);
                break;
            case Log.INFO:
                Timber.tag(tag).i(message);
                break;
            case Log.WARN:
                Timber.tag(tag).w(message);
                break;
            case Log.ERROR:
                Timber.tag(tag).e(message);
                break;
        }
    }

    private static String resolveTag(String tag) {
        // Tags of length 0 to 2 become "Log". A null tag throws NullPointerException here.
        if (tag.length() <= 2) {
            return "Log";
        }

        return tag;
    }

    public static File getLogDirectory(Context context) {
        // Returns a "logs" child of the directory given by ContextCompat.getNoBackupFilesDir. The directory itself is not
        // created.
        return new File(androidx.core.content.ContextCompat.getNoBackupFilesDir(context), "logs");
    }
}
