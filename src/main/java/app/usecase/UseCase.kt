/*
 * Runs a subclass's load on a worker dispatcher within a caller's scope and passes the outcome to
 * callback as a Result.
 */
package app.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class UseCase<Type, in Params> {

    fun execute(
        params: Params,
        scope: CoroutineScope,
        executionDispatcher: CoroutineDispatcher = Dispatchers.Default,
        callback: (Result<Type>) -> Unit = {}
    ) {
        scope.launch {
            val result: Result<Type> = withContext(executionDispatcher) {
                // Any Throwable thrown by load becomes a failed Result, so callback receives both
                // success and failure.
                runCatching { load(params) }
            }
            callback(result)
        }
    }

    abstract suspend fun load(params: Params): Type

}
