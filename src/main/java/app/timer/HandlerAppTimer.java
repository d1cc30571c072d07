/*
 * Implements AppTimer on an Android Handler created with no Looper argument, so it posts to the
 * looper of the thread that constructed the timer. schedule and cancel both use the same lazily
 * built runnable, which calls the current callback when it runs. With no callback set, a timeout
 * does nothing.
 */
package app.timer;

import android.os.Handler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class HandlerAppTimer implements AppTimer {

    private final Handler handler = new Handler();
    private AppTimerCallback callback;
    // One shared runnable so cancel() can remove what schedule() posted.
    private final Lazy<Runnable> runnable = LazyKt.lazy(() -> () -> {
        // Reads the field when the timeout runs, not when it was scheduled, so a callback set
        // after schedule() is the one that gets called.
        AppTimerCallback current = callback;
        if (current != null) {
            current.onTimeout();
        }
    });


    @Override
    public void setCallback(final AppTimerCallback appTimerCallback) {
        Intrinsics.checkNotNullParameter(appTimerCallback, "appTimerCallback");
        this.callback = appTimerCallback;
    }

    private Runnable getRunnable() {
        return runnable.getValue();
    }

    @Override
    public void cancel() {
        // Removes every queued copy of the shared runnable. Calling it with nothing scheduled has
        // no effect.
        handler.removeCallbacks(getRunnable());
    }

    @Override
    public void schedule(long delayMillis) {
        // Calling schedule again without cancel queues the same runnable a second time, so
        // onTimeout runs once for each call.
        handler.postDelayed(getRunnable(), delayMillis);
    }
}
