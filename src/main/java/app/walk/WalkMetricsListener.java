/*
 * Receives a long duration and a double distance, each for a string key.
 */
package app.walk;

public interface WalkMetricsListener {
    void onDurationRecorded(String str, long j);
    void onDistanceRecorded(String str, double d);
}
