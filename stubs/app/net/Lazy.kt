// Stand-in of the shop client of the app/net copy of Shopify's Buy SDK (named Lazy by the app; buy3 is
// served by no registry) for the shop (app/shop2/CacheBinder.getCache(), branenia use cases, GarsaRen's
// price): a call runs against the in-process storefront (Storefront.Store) on the client's worker thread
// and hands its answer, or the exception, to the subscriber.
package app.net

import graphapi.GraphQlResponse

class Lazy(private val graph: GraphClient) {
    /** Asks the storefront's catalogue: its products, their variants and prices. */
    fun query(query: GraphQlTypes.VariantsQuery): Call<Result<GraphQlTypes.ShopData>> =
        Call { Result(GraphQlTypes.answer(graph.store), emptyList()) }

    /** Applies a checkout mutation to the storefront. */
    fun mutate(request: GraphQlTypes.MutationRequest): Call<GraphResponse<Storefront.Mutation>> =
        Call { GraphResponse(request.applyTo(graph.store), emptyList()) }

    /** Asks for one node (a checkout or a payment) by id. */
    fun queryGraph(query: GraphQlTypes.QueryRootQuery): QueryGraphCall = graph.queryGraph(query as Storefront.QueryRootQuery)

    /** Runs on the client's worker thread and answers on the main thread, as the screens observe. */
    class Call<T>(private val run: () -> T) {
        private val main = android.os.Handler(android.os.Looper.getMainLooper())

        fun subscribe(callback: (QueryResult<T>) -> Unit) {
            GraphClient.worker.execute {
                val result = try { GraphQlResponse.Success(run()) } catch (e: Exception) { GraphQlResponse.Failure(e) }
                main.post { callback(result) }
            }
        }
    }
}

/** What a call of the shop client answers: a value or the exception that stopped it. */
interface QueryResult<out T> {
    interface Success<out T> : QueryResult<T> {
        val value: T
    }

    interface Failure : QueryResult<Nothing> {
        val error: Throwable
    }
}
