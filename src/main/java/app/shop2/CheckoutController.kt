package app.shop2

import app.core.ApiResult
import app.nameplate3.Nameplate
import app.nameplate3.PatternSpec
import app.net.CreditCard
import app.net.Storefront
import card.validation.CreditCardData
import cart.model.ResultTypeProvider
import checkout.ShippingAddress
import com.bralator.melmeno.shop.model.ConfirmOrderDto
import com.shopify.graphql.support.ID
import kotlinx.coroutines.CoroutineScope
import shop.products.ProductType
import shop.products.ShopProductVariant

/**
 * The shop's cart and checkout, shared by the shop screens: products and nameplate variants, the
 * storefront checkout (lines, e-mail, addresses, shipping, discount code) and its payment.
 * ShopManagerImpl is the implementation.
 */
interface CheckoutController {
    var checkoutState: CheckoutState?

    /** The current checkout, null before the first item is added. */
    val state: CheckoutState? get() = checkoutState

    suspend fun addItemToCart(scope: CoroutineScope, quantity: Int, merchandiseId: String, attributes: PatternSpec?, onSuccess: () -> Unit, onError: (ErrorMessage) -> Unit)
    suspend fun addItemWithVariant(scope: CoroutineScope, lineItemId: ID, variantId: String, quantity: Int, attributes: PatternSpec?, onSuccess: () -> Unit, onError: (ErrorMessage) -> Unit)
    suspend fun selectVariant(type: String, quantity: Int, scope: CoroutineScope, onSuccess: () -> Unit, onError: (ErrorMessage) -> Unit)
    suspend fun removeItem(variantId: String, scope: CoroutineScope, onSuccess: () -> Unit, onError: (ErrorMessage) -> Unit)
    suspend fun applyDiscount(code: String, scope: CoroutineScope, onSuccess: () -> Unit, onError: (ErrorMessage) -> Unit)
    suspend fun removeDiscountCode(scope: CoroutineScope, onSuccess: () -> Unit, onError: (ErrorMessage) -> Unit)
    suspend fun submitPayment(email: String, scope: CoroutineScope, onSuccess: () -> Unit, onError: (ErrorMessage) -> Unit)
    suspend fun selectOption(shippingAddress: ShippingAddress, scope: CoroutineScope, onSuccess: () -> Unit, onError: (ErrorMessage) -> Unit)
    suspend fun loadShipping(scope: CoroutineScope, onSuccess: (Storefront.ShippingRate) -> Unit, onError: (ErrorMessage) -> Unit)
    suspend fun updateShipping(shippingRate: Storefront.ShippingRate, scope: CoroutineScope, onSuccess: () -> Unit, onError: (ErrorMessage) -> Unit)
    suspend fun vaultCreditCard(creditCard: CreditCard, cardData: CreditCardData, scope: CoroutineScope, onSuccess: () -> Unit, onError: (Exception) -> Unit)
    suspend fun fetchPaymentSession(scope: CoroutineScope, onSuccess: (ID) -> Unit, onError: (ErrorMessage) -> Unit)
    suspend fun confirmPayment(paymentId: ID, scope: CoroutineScope, onSuccess: (ConfirmOrderDto) -> Unit, onError: (ErrorMessage) -> Unit)
    suspend fun confirmOrder(scope: CoroutineScope, onSuccess: (ConfirmOrderDto) -> Unit, onError: (ErrorMessage) -> Unit)
    suspend fun submitOrder(dto: ConfirmOrderDto, scope: CoroutineScope, onSuccess: () -> Unit, onError: (ApiResult.Failure) -> Unit)
    suspend fun loadVariants(scope: CoroutineScope, onSuccess: (List<Nameplate>) -> Unit, onError: (ErrorMessage) -> Unit)
    suspend fun loadCartItems(scope: CoroutineScope, onSuccess: (List<ShopProductVariant>) -> Unit, onError: (ErrorMessage) -> Unit)

    fun findItemByType(type: ProductType): ShopProductVariant?
    fun getCartItems(): List<ResultTypeProvider>
    fun setListener(shopManagerCallback: Callback)
    fun setSelectedOption(shoppingAddress: ShippingAddress)
    fun getPrimaryOption(): ShippingAddress?
    fun getSecondaryOption(): ShippingAddress?
    fun getItemCount(): Int
    fun getCheckoutToken(): String
    fun setPaymentMethod(paymentMethod: CheckoutState.PaymentMethod)
    fun setUseDefaultOption(value: Boolean)
    fun setEmail(discountCode: String)
    fun clear()
}
