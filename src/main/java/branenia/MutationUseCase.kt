/*
 * Runs a GraphQL mutation built by a subclass and reports the outcome to a callback as a
 * MutationResult. execute launches in the given scope and switches to the execution dispatcher. It
 * then asks the lazily created CacheBinder for its cache, sends the request from buildRequest and
 * maps each response delivered to the subscription into Success or Failure.
 */
package branenia

import android.content.Context
import graphapi.GraphQlResponse
import app.net.GraphQlTypes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.shop2.CacheBinder
import app.shop2.ErrorMessage

/**
 * Base class for mutations
 */
abstract class MutationUseCase(private val context: Context) {

    /**
     * Created from the context on first use and then reused for every execute call on this
     * instance; open so a subclass can supply its own binder.
     */
    protected open val client: CacheBinder by lazy { CacheBinder(context) }

    fun execute(
        scope: CoroutineScope,
        executionDispatcher: CoroutineDispatcher = Dispatchers.Default,
        onResult: ((result: MutationResult) -> Unit) = {}
    ) {
        scope.launch {
            withContext(executionDispatcher) {
                client.getCache()
                    .mutate(buildRequest())
                    .subscribe { result ->
                        when (result) {
                            is GraphQlResponse.Success -> {
                                // A response without data is reported as a generic error
                                result.data.data?.let {
                                    onResult(MutationResult.Success(result.data))
                                } ?: onResult(
                                    MutationResult.Failure(
                                        ErrorMessage.GenericError.default
                                    )
                                )
                            }
                            is GraphQlResponse.Failure -> {
                                // A failure with the message "timeout" becomes
                                // UserError("timeout"), while one with a null message falls back
                                // to the default generic error.
                                val errorMessage = result.exception.message?.let {
                                    ErrorMessage.UserError(it)
                                } ?: ErrorMessage.GenericError.default
                                onResult(MutationResult.Failure(errorMessage))
                            }
                        }
                    }
            }
        }
    }

    /**
     * Called inside withContext, so a subclass builds its request on the execution dispatcher.
     */
    abstract fun buildRequest(): GraphQlTypes.MutationRequest
}
