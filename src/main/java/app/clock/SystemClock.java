/*
 * Clock backed by System.currentTimeMillis, returning milliseconds since the Unix epoch.
 */
package app.clock;

public final class SystemClock implements Clock {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
