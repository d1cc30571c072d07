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
 * Each result passed to onQueued becomes one onResult call; result types other than h_2.b_2 and
 * h_2.a_2 report nothing.
 */
class CheckoutCompleteUseCase(
    context: Context,
    paymentId: e_2
) {
    val paymentQuery: s.r8_2 = CacheBinder.getPaymentQuery(paymentId)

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
                cache.cache.b(paymentQuery)
                    .T(n_2.a_2.b)
                    .a(
                        policy = r_2.a(500L, TimeUnit.MILLISECONDS) {
                            b(1.2f)
                            // Retry check: the queried node is a payment whose ready flag is true
                            d { result ->
                                val data = (result as? h_2.b_2)?.a()?.a()
                                (data?.j() as? s.z6_2)?.l() == true
                            }
                            // In the check above, a failure result, a node that is not s.z6_2, or
                            // a null flag all give false; only an explicit true passes.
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
                                    // A null error message falls back to a generic text, so
                                    // Failure always carries a message.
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
