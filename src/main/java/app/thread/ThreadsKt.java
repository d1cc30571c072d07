/*
 * Creates a Thread that runs a Kotlin block, applies optional daemon, priority, name and class
 * loader settings, and starts it only when asked; startThread$default fills in omitted arguments
 * from a bit mask.
 */
package app.thread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadsKt {
    public static final Thread startThread(boolean start, boolean isDaemon, ClassLoader contextClassLoader, String name, int priority, Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        Thread thread = new Thread() {
            @Override
            public void run() {
                block.invoke();
            }
        };
        // All settings come before start() because setDaemon throws IllegalThreadStateException on
        // a thread that is already running.
        if (isDaemon) {
            thread.setDaemon(true);
        }
        // A zero or negative priority leaves the inherited priority unchanged.
        if (priority > 0) {
            thread.setPriority(priority);
        }
        if (name != null) {
            thread.setName(name);
        }
        if (contextClassLoader != null) {
            thread.setContextClassLoader(contextClassLoader);
        }
        if (start) {
            thread.start();
        }
        return thread;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public static Thread startThread$default(boolean start, boolean isDaemon, ClassLoader contextClassLoader, String name, int priority, Function0 block, int mask, Object marker) {
        // Example: mask 0x12 gives isDaemon false and priority -1, so no priority is set.
        return startThread((mask & 1) != 0 ? true : start, (mask & 2) != 0 ? false : isDaemon,
                (mask & 4) != 0 ? null : contextClassLoader, (mask & 8) != 0 ? null : name,
                (mask & 0x10) != 0 ? -1 : priority, block);
    }
}
