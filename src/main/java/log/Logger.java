/*
 * Logging contract of tag-based methods for the verbose, debug, info, warning and error levels.
 * Each level also has a variant that takes a Throwable.
 */
package log;

/**
 * 日志接口
 *
 */
public interface Logger
{
    void verbose(String tag, String log);

    void debug(String tag, String log);

    void info(String tag, String log);

    void warning(String tag, String log);

    void verboseWithError(String tag, String log, Throwable throwable);

    void debugWithError(String tag, String log, Throwable throwable);

    void infoWithError(String tag, String log, Throwable throwable);

    void warningWithError(String tag, String log, Throwable throwable);
    void error(String tag, String message);
    void errorWithError(String tag, String log, Throwable throwable);

}
