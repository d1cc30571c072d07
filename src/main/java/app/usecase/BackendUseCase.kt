/*
 * Runs a subclass's fetch on a worker dispatcher within a caller's scope, passes it through
 * backendRequestHandler.request, and hands the resulting ApiResult to onResult.
 * backendRequestHandler is lateinit, so it must be assigned before execute is called.
 */
package app.usecase

import api.BackendRequestHandler
import app.core.ApiResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

abstract class BackendUseCase <Type, in Params> {

    lateinit var backendRequestHandler: BackendRequestHandler

    @JvmOverloads
    fun execute(
        params: Params,
        scope: CoroutineScope,
        executionDispatcher: CoroutineDispatcher = Dispatchers.Default,
        onResult: (ApiResult<Type>) -> Unit = {}
    ) {
        scope.launch {
            val result: ApiResult<Type> = withContext(executionDispatcher) {
                backendRequestHandler.request { fetch(params) }
            }
            // Runs on the scope's own dispatcher after withContext returns, not on
            // executionDispatcher.
            onResult(result)
        }
    }

    abstract suspend fun fetch(params: Params): Response<Type>?

}
