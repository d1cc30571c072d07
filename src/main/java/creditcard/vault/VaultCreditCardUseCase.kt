/*
 * Sends one credit card to a card vault server and reports the outcome through a callback. Each
 * invoke launches in the caller's scope, switches to executionDispatcher (IO by default) and
 * enqueues the client request. A success passes its data and a failure its error into
 * CardVaultResult, and any other ClientResult produces no callback.
 */
package creditcard.vault

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.net.ClientResult
import app.net.CreditCard
import app.net.VaultClient

class VaultCreditCardUseCase constructor(
    private val creditCard: CreditCard,
    private val cardVaultServerUrl: String,
) {

    /**
     * Created once per use case and reused by every invoke.
     */
    private val client by lazy { VaultClient() }

    operator fun invoke(
        scope: CoroutineScope,
        executionDispatcher: CoroutineDispatcher = Dispatchers.IO,
        onResult: (CardVaultResult) -> Unit = {},
    ) {
        scope.launch {
            withContext(executionDispatcher) {
                client.vaultCreditCard(creditCard, cardVaultServerUrl)
                    .enqueue {
                        if (it is ClientResult.Success) {
                            onResult(CardVaultResult.Success(it.data))
                        } else if (it is ClientResult.Failure) {
                            onResult(CardVaultResult.Failure(it.error))
                        }
                    }
            }
        }
    }

}
