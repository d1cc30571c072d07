package checkout

import android.content.Context
import net.FetchPolicy
import app.net.GraphQlTypes
import net.NetworkResult
import net.RequestConfig
import app.shop2.CacheBinder
import shop.ShopError
import core.Merchant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import branenia.ShippingRatesResult
import java.util.concurrent.TimeUnit

/**
 * Each instance is bound to one checkout; its rates query is built once, at construction.
 */
class ShippingRatesUseCase(context: Context, checkoutId: Merchant) {

    val shippingRatesQuery: GraphQlTypes.QueryRootQuery = CacheBinder.getShippingRatesQuery(checkoutId)

    /**
     * The client is created on the first execute call, not at construction.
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
                // NETWORK_ONLY makes every request, retries included, go to the network, so a
                // cached not-ready answer is never replayed.
                client.cache.queryGraph(shippingRatesQuery).cachePolicy(FetchPolicy.Default.NETWORK_ONLY).collect(
                    config = RequestConfig.build(800, TimeUnit.MILLISECONDS) {
                        backoffJitterFactor(1.2f)
                        // Retry while the checkout reports its shipping rates as not yet available.
                        retryIf { response ->
                            val shippingFulfillment =
                                (response as? NetworkResult.Success)?.getOrNull()?.getOrNull()
                                    ?.shopProductFindShippingRatesV2() as? GraphQlTypes.ShippingFulfillment
                            // Only an explicit canBuy == false retries; a failure, a different
                            // result type or absent rates yields null and ends polling.
                            shippingFulfillment?.rates?.canBuy == false
                        }
                        // Polling is capped at 10 retries after the first request.
                        maxRetries(10)
                    },
                    callback = {
                        when (it) {
                            is NetworkResult.Success -> {
                                val response = it.getOrNull()
                                onResult(ShippingRatesResult.Success(response))
                            }

                            is NetworkResult.Failure -> {
                                // A failure without a message maps to the generic default error.
                                val userError = it.getOrNull().message?.let { message ->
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
