/*
 * Receives step counts and activity values, each as an int for a string key.
 */
package app.walk;

public interface WalkEventListener {
    void onStepsRecorded(String str, int i);
    void onActivityUpdated(String str, int i);
}
