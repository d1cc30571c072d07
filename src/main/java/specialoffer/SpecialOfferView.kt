package specialoffer

import androidx.lifecycle.LiveData
import base.BaseView
import com.bralator.melmeno.shop.model.OfferDetailsDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.special_offer.data.GenerateDiscountCodeDto
import com.bralator.melmeno.ui.Toolbar

/** The special offer screen's view model as SpecialOfferActivity sees it. */
interface SpecialOfferView : BaseView, Toolbar.ToolbarCallback {
    fun observeCommands(): LiveData<ViewCommand.ShowTextCommand>
    fun observeError(): LiveData<ViewCommand.ShowListCommand>
    fun observeMessage(): LiveData<ViewCommand.ShowTextCommand>
    fun observeNavigation(): LiveData<ViewCommand.SetProgressCommand>
    fun observeToast(): LiveData<ViewCommand.ShowTextCommand>
    fun observeSnackbar(): LiveData<ViewCommand.ShowTextCommand>
    fun observeFinish(): LiveData<Boolean>
    fun observeShopNavigation(): LiveData<ViewCommand.NavigateCommand>
    fun observeShowLoading(): LiveData<Unit>
    fun observeHideLoading(): LiveData<Unit>
    /** GONE for an offer without a discount, else VISIBLE: the discount's container and its percentage text. */
    fun observeDiscountVisibility(): LiveData<ViewCommand.ResIdCommand>
    fun observeDiscountPercentVisibility(): LiveData<ViewCommand.ResIdCommand>

    /** Buy now: opens the shop for the offer's product with its discount code. */
    fun dismissDialog()

    /** Not now: closes the offer. */
    fun requestDiscountCode()

    fun showOfferDetails(offerDetails: OfferDetailsDto)

    /** The offer is generated on the server from these details when the screen is ready. */
    fun showDiscountCode(offerDetails: GenerateDiscountCodeDto)
}
