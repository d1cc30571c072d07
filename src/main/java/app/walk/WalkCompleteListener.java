/*
 * Notified when a walk finishes; WalkController returns one from getStepListener.
 */
package app.walk;

public interface WalkCompleteListener {
    void onWalkFinished();
}
