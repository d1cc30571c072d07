/*
 * A view model for buying one product variant. It keeps the chosen product type, variant id and
 * quantity in LiveData and turns them into one-shot events that carry text resources, an icon, a
 * formatted price and a visibility value for the screen. showVariantPicker stores the type and id.
 * load then looks the product up by that type through the checkout controller and posts the offer
 * texts, price, icon and visibility, so it must run afterwards. Quantity changes repost the price
 * once a product is known. refreshContent adds the chosen quantity of the variant to the cart,
 * shows progress while the request runs, and on success leaves the screen and posts a navigation
 * event.
 */
package com.bralator.melmeno.shop.single_item_buy

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.LiveEvent
import app.shop.buy.SingleVariantItemBuyViewModel
import app.shop2.CheckoutController
import app.shop2.ErrorMessage
import app.shop2.textRes
import app.ui.helpers.roundTo
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.launch
import shop.products.ProductType
import shop.products.ShopProductMapper
import shop.products.ShopProductVariant
import ui.calendar.CounterMode
import java.math.BigDecimal

class SingleVariantItemBuyViewModelImpl(private val shopManager: CheckoutController) : BaseViewModel(), SingleVariantItemBuyViewModel {

    /**
     * Filled only by load, from the stored product type; pricing and checkout read it and stop
     * early while it is null.
     */
    private val product: MutableLiveData<ShopProductVariant> = MutableLiveData()
    private val productType: MutableLiveData<ProductType> = MutableLiveData()
    /**
     * A null id makes updateVisibility post GONE, and any non-null id posts VISIBLE.
     */
    private val variantId: MutableLiveData<String?> = MutableLiveData()
    /**
     * Stays unset until the first onCountChanged; updatePrice and refreshContent both fall back to
     * a count of 1.
     */
    private val quantity: MutableLiveData<Int> = MutableLiveData()
    private val extraText: MutableLiveData<String> = MutableLiveData()


    /**
     * Each event source is created on first access, whether that is a post or a view observing it.
     */
    private val navigateEventSource by lazy { LiveEvent<ViewCommand.ScrollCommand>() }
    private val titleEvent by lazy { LiveEvent<ViewCommand.TextCommand>() }
    private val quantityEvent by lazy { LiveEvent<Int>() }
    private val priceEvent by lazy { LiveEvent<ViewCommand.TextCommand2>() }
    private val headerEvent by lazy { LiveEvent<ViewCommand.TextCommand>() }
    private val iconEvent by lazy { LiveEvent<ViewCommand.SetProgressCommand>() }
    private val buttonEvent by lazy { LiveEvent<ViewCommand.TextCommand>() }
    private val descriptionEvent by lazy { LiveEvent<ViewCommand.TextCommand>() }
    private val visibilityEvent by lazy { LiveEvent<ViewCommand.ResIdCommand>() }

    private fun updateVisibility() {
        // For example, an id of "abc" gives View.VISIBLE and null gives View.GONE, sent wrapped in
        // a ResIdCommand.
        val visible = variantId.value != null
        val visibility = if (visible) View.VISIBLE else View.GONE
        visibilityEvent.postValue(ViewCommand.ResIdCommand(visibility))
    }

    private fun updateIcon() {
        // Types without a drawable, and a null type, return without posting, so the view keeps
        // whatever icon it had.
        val resId = when (productType.value) {
            ProductType.BATTERY -> R.drawable.cat_legs_flying_color_xxxhdpi
            ProductType.TAG -> R.drawable.cat_tail_flying_color_xxxhdpi
            ProductType.REGULAR_QR -> R.drawable.paw_exclamation_mark_color_xxxhdpi
            else -> return
        }
        iconEvent.postValue(ViewCommand.SetProgressCommand(resId))
    }

    private fun updatePrice() {
        // Example: a variantPrice of 12.50 with a quantity of 3 is multiplied to 37.50, then
        // formatted in the product's own currency.
        val count = quantity.value ?: 1
        val product = product.value ?: return
        val singlePrice = product.variantPrice
        val actualPrice = singlePrice.multiply(BigDecimal.valueOf(count.toDouble().roundTo(2)))
        val formatted = ShopProductMapper.formatCurrency(actualPrice, product.currency)
        priceEvent.postValue(ViewCommand.TextCommand2(formatted))
    }

    private fun updateOfferTexts() {
        // Each known type posts its four texts as a set. Any other type, including null, returns
        // here, so no price is posted either.
        when (productType.value) {
            ProductType.BATTERY -> {
                titleEvent.postValue(ViewCommand.TextCommand(R.string.SHOP_BATTERY_OFFER_TITLE))
                headerEvent.postValue(ViewCommand.TextCommand(R.string.SHOP_BATTERY_OFFER_HEADER))
                descriptionEvent.postValue(ViewCommand.TextCommand(R.string.SHOP_BATTERY_OFFER_DESCRIPTION))
                buttonEvent.postValue(ViewCommand.TextCommand(R.string.SHOP_BATTERY_OFFER_BUTTON))
            }
            ProductType.TAG -> {
                titleEvent.postValue(ViewCommand.TextCommand(R.string.SHOP_TAG_OFFER_TITLE))
                headerEvent.postValue(ViewCommand.TextCommand(R.string.SHOP_TAG_OFFER_HEADER))
                descriptionEvent.postValue(ViewCommand.TextCommand(R.string.SHOP_TAG_OFFER_DESCRIPTION))
                buttonEvent.postValue(ViewCommand.TextCommand(R.string.SHOP_TAG_OFFER_BUTTON))
            }
            ProductType.REGULAR_QR -> {
                titleEvent.postValue(ViewCommand.TextCommand(R.string.SHOP_PAWSCOUTQR_OFFER_TITLE))
                headerEvent.postValue(ViewCommand.TextCommand(R.string.SHOP_PAWSCOUTQR_OFFER_HEADER))
                descriptionEvent.postValue(ViewCommand.TextCommand(R.string.SHOP_PAWSCOUTQR_OFFER_DESCRIPTION))
                buttonEvent.postValue(ViewCommand.TextCommand(R.string.SHOP_PAWSCOUTQR_OFFER_BUTTON))
            }
            else -> return
        }
        // The price is posted after the texts and only when the type was recognised.
        updatePrice()
    }


    override fun load() {
        super.load()
        // With no type stored the lookup is skipped, and any product set earlier stays in place.
        productType.value?.let { type ->
            product.value = shopManager.findItemByType(type)
        }
        // These run after the lookup so the price uses the product just found.
        updateOfferTexts()
        updateIcon()
        updateVisibility()
    }

    override fun showVariantPicker(
        productType: ProductType,
        variantId: String?,
    ) {
        // setValue must be called on the main thread. Nothing is posted here; the screen updates
        // only on the next load.
        this.productType.value = productType
        this.variantId.value = variantId
    }

    override fun onCountChanged(value: Int, mode: CounterMode) {
        quantity.value = value
        // Before load has found a product there is no price to compute, so the new count is only
        // stored.
        if (product.value != null) {
            updatePrice()
        }
    }

    override fun refreshContent() {
        // Without a product or a Shopify variant id nothing happens, and no progress indicator is
        // shown.
        val product = product.value ?: return
        val shopifyVariantId = product.shopifyVariantId ?: return
        viewModelScope.launch {
            // Progress is shown before the request, and each callback below hides it again.
            showRequestProgress()
            // An untouched counter orders a single item.
            val stx = quantity.value ?: 1
            shopManager.addItemToCart(
                this, stx, shopifyVariantId, null,
                onSuccess = {
                    hideRequestProgress()
                    leaveScreen()
                    navigateEventSource.post(ViewCommand.ScrollCommand)
                },
                onError = { e ->
                    showDomainError(e)
                    hideRequestProgress()
                },
            )
        }
    }

    override fun onLeftClicked() {
        leaveScreen()
    }

    override fun onRightClicked() {
    }

    override fun observeErrors(): LiveData<ViewCommand.TextCommand> {
       return titleEvent
    }

    override fun observeBadgeCount(): LiveData<Int> {
       return quantityEvent
    }

    override fun observeNavigation(): LiveData<ViewCommand.SetProgressCommand> {
       return iconEvent
    }

    override fun observeDialog(): LiveData<ViewCommand.ScrollCommand> {
       return navigateEventSource
    }

    override fun observeToast(): LiveData<ViewCommand.ResIdCommand> {
       return visibilityEvent
    }

    override fun observeLoading(): LiveData<ViewCommand.TextCommand> {
       return descriptionEvent
    }

    override fun observeSnackbar(): LiveData<ViewCommand.TextCommand> {
       return headerEvent
    }

    override fun observeRefresh(): LiveData<ViewCommand.TextCommand> {
       return buttonEvent
    }

    override fun observeCommands(): LiveData<ViewCommand.TextCommand2> {
       return priceEvent
    }

    /**
     * These sources are created eagerly and feed the overrides below, next to the base class's
     * close events.
     */
    private val showLoadingEvents = LiveEvent<Unit>()
    private val hideLoadingEvents = LiveEvent<Unit>()
    private val messageEvents = LiveEvent<ViewCommand.ShowMessageCommand>()

    override fun observeBack(): LiveData<Boolean> = baseCloseEvents
    override fun observeScrollToTop(): LiveData<Unit> = showLoadingEvents
    override fun observeHideKeyboard(): LiveData<Unit> = hideLoadingEvents
    override fun observeMessages(): LiveData<ViewCommand.ShowMessageCommand> = messageEvents
    /**
     * The base behaviour runs first, then a Unit is posted so observers of showLoadingEvents are
     * notified too.
     */
    override fun showRequestProgress() = super.showRequestProgress().also { showLoadingEvents.post(Unit) }
    override fun hideRequestProgress() = super.hideRequestProgress().also { hideLoadingEvents.post(Unit) }

    /** A cart error's text is shown as a message; an error with a text resource goes the base way. */
    private fun showDomainError(error: ErrorMessage) {
        if (error is ErrorMessage.UserError) messageEvents.post(ViewCommand.ShowMessageCommand(error.message)) else showError(error.textRes())
    }
}
