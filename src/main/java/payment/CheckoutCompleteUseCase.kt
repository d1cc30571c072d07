package payment

import android.content.Context
import com.shopify.graphql.support.ID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.shop2.CacheBinder
import app.shop2.ErrorMessage
import branenia.CheckoutResult
import app.net.GraphCallResult
import app.net.HttpCachePolicy
import app.net.RetryHandler
import app.net.Storefront
import java.util.concurrent.TimeUnit

/**
 * Each result passed to onQueued becomes one onResult call; result types other than GraphCallResult.Success and
 * GraphCallResult.Failure report nothing.
 */
class CheckoutCompleteUseCase(
    context: Context,
    paymentId: ID
) {
    val paymentQuery: Storefront.QueryRootQuery = CacheBinder.getPaymentQuery(paymentId)

    /**
     * Lazy, so no CacheBinder exists before the first invoke.
     */
    private val cache: CacheBinder by lazy { CacheBinder(context) }

    /**
     * Runs the payment query on [executionDispatcher] with retries and reports the outcome to [onResult].
     */
    operator fun invoke(
        scope: CoroutineScope,
        executionDispatcher: CoroutineDispatcher = Dispatchers.IO,
        onResult: (CheckoutResult) -> Unit = {},
    ) {
        // Returns at once; the outcome arrives only through onResult.
        scope.launch {
            withContext(executionDispatcher) {
                cache.cache.queryGraph(paymentQuery)
                    .cachePolicy(HttpCachePolicy.Default.NETWORK_ONLY)
                    .enqueue(
                        policy = RetryHandler.delay(500L, TimeUnit.MILLISECONDS) {
                            backoffMultiplier(1.2f)
                            // Retry check: the queried node is a payment whose ready flag is false
                            retryWhen { result ->
                                val data = (result as? GraphCallResult.Success)?.response?.data
                                (data?.node as? Storefront.Payment)?.ready == false
                            }
                            // In the check above, a failure result, a node that is not Storefront.Payment, or
                            // a null flag all give false; only an explicit false flag passes.
                            maxCount(12)
                        },
                        onQueued = {
                            when (it) {
                                is GraphCallResult.Success -> {
                                    onResult(
                                        CheckoutResult.Success(
                                            shopData = it.response
                                        )
                                    )
                                }

                                is GraphCallResult.Failure -> {
                                    // A null error message falls back to a generic text, so
                                    // Failure always carries a message.
                                    onResult(
                                        CheckoutResult.Failure(
                                            it.error.message?.let { message -> ErrorMessage.UserError(message) }
                                                ?: ErrorMessage.GenericError.default
                                        )
                                    )
                                }
                            }
                        }
                    )
            }
        }
    }
}
