/*
 * Polls the storefront until a checkout shows it has been completed. invoke launches in the
 * caller's scope, switches to the execution dispatcher, and enqueues a network-only query built
 * from the checkout ID, retrying with growing delays while the returned checkout has no
 * completedAt. Success results pass their response through to onResult; failures become
 * CheckoutResult.Failure; other result types report nothing. The query is built once per instance,
 * while the CacheBinder is made on first use.
 */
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

class WebPaymentCheckoutCompletionUseCase(
    context: Context,
    checkoutId: ID
) {
    /**
     * Built at construction, so every invoke call sends the same query for the same checkout ID.
     */
    val paymentQuery: Storefront.QueryRootQuery = CacheBinder.getWebCheckoutCompletion(checkoutId)

    /**
     * Read only inside withContext, so the CacheBinder is first created on executionDispatcher,
     * not on the caller's thread.
     */
    private val cache: CacheBinder by lazy { CacheBinder(context) }

    /**
     * Runs the checkout completion query on [executionDispatcher] with retries and reports the outcome to [onResult].
     */
    operator fun invoke(
        scope: CoroutineScope,
        executionDispatcher: CoroutineDispatcher = Dispatchers.IO,
        onResult: (CheckoutResult) -> Unit = {},
    ) {
        // No Job is returned, so the request can only be cancelled by cancelling scope.
        scope.launch {
            withContext(executionDispatcher) {
                cache.cache.queryGraph(paymentQuery)
                    .cachePolicy(HttpCachePolicy.Default.NETWORK_ONLY)
                    .enqueue(
                        policy = RetryHandler.delay(500L, TimeUnit.MILLISECONDS) {
                            // The 500 ms starting delay is multiplied by 1.2 for each retry.
                            backoffMultiplier(1.2f)
                            // Retry check: data is present and the queried checkout has no order yet
                            retryWhen { result ->
                                val data = (result as? GraphCallResult.Success)?.response?.data
                                // A node that is not Storefront.Checkout makes the safe cast null, so the check
                                // is also true then; null data always gives false.
                                data != null && (data.node as? Storefront.Checkout)?.completedAt == null
                            }
                            // Bounds the retries, so a checkout that never completes does not poll
                            // forever.
                            maxCount(12)
                        },
                        onQueued = {
                            when (it) {
                                is GraphCallResult.Success -> {
                                    // completedAt is not checked here, so the response is passed
                                    // on as it is.
                                    onResult(
                                        CheckoutResult.Success(
                                            shopData = it.response
                                        )
                                    )
                                }

                                is GraphCallResult.Failure -> {
                                    // A null error message falls back to the generic default; any
                                    // non-null message becomes a UserError.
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
