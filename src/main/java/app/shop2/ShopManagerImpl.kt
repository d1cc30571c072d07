/*
 * Holds one shopper's cart and checkout in memory and turns each cart action into a checkout
 * mutation or query, writing the returned checkout back into checkoutState. The first add creates
 * the checkout. Later line changes, discount, email, address and shipping calls read its id from
 * checkoutState, and most of them do nothing when there is no checkout. loadCartItems caches the
 * products and the card vault URL, and loadVariants caches the nameplates; both lists are joined
 * with the checkout to build cart items and order lines. fetchPaymentSession needs the card token
 * saved by vaultCreditCard, which in turn needs the URL from loadCartItems. Its payment id then
 * feeds confirmPayment, whose ConfirmOrderDto goes to submitOrder; every result reaches the caller
 * through the onSuccess and onError lambdas.
 */
package app.shop2

import android.content.Context
import app.checkout.CardPaymentCheckoutMutation
import payment.WebPaymentCheckoutCompletionUseCase as OrderConfirmMutation
import payment.CheckoutCompleteUseCase as PaymentStatusQuery
import app.core.ApiResult
import app.nameplate3.NameplateMapper
import app.nameplate3.VariantsDataSource
import app.nameplate3.Nameplate
import app.nameplate3.PatternSpec
import app.shop.ShopRepository
import app.user.UserRepository
import app.config.ConfigRepository
import analytics.AnalyticsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import card.validation.CreditCardData
import card.validation.VaultedCreditCard
import cart.model.ResultTypeProvider
import checkout.ShippingAddress
import checkout.CheckoutEmailUpdate
import checkout.CheckoutShippingAddressUpdate
import checkout.CheckoutShippingLineUpdate
import checkout.ShippingRatesUseCase
import checkout.mutation.AddVariantCheckoutMutation
import checkout.mutation.ApplyDiscountCodeMutation
import checkout.mutation.ChangeProductQuantityMutation
import checkout.mutation.CreateCheckoutMutation
import checkout.mutation.RemoveVariantCheckoutMutation
import checkout.mutation.RemoveDiscountCodeMutation
import checkout.mutation.UpdateCheckoutLineItemsMutation
import creditcard.vault.VaultCreditCardUseCase
import creditcard.vault.CardVaultResult as VaultResult
import shop.products.ProductType
import shop.products.ProductVariantsSource
import shop.products.ShopProductMapper
import shop.products.ShopProductVariant
import branenia.MutationResult
import branenia.CheckoutResult
import branenia.QueryResult
import branenia.ShippingRatesResult
import com.shopify.graphql.support.ID
import app.net.CreditCard
import app.net.Storefront
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.model.ConfirmOrderDto
import java.util.UUID

// ─────────────────────────────────────────────────────────────────────────────
// ShopManagerImpl
// ─────────────────────────────────────────────────────────────────────────────
// Concrete implementation of CheckoutController.
//
// Responsibilities
// ─────────────────
//  • Owns all mutable cart / checkout state (CheckoutState)
//  • Coordinates calls to Shopify GraphQL use cases
//  • Manages nameplate (engraving) config caching
// ─────────────────────────────────────────────────────────────────────────────
class ShopManagerImpl(
    private val context: Context,
    private val userRepository: UserRepository,
    private val configRepository: ConfigRepository,
    private val emailRepository: ShopRepository,
    private val analyticsRepository: AnalyticsRepository,
) : CheckoutController {

    // ── Notification listener ─────────────────────────────────────────────────

    private var shopManagerCallback: Callback? = null

    // ── Shop metadata ─────────────────────────────────────────────────────────

    // Vault URL used by vaultCreditCard; read from the products query
    private var shopId: String? = null

    // ── Checkout state ────────────────────────────────────────────────────────

    override var checkoutState: CheckoutState? = null

    /**
     * Filled only by setEmail and copied into each new CheckoutState that createCheckout builds,
     * as an empty string while null; clear() leaves it in place, so it carries over into the next
     * checkout.
     */
    private var discountCode: String? = null

    // ── Product catalogue ─────────────────────────────────────────────────────

    private var products: List<ShopProductVariant> = emptyList()

    // ── Nameplate / engraving config ──────────────────────────────────────────

    private var nameplates: List<Nameplate> = emptyList()


    /**
     * Adds one line to an existing checkout, with engraving attributes when they are given. On
     * success the returned checkout replaces the one stored in state, then the listener's onDone
     * runs before the caller's onSuccess. A success whose payload holds no checkout reaches
     * neither callback.
     */
    private fun addToMutation(
        state: CheckoutState,
        quantity: Int,
        merchandiseId: String,
        attributes: PatternSpec?,
        scope: CoroutineScope,
        onSuccess: () -> Unit,
        onError: (ErrorMessage) -> Unit,
    ) {
        // Without attributes the line carries only quantity and variant id; with them,
        // buildAttributes supplies the three custom attributes.
        val item = Storefront.CheckoutLineItemInput(quantity, ID(merchandiseId)).apply {
            attributes?.let { setCustomAttributes(buildAttributes(it)) }
        }
        // Taken from the state passed in, so the id and the later setCheckout both use the same
        // state object.
        val newCheckoutId = state.getCheckout().id
        AddVariantCheckoutMutation(context, listOf(item), newCheckoutId)
            .execute(scope) { result ->
                if (result is MutationResult.Success) {
                    result.data.data?.checkoutLineItemsAdd?.checkout?.let { checkout ->
                        state.setCheckout(checkout)
                        // onDone fires from here and from addItemWithVariant only; selectVariant,
                        // removeItem and the discount calls update the checkout without notifying
                        // the listener.
                        shopManagerCallback?.onDone()
                        onSuccess()
                    }
                } else if (result is MutationResult.Failure) {
                    onError(result.error)
                }
            }
    }

    /**
     * Builds a new checkout holding a single line, with partial addresses allowed and the user's
     * email when the user lookup succeeds. On a success with no user errors, a fresh CheckoutState
     * takes the pending discountCode, the new checkout and that checkout's id as its reference,
     * and it replaces checkoutState before the start action is logged. Only the first user error
     * is reported.
     */
    private suspend fun createCheckout(
        quantity: Int, merchandiseId: String, attributes: PatternSpec?,
        scope: CoroutineScope,
        onSuccess: () -> Unit,
        onError: (ErrorMessage) -> Unit,
    ) {
        val item = Storefront.CheckoutLineItemInput(quantity, ID(merchandiseId)).apply {
            attributes?.let { setCustomAttributes(buildAttributes(it)) }
        }
        val checkoutInput = Storefront.CheckoutCreateInput().apply {
            setLineItems(arrayListOf(item))
            setAllowPartialAddresses(true)
            // The suspending lookup can run inside apply because apply is inline and this method
            // is a suspend function; a failed lookup just leaves the email unset.
            val userResponse = userRepository.getUser()
            if (userResponse is ApiResult.Success)
                setEmail(userResponse.data.email)
        }
        CreateCheckoutMutation(context, checkoutInput).execute(scope) { result ->
            if (result is MutationResult.Success) {
                val payload = result.data.data?.checkoutCreate
                // A success with a null checkoutCreate payload calls neither callback.
                if (payload != null) {
                    if (payload.checkoutUserErrors.isNullOrEmpty()) {
                        val newState = CheckoutState()
                        newState.setDiscountCode(discountCode ?: "")
                        newState.setCheckout(payload.checkout)
                        // The reference is read after setCheckout, so it matches the checkout just
                        // stored.
                        newState.setCheckoutReference(newState.getCheckout()?.id.toString())
                        // checkoutState is assigned only after the new state is filled in, so the
                        // next addItemToCart goes to addToMutation.
                        checkoutState = newState
                        analyticsRepository.logAction("SHOP_START_CHECKOUT", "SHOP")
                        onSuccess()
                    } else {
                        onError(
                            ErrorMessage.UserError(
                                payload.checkoutUserErrors.first()
                            )
                        )
                    }
                }
            } else if (result is MutationResult.Failure) {
                onError(result.error)
            }
        }
    }

    /**
     * Maps a PatternSpec to three custom attributes keyed type, theme and qrlines, in that order;
     * type is converted with toString, while patternName and lines pass through as they are.
     */
    private fun buildAttributes(attributes: PatternSpec): List<Storefront.AttributeInput> {
        val attributeList = ArrayList<Storefront.AttributeInput>()
        attributeList.add(Storefront.AttributeInput("type", attributes.type.toString()))
        attributeList.add(Storefront.AttributeInput("theme", attributes.patternName))
        attributeList.add(Storefront.AttributeInput("qrlines", attributes.lines))
        return attributeList
    }

    override suspend fun addItemToCart(
        scope: CoroutineScope,
        quantity: Int,
        merchandiseId: String,
        attributes: PatternSpec?,
        onSuccess: () -> Unit,
        onError: (ErrorMessage) -> Unit,
    ) {
        // Read once into a local so the null check and the chosen path use the same state object.
        val state = checkoutState
        if (state != null) {
            addToMutation(state, quantity, merchandiseId, attributes, scope, onSuccess, onError)
        } else {
            createCheckout(quantity, merchandiseId, attributes, scope, onSuccess, onError)
        }
    }

    /**
     * Looks up the payment by the id that fetchPaymentSession returned. A success goes to
     * handleConfirmResult, which turns it into either a ConfirmOrderDto or an error, and a
     * failure's error is passed to onError as it is.
     */
    override suspend fun confirmPayment(
        paymentId: ID,
        scope: CoroutineScope,
        onSuccess: (ConfirmOrderDto) -> Unit,
        onError: (ErrorMessage) -> Unit,
    ) {
        PaymentStatusQuery(context, paymentId).invoke(scope) { result ->
            if (result is CheckoutResult.Success) {
                handleConfirmResult(result, onSuccess, onError)
            } else if (result is CheckoutResult.Failure) {
                onError(result.error)
            }
        }
    }

    /**
     * Completes the checkout with the vaulted card and returns the new payment's id. The amount
     * due, vaulted card token, checkout id and selected option must all be present. If any is
     * null, onError gets the default generic error at once and no mutation is sent.
     */
    override suspend fun fetchPaymentSession(
        scope: CoroutineScope,
        onSuccess: (ID) -> Unit,
        onError: (ErrorMessage) -> Unit,
    ) {
        val amount = checkoutState?.getCheckout()?.paymentDue
        val cartToken = checkoutState?.getVaultedCard()?.token
        val checkoutId = checkoutState?.getCheckout()?.id
        val deliveryLine = checkoutState?.getSelectedOption()

        if (amount != null && cartToken != null && checkoutId != null && deliveryLine != null) {
            // A new random UUID string is made on every call, so no two payment inputs share this
            // value.
            val random = UUID.randomUUID().toString()
            val paymentInput = Storefront.CreditCardPaymentInputV2(
                amount,
                random,
                deliveryLine,
                cartToken
            )
            CardPaymentCheckoutMutation(context, checkoutId, paymentInput).execute(scope) {
                if (it is MutationResult.Success) {
                    val payload = it.data.data?.checkoutCompleteWithCreditCardV2
                    val errors = it.data.data?.checkoutCompleteWithCreditCardV2?.checkoutUserErrors
                    if (errors.isNullOrEmpty()) {
                        // A success with no user errors but no payment id calls neither callback.
                        payload?.payment?.id?.let { paymentId ->
                            onSuccess(paymentId)
                        }
                    } else {
                        // Only the first of the returned user errors is reported.
                        onError(ErrorMessage.UserError(errors.first()))
                    }
                } else if (it is MutationResult.Failure) {
                    onError(it.error)
                }
            }
        } else {
            onError(ErrorMessage.GenericError.getDefault())
        }
    }

    /**
     * Stores the address as the state's primary option; with no checkout the call has no effect.
     */
    override fun setSelectedOption(shoppingAddress: ShippingAddress) {
        checkoutState?.setPrimaryOption(shoppingAddress)
    }

    /**
     * Changes the line that checkoutState maps from type through getVariantLabel, and type also
     * becomes the line's new variant id. The updated checkout replaces the stored one on success.
     * Without a checkout id nothing is sent and neither callback runs.
     */
    override suspend fun selectVariant(
        type: String,
        quantity: Int,
        scope: CoroutineScope,
        onSuccess: () -> Unit,
        onError: (ErrorMessage) -> Unit,
    ) {
        val cartItem = Storefront.CheckoutLineItemUpdateInput()
        cartItem.setId(ID(checkoutState?.getVariantLabel(type)
        ))
        cartItem.setVariantId(ID(type))
        cartItem.setQuantity(quantity)
        // The input is built before this check, so it is discarded when there is no checkout id.
        checkoutState?.getCheckout()?.id?.let { checkoutId ->
            ChangeProductQuantityMutation(context, checkoutId, cartItem).execute(scope) { result ->
                if (result is MutationResult.Success) {
                    result.data.data?.checkoutLineItemsUpdate?.checkout?.let { checkout ->
                        checkoutState?.setCheckout(checkout)
                        onSuccess()
                    }
                } else if (result is MutationResult.Failure) {
                    onError(result.error)
                }
            }
        }
    }

    /**
     * Removes the discount from the checkout. On a success with no user errors it resets the
     * applied flag to null and empties both the pending and the applied code. The fields are reset
     * even when the payload carries no checkout, but onSuccess runs only when a checkout came back
     * to store.
     */
    override suspend fun removeDiscountCode(
        scope: CoroutineScope,
        onSuccess: () -> Unit,
        onError: (ErrorMessage) -> Unit,
    ) {
        val state = checkoutState
        if (state != null) {
            val checkoutId = state.getCheckout().id
            RemoveDiscountCodeMutation(context, checkoutId).execute(scope) { result ->
                if (result is MutationResult.Success) {
                    val checkout = result.data.data?.checkoutDiscountCodeRemove?.checkout
                    val errors = result.data.data?.checkoutDiscountCodeRemove?.checkoutUserErrors
                    if (errors.isNullOrEmpty()) {
                        checkoutState?.setDiscountApplied(null)
                        checkoutState?.setDiscountCode("")
                        checkoutState?.setAppliedDiscountCode("")
                        if (checkout != null) {
                            state.setCheckout(checkout)
                            onSuccess()
                        }
                    } else {
                        onError(ErrorMessage.UserError(errors.first()))
                    }
                } else if (result is MutationResult.Failure) {
                    onError(result.error)
                }
            }
        }
    }

    /**
     * Sends only the email update to the checkout and stores the returned checkout; onSuccess runs
     * only when that payload has a checkout. With no checkoutState nothing is sent and neither
     * callback runs.
     */
    override suspend fun submitPayment(
        email: String,
        scope: CoroutineScope,
        onSuccess: () -> Unit,
        onError: (ErrorMessage) -> Unit,
    ) {
        val state = checkoutState
        if (state != null) {
            val checkoutId = state.getCheckout().id
            // Update the checkout email
            CheckoutEmailUpdate(context, email, checkoutId).execute(scope) { result ->
                if (result is MutationResult.Success) {
                    val cart = result.data.data?.checkoutEmailUpdateV2
                    val errors = cart?.checkoutUserErrors
                    if (errors.isNullOrEmpty()) {
                        cart?.checkout?.let { checkout ->
                            state.setCheckout(checkout)
                            onSuccess()
                        }
                    } else {
                        onError(
                            ErrorMessage.UserError(
                                errors.first()
                            )
                        )
                    }
                } else if (result is MutationResult.Failure) {
                    onError(result.error)
                }
            }

        }
    }

    /**
     * Serves cached nameplates when any are held. Otherwise it fetches the engraving config first,
     * then queries the variants, maps both into nameplates and caches that list. A mapping that
     * yields an empty list leaves the cache empty, so the next call fetches again.
     */
    override suspend fun loadVariants(
        scope: CoroutineScope,
        onSuccess: (List<Nameplate>) -> Unit,
        onError: (ErrorMessage) -> Unit,
    ) {
        // Return cached variants if already loaded
        if (nameplates.isNotEmpty()) {
            onSuccess(nameplates)
            return
        }

        // The fetch runs in a coroutine launched on scope, so this method returns before either
        // callback fires.
        scope.launch {
            val config = configRepository.fetchEngravingDetails()
            if (config is ApiResult.Success) {
                // The variants query starts only after the config succeeded, since the mapper
                // needs both results.
                VariantsDataSource(context).execute(scope) { variantsResult ->
                    if (variantsResult is QueryResult.Success) {
                        nameplates = NameplateMapper.toNameplates(
                            variantsResult.data,
                            config.data.data
                        )
                        onSuccess(nameplates)
                    } else if (variantsResult is QueryResult.Failure) {
                        onError(variantsResult.error)
                    }
                }
            } else if (config is ApiResult.Failure) {
                // Config failures become a UserError carrying the failure's message, or a fixed
                // text when that message is null.
                onError(ErrorMessage.UserError(config.error.message ?: "Fetching Nameplates Error"))
            }
        }
    }

    override fun findItemByType(
        type: ProductType,
    ): ShopProductVariant? {
        // Searches the list cached by loadCartItems and returns the last match, so among
        // duplicates of one type the later entry wins; null when nothing matches or products is
        // still empty.
        return products.lastOrNull { it.type == type }
    }

    override fun getCartItems(): List<ResultTypeProvider> {
        // Joins the checkout with the cached products and nameplates; an empty list while no
        // checkout exists.
        return checkoutState?.getItemsWithSummary(products, nameplates) ?: emptyList()
    }

    /**
     * Sets the checkout's shipping line by the handle of the given rate, and stores the returned
     * checkout only when checkoutUserErrors is empty. A success whose data is null calls neither
     * callback, and no call is made without a checkout.
     */
    override suspend fun updateShipping(
        shippingRate: Storefront.ShippingRate,
        scope: CoroutineScope,
        onSuccess: () -> Unit,
        onError: (ErrorMessage) -> Unit,
    ) {
        checkoutState?.let { state ->
            val checkoutId = state.getCheckout().id
            val selectedHandle = shippingRate.handle
            CheckoutShippingLineUpdate(context, checkoutId, selectedHandle).execute(scope) {
                if (it is MutationResult.Success) {
                    it.data.data?.let { mutation ->
                        val payload = mutation.checkoutShippingLineUpdate
                        val errors = payload.checkoutUserErrors
                        if (errors.isNotEmpty()) {
                            onError(ErrorMessage.UserError(errors.first()))
                        } else {
                            state.setCheckout(payload.checkout)
                            onSuccess()
                        }
                    }
                } else if (it is MutationResult.Failure) {
                    onError(it.error)
                }
            }
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    override fun setListener(shopManagerCallback: Callback) {
        this.shopManagerCallback = shopManagerCallback
    }

    /**
     * Fetches the shop product config, then the product variants query. On success it stores the
     * card vault URL and rebuilds products from both results. The work runs in a coroutine
     * launched on scope, so the callbacks arrive after this method returns.
     */
    override suspend fun loadCartItems(
        scope: CoroutineScope,
        onSuccess: (List<ShopProductVariant>) -> Unit,
        onError: (ErrorMessage) -> Unit,
    ) {
        scope.launch {
            val config = configRepository.fetchShopProducts()
            if (config is ApiResult.Success) {
                ProductVariantsSource(context).execute(scope) { result ->
                    if (result is QueryResult.Success) {
                        // Overwritten on each success; a response without a vault URL stores null,
                        // and vaultCreditCard then sends nothing.
                        shopId = result.data.value?.shop?.paymentSettings?.cardVaultUrl

                        // Replaces the whole list, so items, lines and findItemByType all use the
                        // latest catalogue.
                        products = ShopProductMapper.buildShopVariants(
                            result.data,
                            config.data.data
                        )
                        onSuccess(products)
                    } else if (result is QueryResult.Failure) {
                        onError(result.error)
                    }
                }
            } else if (config is ApiResult.Failure) {
                // Falls back to the common error string when the config failure has no message.
                onError(
                    ErrorMessage.UserError(
                        config.error.message ?: context.getString(R.string.COMMON_ERROR)
                    )
                )
            }
        }
    }

    /**
     * Switches an existing line, found by its line id, to a new variant and quantity, and sets
     * custom attributes only when they are given. findLast picks the last line with that id.
     * Without a checkout or a matching line nothing is sent and no callback runs. On success the
     * listener's onDone fires before onSuccess.
     */
    override suspend fun addItemWithVariant(
        scope: CoroutineScope,
        lineItemId: ID,
        variantId: String,
        quantity: Int,
        attributes: PatternSpec?,
        onSuccess: () -> Unit,
        onError: (ErrorMessage) -> Unit,
    ) {
        checkoutState?.getCheckout()?.let { checkout ->
            val lineItem = checkout.lineItems
                ?.findLast { it.id == lineItemId }
            if (lineItem != null) {
                val item = Storefront.CheckoutLineItemUpdateInput()
                item.setId(lineItem.id)
                item.setVariantId(ID(variantId))
                item.setQuantity(quantity)
                if (attributes != null) {
                    item.setCustomAttributes(buildAttributes(attributes))
                }

                val newCheckoutId = checkout.id
                UpdateCheckoutLineItemsMutation(context, newCheckoutId, item).execute(scope) {
                    if (it is MutationResult.Success) {
                        val errors = it.data.data?.checkoutLineItemsUpdate?.checkoutUserErrors
                        val updated = it.data.data?.checkoutLineItemsUpdate?.checkout
                        // A success with no errors but no returned checkout calls neither
                        // callback.
                        if (errors.isNullOrEmpty()) {
                            if (updated != null) {
                                checkoutState?.setCheckout(updated)
                                shopManagerCallback?.onDone()
                                onSuccess()
                            }
                        } else {
                            onError(ErrorMessage.UserError(errors.first()))
                        }
                    } else if (it is MutationResult.Failure) {
                        onError(it.error)
                    }
                }
            }
        }
    }

    /**
     * Queries the checkout's available shipping rates and hands back only the first one. An empty
     * or missing list becomes NoShippingRates. Null data and a query failure both become the
     * default generic error, so the failure's own error is not passed on.
     */
    override suspend fun loadShipping(
        scope: CoroutineScope,
        onSuccess: (Storefront.ShippingRate) -> Unit,
        onError: (ErrorMessage) -> Unit,
    ) {
        checkoutState?.let { state ->
            val checkoutId = state.getCheckout().id
            ShippingRatesUseCase(context, checkoutId).execute(scope) { result ->
                if (result is ShippingRatesResult.Success) {
                    val root = result.data.data
                    if (root != null) {
                        // If the root node is not Storefront.Checkout, rates becomes null and the caller gets
                        // NoShippingRates.
                        val rates =
                            (root.node as? Storefront.Checkout)?.availableShippingRates?.shippingRates
                        if (!rates.isNullOrEmpty()) {
                            onSuccess(rates.first())
                        } else {
                            onError(ErrorMessage.ShippingError.NoShippingRates)
                        }
                    } else {
                        onError(ErrorMessage.GenericError.getDefault())
                    }
                } else if (result is ShippingRatesResult.Failure) {
                    onError(ErrorMessage.GenericError.getDefault())
                }
            }
        }
    }

    /**
     * Removes the line that getVariantLabel maps from variantId and stores the returned checkout.
     * Without a checkout id nothing is sent and neither callback runs.
     */
    override suspend fun removeItem(
        variantId: String,
        scope: CoroutineScope,
        onSuccess: () -> Unit,
        onError: (ErrorMessage) -> Unit,
    ) {
        checkoutState?.getCheckout()?.id?.let { checkoutId ->
            val variantGlobalId = ID(checkoutState?.getVariantLabel(variantId))
            RemoveVariantCheckoutMutation(
                context, variantGlobalId, checkoutId
            ).execute(scope) { result ->
                if (result is MutationResult.Success) {
                    result.data.data?.checkoutLineItemsRemove?.checkout?.let { checkout ->
                        checkoutState?.setCheckout(checkout)
                        onSuccess()
                    }
                } else if (result is MutationResult.Failure) {
                    onError(result.error)
                }
            }
        }
    }

    /**
     * Sends the card to the vault URL cached by loadCartItems. On success the result and the card
     * data are saved as the state's vaulted card, whose token fetchPaymentSession later reads.
     * Until a URL has been cached, nothing is sent and no callback runs.
     */
    override suspend fun vaultCreditCard(
        creditCard: CreditCard,
        cardData: CreditCardData,
        scope: CoroutineScope,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit,
    ) {
        val vaultUrl = shopId
        if (vaultUrl != null) {
            VaultCreditCardUseCase(creditCard, vaultUrl).invoke(scope) { result ->
                if (result is VaultResult.Success) {
                    checkoutState?.setVaultedCard(VaultedCreditCard(result.data, cardData))
                    onSuccess()
                } else if (result is VaultResult.Failure) {
                    onError(result.error)
                }
            }
        }
    }

    /**
     * Null when no checkout exists; the value is set through setSelectedOption.
     */
    override fun getPrimaryOption(): ShippingAddress? = checkoutState?.getPrimaryOption()

    /**
     * Drops only the checkout state. Products, nameplates, the vault URL, the discountCode field
     * and the listener remain, so the next addItemToCart builds a new checkout against the cached
     * catalogue.
     */
    override fun clear() {
        checkoutState = null
    }

    /**
     * Null when no checkout exists; the value is set by a successful selectOption.
     */
    override fun getSecondaryOption(): ShippingAddress? = checkoutState?.getSecondaryOption()

    /**
     * Zero when no checkout exists.
     */
    override fun getItemCount(): Int = checkoutState?.getVariantCount() ?: 0

    /**
     * An empty string when no checkout exists, never null.
     */
    override fun getCheckoutToken(): String = checkoutState?.getCheckoutToken() ?: ""

    override fun setPaymentMethod(paymentMethod: CheckoutState.PaymentMethod) {
        checkoutState?.setPaymentMethod(paymentMethod)
    }

    override fun setUseDefaultOption(value: Boolean) {
        checkoutState?.setUseDefaultOption(value)
    }

    /**
     * Writes into the discountCode field, which only the next createCheckout reads; a checkout
     * that already exists is left unchanged.
     */
    override fun setEmail(discountCode: String) {
        this.discountCode = discountCode
    }

    /**
     * Sends the address as the checkout's shipping address, adding the user's phone when the user
     * lookup succeeds. Once the server reports no user errors, the address is stored as the
     * secondary option and its phoneNumber is set to the phone that was sent. Null data becomes
     * the default generic error.
     */
    override suspend fun selectOption(
        shippingAddress: ShippingAddress,
        scope: CoroutineScope,
        onSuccess: () -> Unit,
        onError: (ErrorMessage) -> Unit,
    ) {
        // Returns without any callback when no checkout exists.
        val state = checkoutState ?: return
        val shippingAddressInput = Storefront.MailingAddressInput().apply {
            setFirstName(shippingAddress.firstName)
            setLastName(shippingAddress.lastName)
            // As in createCheckout, this suspending lookup works inside the inline apply; on
            // failure the phone stays unset.
            val userResponse = userRepository.getUser()
            if (userResponse is ApiResult.Success)
                setPhone(userResponse.data.fullPhoneNumber)
            setAddress1(shippingAddress.address1)
            setAddress2(shippingAddress.address2)
            setCity(shippingAddress.city)
            setProvince(shippingAddress.province)
            setCountry(shippingAddress.country)
            setZip(shippingAddress.postalCode)
        }
        val checkoutId = state.getCheckout().id
        CheckoutShippingAddressUpdate(context, checkoutId, shippingAddressInput)
            .execute(scope) { result ->
                if (result is MutationResult.Success) {
                    val payload = result.data.data
                    if (payload != null) {
                        val errors = payload.checkoutShippingAddressUpdateV2.checkoutUserErrors
                        if (errors.isNotEmpty()) {
                            onError(ErrorMessage.UserError(errors.first()))
                        } else {
                            // The secondary option changes only after the server accepts the
                            // address, so a rejected address leaves the earlier one stored.
                            checkoutState?.setSecondaryOption(shippingAddress)
                            checkoutState?.getSecondaryOption()
                                ?.phoneNumber = shippingAddressInput.phone
                            onSuccess()
                        }
                    } else {
                        onError(ErrorMessage.GenericError.getDefault())
                    }
                } else if (result is MutationResult.Failure) {
                    onError(result.error)
                }
            }
    }

    /**
     * Posts the DTO to the shop repository in a coroutine launched on scope. Here onError gets the
     * raw ApiResult.Failure rather than an ErrorMessage.
     */
    override suspend fun submitOrder(
        dto: ConfirmOrderDto,
        scope: CoroutineScope,
        onSuccess: () -> Unit,
        onError: (ApiResult.Failure) -> Unit,
    ) {
        scope.launch {
            val orderConfirmed = emailRepository.confirmOrder(
                dto
            )
            if (orderConfirmed is ApiResult.Success) {
                onSuccess()
            } else if (orderConfirmed is ApiResult.Failure) {
                onError(orderConfirmed)
            }
        }
    }

    /**
     * Applies the code to the checkout. On success it stores the checkout, empties the pending
     * code, records the applied code and marks the discount as applied. User errors are replaced
     * with a fixed promo code error string instead of the server's text. Both error paths mark the
     * discount as not applied.
     */
    override suspend fun applyDiscount(
        code: String,
        scope: CoroutineScope,
        onSuccess: () -> Unit,
        onError: (ErrorMessage) -> Unit,
    ) {
        checkoutState?.let { state ->
            val checkoutId = state.getCheckout().id
            ApplyDiscountCodeMutation(context, code, checkoutId).execute(scope) { result ->
                if (result is MutationResult.Success) {
                    val payload = result.data.data?.checkoutDiscountCodeApplyV2
                    val errors = payload?.checkoutUserErrors
                    if (errors.isNullOrEmpty()) {
                        // A success without a checkout leaves the applied flag unchanged and calls
                        // neither callback.
                        payload?.checkout?.let { checkout ->
                            state.setCheckout(checkout)
                            state.setDiscountCode("")
                            state.setAppliedDiscountCode(code)
                            state.setDiscountApplied(true)
                            onSuccess()
                        }
                    } else {
                        state.setDiscountApplied(false)
                        onError(
                            ErrorMessage.UserError(
                                context.getString(R.string.engraving_checkout_promo_code_error)
                            )
                        )
                    }
                } else if (result is MutationResult.Failure) {
                    state.setDiscountApplied(false)
                    onError(result.error)
                }
            }
        }
    }

    /**
     * Runs the completion use case for the current checkout id and shares handleConfirmResult with
     * confirmPayment, so both end in the same ConfirmOrderDto or error. Without a checkout id
     * nothing runs.
     */
    override suspend fun confirmOrder(
        scope: CoroutineScope,
        onSuccess: (ConfirmOrderDto) -> Unit,
        onError: (ErrorMessage) -> Unit,
    ) {
        checkoutState?.getCheckout()?.id?.let { checkoutId ->
            OrderConfirmMutation(context, checkoutId).invoke(scope) { result ->
                if (result is CheckoutResult.Success) {
                    handleConfirmResult(result, onSuccess, onError)
                } else if (result is CheckoutResult.Failure) {
                    onError(result.error)
                }
            }
        }
    }

    /**
     * Each call ends in exactly one callback. The handled flag routes every path not covered
     * below, such as a node that is not Storefront.Payment or a null checkoutState, to the completion error.
     */
    private fun handleConfirmResult(
        result: CheckoutResult.Success,
        onSuccess: (ConfirmOrderDto) -> Unit,
        onError: (ErrorMessage) -> Unit,
    ) {
        val payload = result.shopData.data
        var handled = false
        val paymentNode = payload?.node as? Storefront.Payment
        if (paymentNode != null) {
            // A non-null errorMessage on the payment is reported as a UserError, and no order is
            // built.
            val paymentError = paymentNode.errorMessage
            if (paymentError != null) {
                onError(ErrorMessage.UserError(paymentError))
                handled = true
            } else {
                checkoutState?.let { state ->
                    val checkoutId = state.getCheckout().id.toString()
                    val token = checkoutState?.getPaymentToken()
                    val lines = checkoutState?.getCartLines(products, nameplates) ?: emptyList()
                    val confirmOrderDto = ConfirmOrderDto(
                        checkoutId,
                        token,
                        lines
                    )
                    onSuccess(confirmOrderDto)
                    handled = true
                }
            }
        }
        if (!handled) {
            onError(ErrorMessage.GenericError(R.string.engraving_checkout_completion_error))
        }
    }

}
