/*
 * Turns a suspend lambda with a receiver into a continuation that has not been passed through any
 * interceptor. Resuming that continuation with Unit runs the lambda. createCoroutineUnintercepted
 * either asks a compiled lambda for a fresh instance, or wraps any other suspend function in one
 * of two small state machines chosen by context. intercepted() can then add the context's
 * dispatcher.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

internal fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: kotlin.coroutines.Continuation<T>
): kotlin.coroutines.Continuation<Unit> {
    // The continuation returned by probeCoroutineCreated is used as completion from here on,
    // letting coroutine debug probes track this coroutine.
    val probeCompletion = completion.probeCoroutineCreated()
    // Compiled suspend lambdas extend BaseContinuationImpl, and create binds the receiver and
    // completion into a new instance that starts from the lambda's beginning.
    return if (this is BaseContinuationImpl)
        create(receiver, probeCompletion)
    else {
        // Any other suspend function is called as a plain two-argument function, with the
        // continuation passed last.
        createCoroutineFromSuspendFunction(probeCompletion) {
            (this as Function2<R, kotlin.coroutines.Continuation<T>, Any?>).invoke(receiver, it)
        }
    }
}

private inline fun <T> createCoroutineFromSuspendFunction(
    completion: kotlin.coroutines.Continuation<T>,
    noinline block: (kotlin.coroutines.Continuation<T>) -> Any?
): kotlin.coroutines.Continuation<Unit> {
    val context = completion.context
    // Coroutines that do not dispatch anywhere have empty context
    return if (context === EmptyCoroutineContext)
        UninterceptedCoroutine(completion, block)
    else
        InterceptedCoroutine(completion, context, block)
}

/**
 * Only a ContinuationImpl can look up an interceptor in its context; any other continuation, such
 * as an UninterceptedCoroutine, is returned unchanged.
 */
fun <T> kotlin.coroutines.Continuation<T>.intercepted(): kotlin.coroutines.Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this

private class UninterceptedCoroutine<T>(
    completion: kotlin.coroutines.Continuation<T>,
    private val block: (kotlin.coroutines.Continuation<T>) -> Any?
) : RestrictedContinuationImpl(
    completion as kotlin.coroutines.Continuation<Any?>
) {
    /**
     * 0 before the start, 1 after block has been entered, 2 once finished; any resume after that
     * throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            // First resume: a failed start result is rethrown before block runs. Returning block's
            // value completes the coroutine, while COROUTINE_SUSPENDED leaves label at 1.
            0 -> {
                label = 1
                result.getOrThrow() // Rethrow exception if trouble
                @Suppress("UNCHECKED_CAST")
                return block(this as kotlin.coroutines.Continuation<T>)
            }

            // A second resume carries block's outcome after it had suspended; returning it, or
            // rethrowing its exception, completes the coroutine.
            1 -> {
                label = 2
                return result.getOrThrow() // Rethrow exception if trouble
            }

            else -> error("This coroutine had already completed")
        }
    }
}

/**
 * Same state machine as UninterceptedCoroutine, but built on ContinuationImpl with the real
 * context, so intercepted() can dispatch it.
 */
private class InterceptedCoroutine<T>(
    completion: kotlin.coroutines.Continuation<T>,
    context: CoroutineContext,
    private val block: (kotlin.coroutines.Continuation<T>) -> Any?
) : ContinuationImpl(
    completion as kotlin.coroutines.Continuation<Any?>,
    context
) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow() // Rethrow exception if trouble
                @Suppress("UNCHECKED_CAST")
                return block(this as kotlin.coroutines.Continuation<T>)
            }

            1 -> {
                label = 2
                return result.getOrThrow() // Rethrow exception if trouble
            }

            else -> error("This coroutine had already completed")
        }
    }
}
