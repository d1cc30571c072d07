/*
 * Backs the shopping cart screen: it reads the cart from the checkout controller, publishes it to
 * the view, and turns taps into confirmation popups, a quantity menu, cart changes and checkout
 * navigation. Removing an item and changing a quantity each take two steps: the first tap stores
 * the row index in selectedPosition, and a later callback (popup confirmation or menu choice)
 * looks that row up in the cart list cached in cartItems. Each controller call runs in
 * viewModelScope with loading shown until its success or error callback, and each success calls
 * refreshCart so the view gets the new list. onStart registers this object as the controller's
 * listener before the first refresh, and onDone refreshes again.
 */
package com.bralator.melmeno.shop.cart

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.EventLiveData
import app.dialog.PendingAction
import screens.ShopCartViewModel
import app.shop2.Callback
import app.shop2.CheckoutController
import app.shop2.showDomainError
import cart.model.CartItem
import cart.model.ResultTypeProvider
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import kotlinx.coroutines.launch
import shop.products.ProductType
import java.lang.ref.WeakReference

/**
 * Serves both as the screen's view model and as the controller's Callback, so the controller can
 * call onDone on it once onStart has set it as the listener.
 */
class ShopCartViewModelImpl(private val shopManager: CheckoutController) : BaseViewModel(),
    ShopCartViewModel, Callback {

    /**
     * Row index from the last remove tap or quantity tap, read later by onInfoActionSelected and
     * onQuantityChanged; while it is null, both of those do nothing.
     */
    private val selectedPosition: MutableLiveData<Int> = MutableLiveData()
    /**
     * Last cart list posted by refreshCart, which row positions index into; lookups cast the row
     * to CartItem, so rows of any other ResultTypeProvider kind are ignored.
     */
    private val cartItems: MutableLiveData<List<ResultTypeProvider>> = MutableLiveData()


    /**
     * The event streams below are created lazily on first access and exposed read-only through the
     * overridden LiveData properties.
     */
    private val cartItemsEvent: EventLiveData<List<ResultTypeProvider>> by lazy {
        EventLiveData<List<ResultTypeProvider>>()
    }
    private val itemCountMenuEvent: EventLiveData<ViewCommand.ViewIdRef> by lazy {
        EventLiveData<ViewCommand.ViewIdRef>()
    }
    private val cartUpdateEvent: EventLiveData<ViewCommand.ShowTextCommand> by lazy {
        EventLiveData<ViewCommand.ShowTextCommand>()
    }
    private val popupEvent: EventLiveData<ViewCommand.ShowPopupCommand> by lazy {
        EventLiveData<ViewCommand.ShowPopupCommand>()
    }
    private val suggestionEvent: EventLiveData<ProductType> by lazy {
        EventLiveData<ProductType>()
    }
    private val productEditEvent: EventLiveData<CartItem> by lazy {
        EventLiveData<CartItem>()
    }
    /**
     * navigationEvent and checkoutEvent carry the same DismissAll value; keeping them separate
     * lets the view tell closing after the last item is removed apart from going to checkout.
     */
    private val navigationEvent: EventLiveData<ViewCommand.DismissAll> by lazy {
        EventLiveData<ViewCommand.DismissAll>()
    }
    private val checkoutEvent: EventLiveData<ViewCommand.DismissAll> by lazy {
        EventLiveData<ViewCommand.DismissAll>()
    }

    override val navigationCommands: LiveData<ViewCommand.DismissAll>
        get() = navigationEvent

    override val checkoutCommands: LiveData<ViewCommand.DismissAll>
        get() = checkoutEvent

    override val productEditCommands: LiveData<CartItem>
        get() = productEditEvent

    override val cartUpdateCommands: LiveData<ViewCommand.ShowTextCommand>
        get() = cartUpdateEvent

    override val popupCommands: LiveData<ViewCommand.ShowPopupCommand>
        get() = popupEvent

    override val itemCountMenuCommands: LiveData<ViewCommand.ViewIdRef>
        get() = itemCountMenuEvent

    override val cartItemsCommand: LiveData<List<ResultTypeProvider>>
        get() = cartItemsEvent

    override val suggestionCommands: LiveData<ProductType>
        get() = suggestionEvent

    /**
     * Backed by resourceSnackbarEvents from BaseViewModel, which the removal and quantity success
     * paths post to.
     */
    override val navItemCommands: LiveData<ViewCommand.ShowNavItemCommand>
        get() = resourceSnackbarEvents

    /**
     * Uses postValue throughout, so it can run off the main thread, but cartItems.value only
     * changes once the post is delivered; the cart list and its event get the same list, and the
     * text command carries the checkout token.
     */
    private fun refreshCart() {
        val items = shopManager.getCartItems()
        cartItems.postValue(items)
        cartItemsEvent.postValue(items)
        cartUpdateEvent.postValue(ViewCommand.ShowTextCommand(shopManager.getCheckoutToken()))
    }

    /**
     * Only the two removal actions are handled; their actionType is the popup type chosen in
     * onRemoveClicked, so this runs after the user confirms that popup.
     */
    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        when (extraData.actionType) {
            PendingAction.REMOVE_ITEM_CART,
            PendingAction.REMOVE_LAST_ITEM_CART -> {
                // With no stored position or a row that is not a CartItem, nothing is removed and
                // loading is never shown.
                selectedPosition.value?.let { position ->
                    (cartItems.value?.get(position) as? CartItem)?.let { cartItem ->
                        showLoading()
                        // The coroutine's own scope is passed to removeItem, and both callbacks
                        // hide the loading shown just before launch.
                        viewModelScope.launch {
                            shopManager.removeItem(
                                variantId = cartItem.id,
                                scope = this,
                                onSuccess = {
                                    hideLoading()
                                    refreshCart()
                                    when (extraData.actionType) {
                                        // Only a removal that leaves items in the cart shows the
                                        // green snackbar.
                                        PendingAction.REMOVE_ITEM_CART -> resourceSnackbarEvents.postValue(
                                            ViewCommand.ShowNavItemCommand(
                                                R.string.PRODUCT_REMOVED,
                                                R.color.white,
                                                backgroundRes = R.drawable.green_12dp_radius_shape
                                            )
                                        )

                                        // Removing the last item is tracked as an abandoned
                                        // checkout and closes the screen instead of showing a
                                        // snackbar.
                                        PendingAction.REMOVE_LAST_ITEM_CART -> {
                                            //abandon checkout
                                            trackEvent("SHOP_ABANDON_CHECKOUT", "SHOP")
                                            navigationEvent.postValue(ViewCommand.DismissAll)
                                        }

                                        else -> {}
                                    }
                                },
                                onError = { error ->
                                    hideLoading()
                                    showDomainError(error)
                                }
                            )
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Stores the position before the popup is shown, so the confirmation can find the row; an item
     * count of 0 or 1 gives the last-item popup (REMOVE_LAST_ITEM_CART), while 2 or more gives the
     * regular one (REMOVE_ITEM_CART).
     */
    override fun onRemoveClicked(position: Int) {
        selectedPosition.value = position
        trackEvent("SHOP_REMOVE_FROM_CART", "SHOP")
        if (shopManager.getItemCount() < 2) {
            popupEvent.postValue(
                ViewCommand.ShowPopupCommand(
                    ActionPopupData(
                        titleTextId = R.string.DELETE_LAST_CART_ITEM_POPUP_TITLE,
                        messageTextId = R.string.DELETE_LAST_CART_ITEM_POPUP_BODY,
                        confirmButtonTextId = R.string.DELETE_LAST_CART_ITEM_POPUP_ACTION_BUTTON,
                        cancelButtonTextId = R.string.COMMON_CANCEL,
                        type = PendingAction.REMOVE_LAST_ITEM_CART
                    )
                )
            )
        } else {
            popupEvent.postValue(
                ViewCommand.ShowPopupCommand(
                    ActionPopupData(
                        titleTextId = R.string.DELETE_CART_ITEM_POPUP_TITLE,
                        messageTextId = R.string.DELETE_CART_ITEM_POPUP_BODY,
                        confirmButtonTextId = R.string.YES_BTN,
                        cancelButtonTextId = R.string.COMMON_CANCEL,
                        type = PendingAction.REMOVE_ITEM_CART
                    )
                )
            )
        }
    }

    /**
     * Maps the chosen menu id to a quantity: item_2 through item_9 give 2 through 9, and any other
     * id gives 1.
     */
    override fun onQuantityChanged(itemId: Int) {
        val quantity = when (itemId) {
            R.id.item_2 -> 2
            R.id.item_3 -> 3
            R.id.item_4 -> 4
            R.id.item_5 -> 5
            R.id.item_6 -> 6
            R.id.item_7 -> 7
            R.id.item_8 -> 8
            R.id.item_9 -> 9
            else -> 1
        }
        // Uses the position stored by onQuantityClicked when the menu was opened.
        selectedPosition.value?.let { position ->
            (cartItems.value?.get(position) as? CartItem)?.let { cartItem ->
                viewModelScope.launch {
                    // Unlike removal, loading is shown inside the coroutine, after the lookups
                    // have found a CartItem.
                    showLoading()
                    // The item's id is passed as the variant type, together with the new quantity.
                    shopManager.selectVariant(
                        type = cartItem.id,
                        quantity = quantity,
                        scope = this,
                        onSuccess = {
                            hideLoading()
                            refreshCart()
                            resourceSnackbarEvents.postValue(
                                ViewCommand.ShowNavItemCommand(
                                    R.string.PRODUCT_QUANTITY_CHANGED,
                                    R.color.white,
                                    backgroundRes = R.drawable.green_12dp_radius_shape
                                )
                            )
                        },
                        onError = { error ->
                            hideLoading()
                            showDomainError(error)
                        }
                    )
                }
            }
        }
    }

    /**
     * If cartItems is still null, tracking is skipped, but the position is still stored and the
     * menu is still requested.
     */
    override fun onQuantityClicked(adapterPosition: Int, viewRef: WeakReference<View>) {
        cartItems.value?.let { items -> items[adapterPosition]?.let { item ->
            trackEvent("SHOP_CHANGE_QUANTITY", "SHOP",
                Bundle().apply { putString("ITEM_TYPE", item.type.name) })
        } }
        selectedPosition.value = adapterPosition
        // Sends the menu resource and the weak reference to the tapped view; the choice comes back
        // through onQuantityChanged.
        itemCountMenuEvent.postValue(ViewCommand.ViewIdRef(R.menu.cart_items_count_menu, viewRef))
    }

    override fun onStart() {
        super.onStart()
        // The listener is set before the refresh, so controller callbacks reach this object from
        // the first load onward.
        shopManager.setListener(this)
        refreshCart()
    }

    /**
     * Dismissing the popup changes nothing; selectedPosition keeps its value until the next tap
     * replaces it.
     */
    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
    }

    override fun onDone() {
        refreshCart()
    }

    override fun onSuggestionClicked(shopifyProductType: ProductType) {
        trackEvent("SHOP_SELECT_SUGGESTION_ITEM", "SHOP")
        // Passes the product type to the view unchanged.
        suggestionEvent.postValue(shopifyProductType)
    }

    /**
     * Tracks the edit tap even when the row is not a CartItem and no edit event is posted.
     */
    override fun onEditClicked(position: Int) {
        trackEvent("SHOP_EDIT_NAMEPLATE", "SHOP")
        (cartItems.value?.get(position) as? CartItem)?.let { cartItem ->
            productEditEvent.postValue(cartItem)
        }
    }

    /**
     * Every path ends by posting checkoutEvent; the only difference is whether applyDiscount runs
     * first, which happens only for a non-blank code while discountApplied is still null.
     */
    override fun onProceedToCheckout() {
        // A null state or no pending discount code goes straight to checkout with no network call.
        if (shopManager.state?.discountCode.isNullOrBlank()) {
            checkoutEvent.postValue(ViewCommand.DismissAll)
        } else {

                // With a pending code, the code is applied first only while no code was tried yet.
                // Otherwise checkout proceeds directly.
                if (shopManager.state?.discountApplied == null) {
                    showLoading()
                    viewModelScope.launch {
                        // The pending discount code is applied before checkout. Both success and
                        // failure post the checkout command, so a refused code still proceeds
                        // after showing the error.
                        shopManager.applyDiscount(shopManager.state?.discountCode ?: "",
                            this,
                            onSuccess = {
                                hideLoading()
                                checkoutEvent.postValue(ViewCommand.DismissAll)
                            },
                            onError = { error ->
                                hideLoading()
                                showDomainError(error)
                                checkoutEvent.postValue(ViewCommand.DismissAll)
                            })
                    }
                } else {
                    // A non-null discountApplied means a code was already tried, whatever its
                    // outcome, so it is not sent again.
                    checkoutEvent.postValue(ViewCommand.DismissAll)
                }

        }
    }
}
