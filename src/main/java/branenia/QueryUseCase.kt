/*
 * Runs a GraphQL query built by a subclass and reports each response to a callback as a
 * QueryResult. execute launches in the given scope and moves to the execution dispatcher. It then
 * sends the query from buildRequest through the lazily created cache and maps Success and Failure
 * responses into results.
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
 * Base class for queries
 */
abstract class QueryUseCase(private val context: Context) {

    /**
     * Created from the context on first use and shared by every execute call on this instance;
     * open so a subclass can supply its own binder.
     */
    protected open val client: CacheBinder by lazy { CacheBinder(context) }

    fun execute(
        scope: CoroutineScope,
        executionDispatcher: CoroutineDispatcher = Dispatchers.Default,
        onResult: ((result: QueryResult) -> Unit) = {}
    ) {
        scope.launch {
            withContext(executionDispatcher) {
                // Unlike the mutation path, a successful response is forwarded whole without
                // checking that it carries data.
                client.getCache()
                    .query(buildRequest())
                    .subscribe { result ->
                        when (result) {
                            is GraphQlResponse.Success -> onResult(
                                QueryResult.Success(
                                    result.data
                                )
                            )
                            is GraphQlResponse.Failure -> {
                                // A non-null exception message is passed on as a user error; a
                                // null one yields the default generic error.
                                val errorMessage = result.exception.message?.let {
                                    ErrorMessage.UserError(it)
                                } ?: ErrorMessage.GenericError.default
                                onResult(
                                    QueryResult.Failure(
                                        errorMessage
                                    )
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * Invoked on the execution dispatcher once per execute call.
     */
    abstract fun buildRequest(): GraphQlTypes.VariantsQuery
}
