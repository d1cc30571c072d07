package app.futures

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Mirrors a Job's outcome onto a SettableFuture. The value itself must be set through complete before the
 * job completes normally.
 */
class JobListenableFuture<R>(private val job: Job, private val underlying:SettableFuture<R> = SettableFuture.create()) : ListenableFuture<R> {
   init {
       job.invokeOnCompletion {
           if(it == null) {
               // Normal completion expects complete to have run already.
               require(underlying.isDone)
           } else if(it is CancellationException) {
               underlying.cancel(true)
           } else {
               // The cause is used when present, so get() reports the underlying failure.
               underlying.setException(it.cause ?: it)
           }
       }
   }

    fun complete(result: R) {
        underlying.set(result)
    }

    /**
     * This affects only the future, not the job.
     */
    override fun cancel(mayInterruptIfRunning: Boolean) = underlying.cancel(mayInterruptIfRunning)

    override fun addListener(runnable: Runnable?, executor: Executor?) {
        underlying.addListener(runnable, executor)
    }

    override fun get() = underlying.get()

    override fun get(timeout: Long, unit: TimeUnit?) = underlying.get(timeout, unit)

    override fun isCancelled() = underlying.isCancelled

    override fun isDone() = underlying.isDone
}
