/*
 * Hands out a process-wide ExecutorFactory held in a volatile field, so readers on any thread see
 * its current value. The field starts as a default factory that builds single-thread pools.
 */
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorSupplier {

    private static final ExecutorFactory defaultFactory = new DefaultExecutorFactory();

    private static volatile ExecutorFactory factory = defaultFactory;

    public static ExecutorFactory getFactory() {
        return factory;
    }

    private static class DefaultExecutorFactory implements ExecutorFactory {
        @Override
        public ExecutorService newExecutor(ThreadFactory threadFactory, ExecutorOptions options) {
            return newPool(1, threadFactory, options);
        }

        public ExecutorService newPool(int threadCount, ThreadFactory threadFactory, ExecutorOptions options) {
            // Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait in
            // the queue. allowCoreThreadTimeOut lets even core threads exit after 60 idle seconds,
            // which leaves an idle pool with no threads.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(threadCount, threadCount,60, TimeUnit.SECONDS,new LinkedBlockingQueue<Runnable>(),threadFactory);
            executor.allowCoreThreadTimeOut(true);
            // The wrapper hides the ThreadPoolExecutor setters, so callers cannot resize or
            // reconfigure the pool.
            return Executors.unconfigurableExecutorService(executor);
        }
    }
}
