package payment

import android.content.Context
import bw.e_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.shop2.CacheBinder
import app.shop2.ErrorMessage
import branenia.CheckoutResult
import app.net.h_2
import app.net.n_2
import app.net.r_2
import app.net.s
import java.util.concurrent.TimeUnit

/**
 * Same flow as CheckoutCompleteUseCase but keyed by checkoutId; each result passed to onQueued
 * becomes one onResult call.
 */
class WebPaymentCheckoutCompletionUseCase(
    context: Context,
    checkoutId: e_2
) {
    /**
     * Built once per instance, so every invoke reuses the query for checkoutId.
     */
    val paymentQuery: s.r8_2 = CacheBinder.getWebCheckoutCompletion(checkoutId)

    private val cache: CacheBinder by lazy { CacheBinder(context) }

    /**
     * Runs the checkout completion query on [executionDispatcher] with retries and reports the outcome to [onResult].
     */
    operator fun invoke(
        scope: CoroutineScope,
        executionDispatcher: CoroutineDispatcher = Dispatchers.IO,
        onResult: (CheckoutResult) -> Unit = {},
    ) {
        // Returns at once; cancelling scope also cancels the query work.
        scope.launch {
            withContext(executionDispatcher) {
                cache.cache.b(paymentQuery)
                    .T(n_2.a_2.b)
                    .a(
                        policy = r_2.a(500L, TimeUnit.MILLISECONDS) {
                            b(1.2f)
                            // Retry check: data is present and the queried checkout has no order yet
                            d { result ->
                                val data = (result as? h_2.b_2)?.a()?.a()
                                // A node that is not s.v_2 makes the safe cast null, so the check
                                // is also true then; null data always gives false.
                                data != null && (data.j() as? s.v_2)?.o() == null
                            }
                            c(12)
                        },
                        onQueued = {
                            when (it) {
                                is h_2.b_2 -> {
                                    onResult(
                                        CheckoutResult.Success(
                                            shopData = it.a()
                                        )
                                    )
                                }

                                is h_2.a_2 -> {
                                    // A null error message falls back to a generic text.
                                    onResult(
                                        CheckoutResult.Failure(
                                            it.a().message?.let { message -> ErrorMessage.Text(message) }
                                                ?: ErrorMessage.Generic.create()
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
