// Stand-in of Shopify's Mobile Buy SDK client (com.shopify.buy3, here under the name the app/net copy
// gives it, app.net; buy3 is served by no registry) for the shop (payment/*UseCase, app/shop2):
// the storefront server can't be had, so calls are answered by the in-process Storefront.Store.
// Calls run on a worker thread, retry as their RetryHandler says and report on the given handler.
package app.net

import android.content.Context
import android.os.Handler
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class GraphClient private constructor(internal val store: Storefront.Store) {
    fun queryGraph(query: Storefront.QueryRootQuery): QueryGraphCall = QueryGraphCall(store, query)

    fun mutateGraph(query: Storefront.MutationQuery): MutationGraphCall = MutationGraphCall(store, query)

    companion object {
        /** One storefront per shop domain in this process. */
        @JvmStatic
        fun build(context: Context, shopDomain: String, accessToken: String): GraphClient =
            synchronized(clients) { clients.getOrPut(shopDomain) { GraphClient(Storefront.Store()) } }

        private val clients = HashMap<String, GraphClient>()
        internal val worker = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "graph-client").apply { isDaemon = true } }
    }
}

sealed class HttpCachePolicy {
    /** Every answer comes from the storefront; nothing is cached here. */
    enum class Default { NETWORK_ONLY }
}

class GraphError(message: String?, cause: Throwable? = null) : Exception(message, cause)

class GraphResponse<T>(val data: T?, val errors: List<String>) {
    val hasErrors: Boolean get() = errors.isNotEmpty()
}

sealed class GraphCallResult<out T> {
    class Success<T>(val response: GraphResponse<T>) : GraphCallResult<T>()
    class Failure(val error: GraphError) : GraphCallResult<Nothing>()
}

/** Repeats a call while retryWhen holds, up to maxCount times, waiting delay × backoff^n between tries. */
class RetryHandler<T> private constructor(
    private val delayMs: Long,
    private val multiplier: Float,
    private val maxCount: Int,
    private val condition: (GraphCallResult<T>) -> Boolean,
) {
    internal fun retryAfter(attempt: Int, result: GraphCallResult<T>): Long? =
        if (attempt < maxCount && condition(result)) (delayMs * Math.pow(multiplier.toDouble(), attempt.toDouble())).toLong() else null

    class Builder<T> internal constructor(private val delayMs: Long) {
        private var multiplier = 1f
        private var maxCount = 0
        private var condition: (GraphCallResult<T>) -> Boolean = { false }

        fun backoffMultiplier(multiplier: Float) { this.multiplier = multiplier }
        fun maxCount(count: Int) { maxCount = count }
        fun retryWhen(condition: (GraphCallResult<T>) -> Boolean) { this.condition = condition }
        internal fun build() = RetryHandler(delayMs, multiplier, maxCount, condition)
    }

    companion object {
        fun <T> noRetry(): RetryHandler<T> = Builder<T>(0).build()

        fun <T> delay(delay: Long, unit: TimeUnit, configure: Builder<T>.() -> Unit): RetryHandler<T> =
            Builder<T>(unit.toMillis(delay)).apply(configure).build()
    }
}

abstract class GraphCall<T, C : GraphCall<T, C>> internal constructor(private val run: () -> T) {
    fun cachePolicy(policy: HttpCachePolicy.Default): C {
        @Suppress("UNCHECKED_CAST")
        return this as C
    }

    fun enqueue(handler: Handler? = null, policy: RetryHandler<T> = RetryHandler.noRetry(), onQueued: (GraphCallResult<T>) -> Unit): C {
        attempt(0, handler, policy, onQueued)
        @Suppress("UNCHECKED_CAST")
        return this as C
    }

    private fun attempt(n: Int, handler: Handler?, policy: RetryHandler<T>, onQueued: (GraphCallResult<T>) -> Unit) {
        GraphClient.worker.schedule({
            val result: GraphCallResult<T> = try {
                GraphCallResult.Success(GraphResponse(run(), emptyList()))
            } catch (e: Exception) {
                GraphCallResult.Failure(GraphError(e.message, e))
            }
            val wait = policy.retryAfter(n, result)
            when {
                wait != null -> GraphClient.worker.schedule({ attempt(n + 1, handler, policy, onQueued) }, wait, TimeUnit.MILLISECONDS)
                handler != null -> handler.post { onQueued(result) }
                else -> onQueued(result)
            }
        }, 0, TimeUnit.MILLISECONDS)
    }
}

class QueryGraphCall internal constructor(store: Storefront.Store, query: Storefront.QueryRootQuery) :
    GraphCall<Storefront.QueryRoot, QueryGraphCall>({ store.answer(query) })

class MutationGraphCall internal constructor(store: Storefront.Store, query: Storefront.MutationQuery) :
    GraphCall<Storefront.Mutation, MutationGraphCall>({ store.apply(query) })
