// Stand-in of the card vault client of the app/net copy of Shopify's Buy SDK (buy3's CardClient; served
// by no registry) for creditcard.vault.VaultCreditCardUseCase. A card vault is a payment service that
// can't be had here: like the other billing stand-ins it answers unpaid, so every card is refused.
package app.net

class VaultClient {
    fun vaultCreditCard(card: CreditCard, vaultServerUrl: String): VaultCall = VaultCall(card, vaultServerUrl)

    class VaultCall internal constructor(private val card: CreditCard, private val vaultServerUrl: String) {
        fun enqueue(callback: (ClientResult) -> Unit) {
            GraphClient.worker.execute {
                callback(ClientResult.Failure(Exception("The card vault at $vaultServerUrl is not available; the card was not charged")))
            }
        }
    }
}

sealed class ClientResult {
    class Success(val data: String) : ClientResult()
    class Failure(val error: Exception) : ClientResult()
}
