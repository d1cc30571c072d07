/*
 * Drives a multi-step shop and checkout screen. Toolbar clicks, dialog results and ShoppingView
 * callbacks arrive here, and each one either navigates to a FragmentCommand or posts a command
 * onto one of the private LiveData streams that the view observes. shopState holds the current
 * ShoppingStep: navigate moves it forward and sets the matching title, while finish moves it one
 * level back (cart to title, checkout to cart, any checkout sub-step to checkout). onLeftClicked,
 * onRightClicked and finish branch on that state, so it must be set by initialize or navigate
 * before they do more than their default branch. Cart and order data live in the injected
 * CheckoutController, which is cleared when the cart is abandoned or refreshed.
 */
package com.bralator.melmeno.shop

import app.dialog.PendingAction
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cart.model.CartItem
import app.shop2.CheckoutController
import app.shop2.CheckoutState
import app.shop2.showDomainError
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.DismissAll
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ResIdCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.SetCountCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.SetProgressCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowPopupCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.TextCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import app.core.EventLiveData
import kotlinx.coroutines.launch
import app.nameplate3.Nameplate
import shop.products.ProductType
import shopping.ShoppingView

/**
 * shopManager supplies the checkout id and product variants, and its clear() is called before the
 * screen is left on abandon and on refreshCart.
 */
class ShoppingViewModelImpl(private val shopManager: CheckoutController) : BaseViewModel(),
    ShoppingView {
    /**
     * Every stream is lazy, so each is created on first access, usually when the view calls its
     * getter.
     */
    private val loadingEvents by lazy { EventLiveData<DismissAll>() }
    private val checkoutEvents by lazy { EventLiveData<DismissAll>() }
    private val makePurchaseEvents by lazy { EventLiveData<TextCommand>() }
    private val popupEvents by lazy { EventLiveData<ShowPopupCommand>() }
    /**
     * Written with .value rather than postValue, so it must be set on the main thread and is
     * updated at once; finish and navigate rely on reading the new step right after writing it.
     */
    private val shopState: MutableLiveData<ShoppingStep> by lazy { MutableLiveData<ShoppingStep>() }
    /**
     * Holds a product type from addToCart until openProductDetails consumes it and sets it back to
     * null.
     */
    private val productTypeState: MutableLiveData<ProductType> by lazy { MutableLiveData() }
    /**
     * petName and the discount code stay null until showSearchHint or showTitle is called, and
     * product commands are then built with null.
     */
    private val petNameState: MutableLiveData<String> by lazy { MutableLiveData() }
    private val discountCodeState: MutableLiveData<String> by lazy { MutableLiveData() }
    private val submitEnabledState by lazy { EventLiveData<Boolean>() }
    private val refreshEvents by lazy { EventLiveData<DismissAll>() }
    private val titleEvents by lazy { EventLiveData<TextCommand>() }
    private val navigationIconEvents by lazy { EventLiveData<SetProgressCommand>() }
    private val visibilityEvents by lazy { EventLiveData<ResIdCommand>() }

    /**
     * The getters expose the fields under different names: titleEvents carries screen titles as
     * toast commands, navigationIconEvents carries the toolbar icon as visibility commands, and
     * submitEnabledState is the progress flag.
     */
    override fun getToastCommands(): LiveData<TextCommand> = titleEvents
    override fun getDialogCommands(): LiveData<ResIdCommand> = visibilityEvents
    override fun getStateCommands(): LiveData<TextCommand> = makePurchaseEvents
    override fun getMessageCommands(): LiveData<DismissAll> = loadingEvents
    override fun getErrorCommands(): LiveData<DismissAll> = checkoutEvents
    override fun getNavigationCommands(): LiveData<ShowPopupCommand> = popupEvents
    override fun getVisibilityCommands(): LiveData<SetProgressCommand> = navigationIconEvents
    override fun getRefreshCommands(): LiveData<DismissAll> = refreshEvents
    override fun getProgressVisibility(): LiveData<Boolean> = submitEnabledState
    override fun getNavigateBackCommands(): LiveData<Boolean> = baseCloseEvents

    /**
     * Leaves the whole screen through leaveScreen instead of stepping back one level; used on
     * success close, on abandoning the cart and on refreshCart.
     */
    private fun refresh() = leaveScreen()

    private fun track(actionName: String, actionType: String) = trackEvent(actionName, actionType)

    override fun hideEmptyState() {
        finish()
    }

    override fun addToCart(productType: ProductType) {
        productTypeState.value = productType
    }

    override fun showMenu() {
        visibilityEvents.postValue(ResIdCommand(View.GONE))
    }

    override fun navigateToCart() {
        finish()
    }

    override fun onLeftClicked() {
        // A null state, before initialize, falls to the else branch and calls finish.
        when (shopState.value) {
            is ShoppingStep.CartState -> {
                // The popup's confirm result returns through onInfoActionSelected with type
                // ABANDON_CART, which clears the controller and leaves the screen.
                popupEvents.postValue(
                    ShowPopupCommand(
                        ActionPopupData(
                            titleTextId = R.string.ABANDON_CART_ALERT_TITLE,
                            messageTextId = R.string.ABANDON_CART_ALERT_BODY,
                            confirmButtonTextId = R.string.ABANDON_CART_ALERT_ACTION_BUTTON,
                            cancelButtonTextId = R.string.COMMON_CANCEL,
                            type = PendingAction.ABANDON_CART
                        )
                    )
                )
            }
            is ShoppingStep.SuccessState -> {
                refresh()
            }
            is ShoppingStep.ShippingAddressState -> {
                // still inside checkout flow (shipping address)
                loadingEvents.postValue(DismissAll)
            }
            is ShoppingStep.BillingAddressState -> {
                // still inside checkout flow (billing address)
                loadingEvents.postValue(DismissAll)
            }
            else -> {
                // Covers TitleState, CheckoutState, PaymentMethodState, CreditCardState,
                // EngravingPaymentState and a null state.
                finish()
            }
        }
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // The flag is posted, so the view sees it asynchronously, and quick successive posts may
        // reach the observer only as the last one.
        submitEnabledState.postValue(isRefreshing)
    }

    override fun showFilters() {
        track("SHOP_CLOSE_SUCCESS_SCREEN", "SHOP")
        refresh()
    }

    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        when (extraData.actionType) {
            PendingAction.ABANDON_CART -> {
                track("SHOP_ABANDON_CHECKOUT", "SHOP")
                // The controller is cleared before refresh leaves the screen.
                shopManager.clear()
                refresh()
            }
            else -> {
            }
        }
    }

    override fun navigate(destination: FragmentCommand) {
        // Destinations not matched below, such as the product commands from navigateToProduct,
        // leave shopState unchanged, so a later finish steps back from the step that was current
        // before the product was opened.
        super.navigate(destination)
        if (destination is FragmentCommand.Shop.Cart) {
            shopState.value = ShoppingStep.CartState
            titleEvents.postValue(TextCommand(R.string.SHOPPING_CART_TITLE))
        } else if (destination is FragmentCommand.Shop.Checkout) {
            shopState.value = ShoppingStep.CheckoutState
            titleEvents.postValue(TextCommand(R.string.CHECKOUT_TITLE))
        } else if (destination is FragmentCommand.Shop.PaymentMethod) {
            shopState.value = ShoppingStep.PaymentMethodState
            titleEvents.postValue(TextCommand(R.string.SELECT_PAYMENT_METHOD_TITLE))
        } else if (destination is FragmentCommand.Shop.CreditCard) {
            shopState.value = ShoppingStep.CreditCardState
            titleEvents.postValue(TextCommand(R.string.FILL_CREDIT_CARD_DATA_TITLE))
        } else if (destination is FragmentCommand.Shop.ShippingAddress) {
            shopState.value = ShoppingStep.ShippingAddressState
            titleEvents.postValue(TextCommand(R.string.FILL_SHIPPING_ADDRESS_TITLE))
            // Both address steps set the same action button text on the same stream.
            makePurchaseEvents.postValue(TextCommand(R.string.SHOP_CHECKOUT_SHIPPING_ADDRESS_SET_ADDRESS_BUTTON))
        } else if (destination is FragmentCommand.Shop.BillingAddress) {
            shopState.value = ShoppingStep.BillingAddressState
            titleEvents.postValue(TextCommand(R.string.FILL_BILLING_ADDRESS_TITLE))
            makePurchaseEvents.postValue(TextCommand(R.string.SHOP_CHECKOUT_SHIPPING_ADDRESS_SET_ADDRESS_BUTTON))
        } else if (destination is FragmentCommand.Shop.EngravingPayment) {
            shopState.value = ShoppingStep.EngravingPaymentState
            titleEvents.postValue(TextCommand(R.string.ENGRAVING_PAYMENT))
        } else if (destination is FragmentCommand.Shop.Empty) {
            // Empty is the success step; from here finish and onLeftClicked leave the screen
            // instead of stepping back, and the toolbar icon becomes the close drawable.
            shopState.value = ShoppingStep.SuccessState
            navigationIconEvents.postValue(SetProgressCommand(R.drawable.ic_close_grey_small))
            titleEvents.postValue(TextCommand(R.string.COMMON_EMPTY))
        }
    }

    override fun hideLoading() {
        visibilityEvents.postValue(ResIdCommand(View.VISIBLE))
    }

    override fun navigateBack() {
        // Opens the billing address step through navigate, so shopState becomes
        // BillingAddressState.
        navigate(FragmentCommand.Shop.BillingAddress)
    }

    /**
     * On the success screen this tracks the close and refreshes instead of stepping back (the
     * shop pops one step on errorCommands).
     * The state is not rewound afterwards, because SuccessState is not matched by the chain below.
     */
    override fun finish() {
        // For example, from CheckoutState DismissAll goes to checkoutEvents, then the chain sets
        // CartState and the cart title; from TitleState or a null state only the DismissAll is
        // posted.
        if (shopState.value == ShoppingStep.SuccessState) {
            track("SHOP_CLOSE_SUCCESS_SCREEN", "SHOP")
            refresh()
        } else {
            checkoutEvents.post(DismissAll)
        }
        if (shopState.value == ShoppingStep.CartState) {
            shopState.value = ShoppingStep.TitleState
            titleEvents.postValue(TextCommand(R.string.MELMENO_SHOP_TITLE))
        } else if (shopState.value == ShoppingStep.CheckoutState) {
            shopState.value = ShoppingStep.CartState
            titleEvents.postValue(TextCommand(R.string.SHOPPING_CART_TITLE))
        } else if (shopState.value == ShoppingStep.PaymentMethodState || shopState.value == ShoppingStep.BillingAddressState || shopState.value == ShoppingStep.ShippingAddressState || shopState.value == ShoppingStep.EngravingPaymentState || shopState.value == ShoppingStep.CreditCardState) {
            shopState.value = ShoppingStep.CheckoutState
            titleEvents.postValue(TextCommand(R.string.CHECKOUT_TITLE))
        }
    }

    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
    }

    override fun onRightClicked() {
        // Only the two address steps react; there refreshEvents receives DismissAll, and every
        // other state, including null, does nothing.
        when (shopState.value) {
            // still inside checkout flow
            is ShoppingStep.ShippingAddressState -> {
                refreshEvents.postValue(DismissAll)
            }
            is ShoppingStep.BillingAddressState -> {
                refreshEvents.postValue(DismissAll)
            }
            else -> {
                // no op
            }
        }
    }

    private fun trackBuyEvent(productType: ProductType) {
        // The when is an expression with no else branch, so a new ProductType value will not
        // compile until it is given an event name here.
        val event: String = when (productType) {
            ProductType.TAG           -> "SHOP_BUY_TAG"
            ProductType.NAMEPLATE     -> "SHOP_BUY_NAMEPLATE"
            ProductType.BATTERY       -> "SHOP_BUY_BATTERIES"
            ProductType.REGULAR_QR    -> "SHOP_BUY_REGULAR_QR"
        }
        track(event, "SHOP")
    }

    private fun navigateToProduct(
        productType: ProductType,
        nameplate: Nameplate? = null
    ) {
        trackBuyEvent(productType)

        // Both values are read at navigation time, so setting them afterwards does not change an
        // already issued command.
        val discount = discountCodeState.value
        val petName  = petNameState.value
        // Only the nameplate command takes the pet name and the optional Nameplate; the others get
        // just the discount.
        val cmd = when (productType) {
            ProductType.TAG -> {
                FragmentCommand.Shop.Tag(discount)
            }
            ProductType.NAMEPLATE -> {
                FragmentCommand.Shop.Nameplate.NameplateProduct(petName, discount, nameplate)
            }
            ProductType.BATTERY -> {
                FragmentCommand.Shop.Battery(discount)
            }
            ProductType.REGULAR_QR -> {
                FragmentCommand.Shop.RegularQr(discount)
            }
        }
        navigate(cmd)
    }

    override fun openProductDetails() {
        val productType = productTypeState.value ?: return
        navigateToProduct(productType)
        // Clearing the type makes a second call return early until addToCart sets a new one.
        productTypeState.value = null
    }

    override fun showCartItems(item: CartItem) {
        viewModelScope.launch {
            // Passes the coroutine scope to loadVariants; on success the last variant whose
            // shopifyId equals item.id is wrapped with the cart item, and if none matches nothing
            // happens.
            shopManager.loadVariants(this, { productsList ->
                productsList.lastOrNull { it.shopifyId == item.id }
                    ?.let { nameplate ->
                        navigateToProduct(ProductType.NAMEPLATE, Nameplate(item, nameplate))
                    }
            }, { error -> showDomainError(error) })
        }
    }

    override fun showTitle(discountCode: String) {
        discountCodeState.value = discountCode
        shopManager.setEmail(discountCode)
    }

    override fun showLoading() {
        // Steps back one level first, then shows the shipping-rates update error.
        finish()
        showError(R.string.ERROR_ENGRAVING_SHIPPING_RATES_UPDATE_FAIL_TITLE)
    }

    override fun showProduct(productType: ProductType) {
        navigateToProduct(productType)
    }

    override fun showSearch() {
        finish()
    }

    override fun showSearchHint(petName: String) {
        petNameState.value = petName
    }

    override fun showSortOption(paymentMethod: CheckoutState.PaymentMethod) {
        when (paymentMethod) {
            CheckoutState.PaymentMethod.CREDIT_CARD -> {
                // Example: from PaymentMethodState, finish sets CheckoutState and posts
                // DismissAll, then navigate sets CreditCardState and its title; PayPal and Google
                // Pay only step back, and NOT_SET does nothing.
                finish()
                navigate(FragmentCommand.Shop.CreditCard)
            }
            CheckoutState.PaymentMethod.PAYPAL -> {
                finish()
            }
            CheckoutState.PaymentMethod.GOOGLE_PAY -> {
                finish()
            }
            CheckoutState.PaymentMethod.NOT_SET -> {}
        }
    }

    override fun hideCheckout() {
        navigate(FragmentCommand.Shop.Cart)
    }

    override fun showCheckout() {
        // If the controller state, its checkout or its id is null, no navigation happens.
        shopManager.state?.checkout?.id?.toString()?.let {
            navigate(FragmentCommand.Shop.EngravingPayment(it))
        }
    }

    override fun hideMenu() {
        navigate(FragmentCommand.Shop.PaymentMethod)
    }

    override fun refreshCart() {
        // Same clear-then-leave order as confirming the abandon-cart popup, but with no tracking
        // event.
        shopManager.clear()
        refresh()
    }

    override fun clearCart() {
        navigate(FragmentCommand.Shop.Checkout)
    }

    override fun initialize() {
        super.initialize()
        // Set after super.initialize, so the flow always restarts at TitleState with the shop
        // title.
        shopState.value = ShoppingStep.TitleState
        titleEvents.postValue(TextCommand(R.string.MELMENO_SHOP_TITLE))
    }

    override fun hideFilters() {
        navigate(FragmentCommand.Shop.ShippingAddress)
    }

    override fun showEmptyState() {
        navigate(FragmentCommand.Shop.Empty)
    }

    /**
     * The text is wrapped in an Exception so it goes through the shared throwable error path.
     */
    override fun showMessage(message: String) = showThrowableError(Exception(message))

    /** Retry starts the flow again at its first step. */
    override fun onRetryClick() = initialize()

    override fun onCloseClick() = finish()

    /** The info button steps back as the toolbar's left button does. */
    override fun onInfoClick() = onLeftClicked()
}
