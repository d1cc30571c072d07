package contract

import androidx.lifecycle.LiveData
import base.BaseView
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import requeststate.ActionListener
import requeststate.RequestState

/**
 * The checkout screen's view model as CheckoutFragment reads it: the shipping and billing
 * addresses, the payment method, the discount code (applied and cleared through the promo code
 * view's ActionListener), the order's amounts and the pay button.
 */
interface CheckoutViewModelRef : BaseView, ActionListener {
    val addressColorLiveData: LiveData<ViewCommand.ColorCommand>
    val proceedButtonEnabled: LiveData<ViewCommand.EnabledCommand>
    val addressLineTextLiveData: LiveData<ViewCommand.TextCommand2>
    val paymentInfoTextLiveData: LiveData<ViewCommand.TextCommand2>
    val nameTextLiveData: LiveData<ViewCommand.TextCommand2>
    val emailTextLiveData: LiveData<ViewCommand.TextCommand2>
    val shippingTextLiveData: LiveData<ViewCommand.TextCommand2>
    val paymentMethodTextLiveData: LiveData<ViewCommand.TextCommand2>
    val paymentMethodColorLiveData: LiveData<ViewCommand.ColorCommand>
    val phoneTextLiveData: LiveData<ViewCommand.TextCommand2>
    val addressLineVisibilityLiveData: LiveData<ViewCommand.ResIdCommand>
    val paymentSuccessVisibilityLiveData: LiveData<ViewCommand.ResIdCommand>
    val phoneVisibilityLiveData: LiveData<ViewCommand.ResIdCommand>
    val billingAddressVisibilityLiveData: LiveData<ViewCommand.ResIdCommand>
    val billingDetailsVisibilityLiveData: LiveData<ViewCommand.ResIdCommand>
    val discountTextLiveData: LiveData<ViewCommand.TextCommand2>
    val discountColorLiveData: LiveData<ViewCommand.ColorCommand>
    val shippingButtonLabelLiveData: LiveData<ViewCommand.TextCommand>
    val billingButtonLabelLiveData: LiveData<ViewCommand.TextCommand>
    val paymentStatusLiveData: LiveData<RequestState>
    val paymentResultTextLiveData: LiveData<ViewCommand.TextCommand2>
    val proceedCommandLiveData: LiveData<ViewCommand.ScrollCommand>
    val useAsBillingAddressLiveData: LiveData<Boolean>
    val navigationCommandLiveData: LiveData<ViewCommand.ScrollCommand>
    val progressVisibilityLiveData: LiveData<ViewCommand.ResIdCommand>
    val snackbarLiveData: LiveData<ViewCommand.ShowNavItemCommand>

    /** Shows the checkout as it stands; also resumes a web payment that was started. */
    fun refresh() {}

    fun onUseAsBillingChanged(sameAsBilling: Boolean)
    fun onProceedClicked()
    fun applyCodeClicked(code: String)
    fun clearCodeButtonClicked()

    /** The promo code view's apply button. */
    override fun showMessage(message: String) = applyCodeClicked(message)

    /** The promo code view's clear button. */
    override fun dismiss() = clearCodeButtonClicked()
}
