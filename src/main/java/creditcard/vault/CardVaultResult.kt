package creditcard.vault

/** A vaulted card's token, or why the card vault refused it. */
sealed class CardVaultResult {
    class Success(val data: String) : CardVaultResult()
    class Failure(val error: Exception) : CardVaultResult()
}
