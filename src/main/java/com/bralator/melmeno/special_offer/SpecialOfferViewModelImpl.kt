/*
 * Drives a special-offer screen. It takes either ready offer details or a discount-code request,
 * turns the offer into one-shot view commands (icon, texts, price, discount visibility and a
 * formatted discount message), and on dismissal sends a navigation command that depends on the
 * product type. The host must supply data through showOfferDetails or showDiscountCode before
 * onViewReady, which picks the path. Stored details are rendered at once; otherwise the repository
 * generates the code in a coroutine, and the result is both stored and rendered.
 * offerDetailsLiveData is the shared state that dismissDialog later reads to choose the
 * destination.
 */
package com.bralator.melmeno.special_offer

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ApiResult
import app.core.EventLiveData
import app.shop.ShopRepository
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.model.OfferDetailsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.special_offer.data.GenerateDiscountCodeDto
import kotlinx.coroutines.launch
import shop.products.ProductType
import shop.products.ShopProductMapper
import specialoffer.SpecialOfferView

/**
 * The injected repository is used only to generate discount codes from a GenerateDiscountCodeDto.
 */
class SpecialOfferViewModelImpl(private val emailRepository: ShopRepository) : BaseViewModel(),
    SpecialOfferView {

    /**
     * Written directly by showOfferDetails or by the fetch result, and read by onViewReady and
     * dismissDialog.
     */
    private val offerDetailsLiveData by lazy { MutableLiveData<OfferDetailsDto>() }
    /**
     * Kept until onViewReady and used only when no offer details are stored.
     */
    private val discountCodeLiveData by lazy { MutableLiveData<GenerateDiscountCodeDto>() }
    private val screenNameLiveData by lazy { MutableLiveData<ViewCommand.ShowTextCommand>() }

    /**
     * Each observe method below exposes exactly one of these streams; for example, the formatted
     * price goes out through observeCommands and the icon through observeNavigation.
     */
    private val iconEvents by lazy { EventLiveData<ViewCommand.SetProgressCommand>() }
    private val titleEvents by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }
    private val descriptionEvents by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }
    private val priceEvents by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }

    private val messageEvents by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val discountPercentVisibilityEvents by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val discountVisibilityEvents by lazy { EventLiveData<ViewCommand.ResIdCommand>() }

    override fun observeCommands(): LiveData<ViewCommand.ShowTextCommand> = priceEvents
    override fun observeError(): LiveData<ViewCommand.ShowListCommand> = messageEvents
    override fun observeMessage(): LiveData<ViewCommand.ShowTextCommand> = descriptionEvents
    override fun observeNavigation(): LiveData<ViewCommand.SetProgressCommand> = iconEvents
    override fun observeToast(): LiveData<ViewCommand.ShowTextCommand> = titleEvents
    override fun observeSnackbar(): LiveData<ViewCommand.ShowTextCommand> = screenNameLiveData
    override fun observeFinish(): LiveData<Boolean> = baseCloseEvents
    override fun observeShopNavigation(): LiveData<ViewCommand.NavigateCommand> = navigateCommands
    override fun observeDiscountVisibility(): LiveData<ViewCommand.ResIdCommand> = discountVisibilityEvents
    override fun observeDiscountPercentVisibility(): LiveData<ViewCommand.ResIdCommand> = discountPercentVisibilityEvents

    private val showLoadingEvents = EventLiveData<Unit>()
    private val hideLoadingEvents = EventLiveData<Unit>()
    override fun observeShowLoading(): LiveData<Unit> = showLoadingEvents
    override fun observeHideLoading(): LiveData<Unit> = hideLoadingEvents
    /**
     * Runs the base loading behaviour first, then posts a Unit event, so observers of the matching
     * observe method see every call; also returns the base result unchanged.
     */
    override fun showLoading() = super.showLoading().also { showLoadingEvents.post(Unit) }
    override fun hideLoading() = super.hideLoading().also { hideLoadingEvents.post(Unit) }

    override fun onLeftClicked() {
        closeScreen()
    }

    override fun onRightClicked() {
    }

    override fun requestDiscountCode() {
        closeScreen()
    }

    /**
     * Only stores the request; no fetch starts here.
     */
    override fun showDiscountCode(offerDetails: GenerateDiscountCodeDto) {
        discountCodeLiveData.value = offerDetails
    }

    private fun showOffer(dto: OfferDetailsDto) {

        // The when covers every ProductType, so adding a type needs a branch here and in
        // dismissDialog.
        val icon: Int = when (dto.productType) {
            ProductType.NAMEPLATE -> R.drawable.telraro_specialofferpet
            ProductType.TAG -> R.drawable.giftx
            ProductType.BATTERY -> R.drawable.char1
            ProductType.REGULAR_QR -> R.drawable.telraro_tap
        }

        iconEvents.postValue(ViewCommand.SetProgressCommand(icon))
        screenNameLiveData.postValue(ViewCommand.ShowTextCommand(dto.screenName))
        titleEvents.postValue(ViewCommand.ShowTextCommand(dto.offerTitle))
        descriptionEvents.postValue(ViewCommand.ShowTextCommand(dto.offerDescription))
        // A percentage of exactly 0.0 hides both discount views; any other value, even 0.5, shows
        // them.
        discountVisibilityEvents.postValue(ViewCommand.ResIdCommand(if (dto.discountPercentage == 0.0) View.GONE else View.VISIBLE))
        discountPercentVisibilityEvents.postValue(ViewCommand.ResIdCommand(if (dto.discountPercentage == 0.0) View.GONE else View.VISIBLE))

        // In dollars with two decimals, as the shop's prices: 12.5 renders as "$12.50".
        priceEvents.postValue(ViewCommand.ShowTextCommand(ShopProductMapper.formatCurrency(dto.priceAfterDiscount.toBigDecimal(), "USD")))

        // toInt truncates toward zero, so 15.7 fills the message placeholder as "15".
        val messageArgs = listOf(dto.discountPercentage.toInt().toString())
        messageEvents.postValue(
            ViewCommand.ShowListCommand(
                R.string.PAIRED_TAG_NAMEPLATE_SPECIAL_OFFER_DISCOUNT_PRICE_TAG,
                messageArgs
            )
        )
    }

    /**
     * showOfferDetails is the simpler option.
     * We can use it if we already have all the data required to generate the coupon
     */
    override fun showOfferDetails(offerDetails: OfferDetailsDto) {
        // Setting value takes effect immediately, so a later onViewReady on the same thread sees
        // these details and skips the fetch.
        offerDetailsLiveData.value = offerDetails
    }

    override fun onViewReady() {
        super.onViewReady()
        // Logged on every onViewReady call, whichever path follows.
        logEvent("SHOP_SPECIAL_OFFER_DISPLAYED", "SHOP")
        // Known offer details are shown directly; otherwise a discount code is generated first
        val offerDetails = offerDetailsLiveData.value
        if (offerDetails != null) {
            showOffer(offerDetails)
        } else {
            // If neither details nor a request were supplied, nothing is rendered.
            discountCodeLiveData.value?.let { fetchDiscountData(it) }
        }
    }

    /**
     * Navigates with the offer's discount code by product type, then closes the screen.
     */
    override fun dismissDialog() {
        // When no offer is stored, for example because the fetch failed or hasn't finished,
        // navigation is skipped and the screen just closes.
        offerDetailsLiveData.value?.let {
            // Navigate to appropriate screen based on product type
            when (it.productType) {
                // Nameplate offers pass the pet name along with the code; the other types pass
                // only the code.
                ProductType.NAMEPLATE -> navigate(
                    FragmentCommand.PairEvent(
                        it.discountCode,
                        it.petName
                    )
                )

                ProductType.TAG -> navigate(FragmentCommand.TextEvent(it.discountCode))
                ProductType.BATTERY -> navigate(FragmentCommand.MessageEvent(it.discountCode))
                ProductType.REGULAR_QR -> navigate(FragmentCommand.ErrorMessageEvent(it.discountCode))
            }
        }
        // Runs in every case, after any navigation command has been issued.
        closeScreen()
    }

    private fun fetchDiscountData(scanDetailsDto: GenerateDiscountCodeDto) {
        viewModelScope.launch {
            showLoading()
            // Suspends until the repository answers; the loading indicator stays up for that time.
            val result = emailRepository.generateDiscountCode(scanDetailsDto)
            // Hidden before branching so that both Success and Failure clear the indicator.
            hideLoading()
            when (result) {
                is ApiResult.Success -> {
                    // postValue stores the offer for dismissDialog, while showOffer renders it
                    // straight from result.data without waiting for the posted value.
                    offerDetailsLiveData.postValue(result.data)
                    showOffer(result.data)
                }

                is ApiResult.Failure -> showNetworkError(result)
            }
        }
    }

}
