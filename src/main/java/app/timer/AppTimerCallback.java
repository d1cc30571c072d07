/*
 * Receives the notification an AppTimer sends when a scheduled delay has elapsed.
 */
package app.timer;

public interface AppTimerCallback{
    void onTimeout();
}
