/*
 * Both logging methods have empty bodies, so every call is discarded.
 */
package app.location2;

@Deprecated
public class NoOpLog {

    @Deprecated
    public static void logDeprecated(String tag, String x) {
    }

    public static void log(String tag, String x) {
    }
}
