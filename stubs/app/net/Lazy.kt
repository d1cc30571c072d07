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

    class Call<T>(private val run: () -> T) {
        fun subscribe(callback: (QueryResult<T>) -> Unit) {
            GraphClient.worker.execute {
                callback(try { GraphQlResponse.Success(run()) } catch (e: Exception) { GraphQlResponse.Failure(e) })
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
