// Stand-in of Shopify Buy SDK's card (com.shopify.buy3.CreditCard, named app.net.CreditCard by the
// app/net copy; buy3 is served by no registry) for app.shop2.ShopManagerImpl.vaultCreditCard: the
// card details that are vaulted before a payment.
package app.net

data class CreditCard(
    val firstName: String,
    val lastName: String,
    val number: String,
    val expireMonth: String,
    val expireYear: String,
    val verificationCode: String,
)
