/*
 * Schedules a delayed call to a callback that was set beforehand, and cancels a pending call.
 */
package app.timer;

public interface AppTimer {

    void setCallback(AppTimerCallback appTimerCallback);

    void schedule(long delayMillis);

    void cancel();
}
