/*
 * Fetches the shipping rates for one checkout and hands the outcome to a callback. The query is
 * built from checkoutId when the object is created, and the CacheBinder client is created lazily
 * on first use. execute launches in the caller's scope, switches to executionDispatcher, and
 * enqueues the query with a retry policy that repeats while the rates are reported as not ready.
 * onResult then gets either Success with the raw response or Failure with an error.
 */
package checkout

import android.content.Context
import app.net.HttpCachePolicy as FetchPolicy
import app.net.GraphQlTypes
import app.net.Storefront
import app.net.GraphCallResult as NetworkResult
import app.net.RetryHandler as RequestConfig
import app.shop2.CacheBinder
import app.shop2.ErrorMessage as ShopError
import com.shopify.graphql.support.ID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import branenia.ShippingRatesResult
import java.util.concurrent.TimeUnit

class ShippingRatesUseCase(context: Context, checkoutId: ID) {

    /**
     * Built once and reused by every execute call.
     */
    val shippingRatesQuery: GraphQlTypes.QueryRootQuery = CacheBinder.getShippingRatesQuery(checkoutId)

    /**
     * Lazy, so constructing the use case does not create the client; the context is kept until
     * first use.
     */
    private val client: CacheBinder by lazy {
        CacheBinder(context)
    }

    fun execute(
        scope: CoroutineScope,
        executionDispatcher: CoroutineDispatcher = Dispatchers.IO,
        onResult: (ShippingRatesResult) -> Unit = {},
    ) {
        scope.launch {
            withContext(executionDispatcher) {
                // NETWORK_ONLY makes every attempt reach the server, so a cached not-ready answer
                // cannot be returned again.
                client.cache.queryGraph(shippingRatesQuery).cachePolicy(FetchPolicy.Default.NETWORK_ONLY).enqueue(
                    policy = RequestConfig.delay(800, TimeUnit.MILLISECONDS) {
                        backoffMultiplier(1.2f)
                        // Retry while the checkout reports its shipping rates as not yet available.
                        retryWhen { response ->
                            val shippingFulfillment =
                                (response as? NetworkResult.Success)?.response?.data
                                    ?.node as? Storefront.Checkout
                            // Compared with false rather than negated, so a failure, a missing
                            // node, or a node that is not a Checkout gives false and does not
                            // trigger a retry.
                            shippingFulfillment?.availableShippingRates?.ready == false
                        }
                        // Caps the number of retries.
                        maxCount(10)
                    },
                    onQueued = {
                        when (it) {
                            is NetworkResult.Success -> {
                                val response = it.response
                                // The response is passed through unparsed; the caller reads the
                                // rates from it.
                                onResult(ShippingRatesResult.Success(response))
                            }

                            is NetworkResult.Failure -> {
                                // A failure without a message falls back to the default generic
                                // error.
                                val userError = it.error.message?.let { message ->
                                    ShopError.UserError(
                                        message
                                    )
                                } ?: ShopError.GenericError.default
                                onResult(ShippingRatesResult.Failure(userError))
                            }
                        }
                    }
                )

            }
        }
    }
}
