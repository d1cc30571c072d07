/*
 * Creates WorkManager workers by class name, using a map from worker classes to providers of
 * WorkerCreator objects. createWorker searches the map for an entry whose key is the named class
 * or a subclass of it. It then gets a creator from that entry's provider and lets the creator
 * build the worker. When nothing matches, it raises IllegalArgumentException, and rethrow passes
 * any other thrown error on unchanged.
 */
package app.di2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Iterator;
import java.util.Map;

public final class WorkerFactoryImpl extends androidx.work.WorkerFactory {
    /**
     * The map is held as given; each lookup walks it again, so its iteration order decides between
     * several matching keys.
     */
    private final Map<Class<? extends ListenableWorker>, javax.inject.Provider<WorkerCreator>> workerFactories;

    public WorkerFactoryImpl(Map<Class<? extends ListenableWorker>, javax.inject.Provider<WorkerCreator>> workerFactories) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workerFactories, "workerFactories");
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext,
                              String workerClassName,
                              WorkerParameters workerParameters) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
            Iterator iterator = workerFactories.entrySet().iterator();
            Object object;
            do {
                if (!iterator.hasNext()) {
                    object = null;
                    break;
                }
                object = iterator.next();
                Map.Entry it = (Map.Entry) object;
                // Class.forName is reached only once an entry exists. An empty map therefore gives
                // IllegalArgumentException even for an unknown name, while a non-empty map gives
                // ClassNotFoundException.
                Class cls = Class.forName(workerClassName);
                // A key matches when it is the named class or a subtype of it. For example, naming
                // a base worker class picks the first subclass key met.
                if (cls.isAssignableFrom((Class) it.getKey())) break;
            } while (true);

            Map.Entry entry = (Map.Entry) object;
            // No entries or no match leaves entry null. A matching entry whose provider is null is
            // rejected the same way.
            if (entry == null || (object = entry.getValue()) == null) {
                throw new IllegalArgumentException("Unknown worker class name: " + workerClassName);
            }
            return ((WorkerCreator) ((javax.inject.Provider) object).get())
                    .createWorker(appContext, workerParameters);
        } catch (Throwable thrown) {
            // Checked exceptions such as ClassNotFoundException leave as they are, not wrapped,
            // although the method declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as ClassNotFoundException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
