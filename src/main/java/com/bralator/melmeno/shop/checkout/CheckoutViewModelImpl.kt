/*
 * Turns the checkout state held by a CheckoutController into view commands and runs the order flow
 * from button taps. refresh() reads shopManager.state through the private update methods and posts
 * text, colour, visibility and enabled commands to event streams that the view sees only as
 * read-only LiveData. A credit-card payment runs fetchPaymentSession, then confirmPayment, then
 * submitOrder, with each step started from the previous step's success callback. PayPal and Google
 * Pay instead mark the state as processing and emit proceedCommand, and a later refresh() resumes
 * them through confirmOrder and submitOrder. dismissDialog shows the progress indicator before
 * payment work, and every failure callback in that chain, plus the final submit success, calls
 * hideLoading to hide it.
 */
package com.bralator.melmeno.shop.checkout

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.shop.model.ConfirmOrderDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ColorCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.EnabledCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ResIdCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ScrollCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowNavItemCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.TextCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.TextCommand2
import contract.CheckoutViewModelRef
import app.core.EventLiveData
import kotlinx.coroutines.launch
import com.shopify.graphql.support.ID
import app.shop2.showDomainError
import requeststate.RequestState
import app.shop2.CheckoutController
import app.shop2.CheckoutState

class CheckoutViewModelImpl(
    private val shopManager: CheckoutController
) : BaseViewModel(), CheckoutViewModelRef {

    /**
     * Each stream is created on first access through lazy. The overrides below hand out the same
     * instance typed as LiveData, so code outside this class cannot post to it.
     */
    private val navigationCommand by lazy { EventLiveData<ScrollCommand>() }
    private val paymentMethodColor by lazy { EventLiveData<ColorCommand>() }
    private val discountColor by lazy { EventLiveData<ColorCommand>() }
    private val addressColor by lazy { EventLiveData<ColorCommand>() }
    private val billingAddressVisibility by lazy { EventLiveData<ResIdCommand>() }
    private val discountText by lazy { EventLiveData<TextCommand2>() }
    private val paymentMethodText by lazy { EventLiveData<TextCommand2>() }
    private val shippingText by lazy { EventLiveData<TextCommand2>() }
    private val paymentResultText by lazy { EventLiveData<TextCommand2>() }
    private val paymentStatus by lazy { EventLiveData<RequestState>() }
    private val shippingButtonLabel by lazy { EventLiveData<TextCommand>() }
    private val billingButtonLabel by lazy { EventLiveData<TextCommand>() }
    private val billingDetailsVisibility by lazy { EventLiveData<ResIdCommand>() }
    private val nameText by lazy { EventLiveData<TextCommand2>() }
    private val paymentInfoText by lazy { EventLiveData<TextCommand2>() }
    private val paymentSuccessVisibility by lazy { EventLiveData<ResIdCommand>() }
    private val addressLineText by lazy { EventLiveData<TextCommand2>() }
    private val addressLineVisibility by lazy { EventLiveData<ResIdCommand>() }
    private val phoneText by lazy { EventLiveData<TextCommand2>() }
    private val phoneVisibility by lazy { EventLiveData<ResIdCommand>() }
    private val emailText by lazy { EventLiveData<TextCommand2>() }
    private val submitEnabled by lazy { EventLiveData<EnabledCommand>() }
    /**
     * Carries a raw Boolean, which updateShippingSection posts as null when there is no state.
     */
    private val useAsBillingAddress by lazy { EventLiveData<Boolean>() }
    private val proceedCommand by lazy { EventLiveData<ScrollCommand>() }
    private val progressVisibility by lazy { EventLiveData<ResIdCommand>() }

    override val addressColorLiveData: LiveData<ColorCommand> get() = addressColor

    override val proceedButtonEnabled: LiveData<EnabledCommand> get() = submitEnabled

    override val addressLineTextLiveData: LiveData<TextCommand2> get() = addressLineText

    override val paymentInfoTextLiveData: LiveData<TextCommand2> get() = paymentInfoText

    override val nameTextLiveData: LiveData<TextCommand2> get() = nameText

    override val emailTextLiveData: LiveData<TextCommand2> get() = emailText

    override val shippingTextLiveData: LiveData<TextCommand2> get() = shippingText

    override val paymentMethodTextLiveData: LiveData<TextCommand2> get() = paymentMethodText

    override val paymentMethodColorLiveData: LiveData<ColorCommand> get() = paymentMethodColor

    override val phoneTextLiveData: LiveData<TextCommand2> get() = phoneText

    override val addressLineVisibilityLiveData: LiveData<ResIdCommand> get() = addressLineVisibility

    override val paymentSuccessVisibilityLiveData: LiveData<ResIdCommand> get() = paymentSuccessVisibility

    override val phoneVisibilityLiveData: LiveData<ResIdCommand> get() = phoneVisibility

    override val billingAddressVisibilityLiveData: LiveData<ResIdCommand> get() = billingAddressVisibility

    override val billingDetailsVisibilityLiveData: LiveData<ResIdCommand> get() = billingDetailsVisibility

    override val discountTextLiveData: LiveData<TextCommand2> get() = discountText

    override val discountColorLiveData: LiveData<ColorCommand> get() = discountColor

    override val shippingButtonLabelLiveData: LiveData<TextCommand> get() = shippingButtonLabel

    override val billingButtonLabelLiveData: LiveData<TextCommand> get() = billingButtonLabel

    override val paymentStatusLiveData: LiveData<RequestState> get() = paymentStatus

    override val paymentResultTextLiveData: LiveData<TextCommand2> get() = paymentResultText

    override val proceedCommandLiveData: LiveData<ScrollCommand> get() = proceedCommand

    override val useAsBillingAddressLiveData: LiveData<Boolean> get() = useAsBillingAddress

    override val navigationCommandLiveData: LiveData<ScrollCommand> get() = navigationCommand

    override val progressVisibilityLiveData: LiveData<ResIdCommand> get() = progressVisibility

    /**
     * Exposes the base class's resourceSnackbarEvents, which applyCodeClicked and
     * clearCodeButtonClicked post promo-code messages to.
     */
    override val snackbarLiveData: LiveData<ShowNavItemCommand> get() = resourceSnackbarEvents

    /**
     * Reflects the primary option. When useDefaultOption is true the billing section is hidden.
     * When a primary option exists the label is CHANGE with the neutral colour; otherwise it is
     * SET with the error colour. A null state counts as not using the default, so the section is
     * shown.
     */
    private fun updateBillingAddress() {
        val useDefault = shopManager.state?.useDefaultOption == true
        billingAddressVisibility.postValue(ResIdCommand(if (useDefault) View.GONE else View.VISIBLE))

        if (shopManager.getPrimaryOption() != null) {
            billingButtonLabel.postValue(
                TextCommand(com.bralator.melmeno.R.string.COMMON_CHANGE)
            )
            addressColor.postValue(ColorCommand(com.bralator.melmeno.R.color.grey_cool_600))
        } else {
            billingButtonLabel.postValue(
                TextCommand(com.bralator.melmeno.R.string.COMMON_SET)
            )
            addressColor.postValue(ColorCommand(com.bralator.melmeno.R.color.error))
        }
        // The details block is hidden whenever there is no primary option, independent of the
        // useDefaultOption check above.
        billingDetailsVisibility.postValue(
            ResIdCommand(if (shopManager.getPrimaryOption() == null) View.GONE else View.VISIBLE)
        )
        // shippingText is posted only when both the primary option and its fullAddress are
        // non-null; otherwise nothing new is sent.
        shopManager.getPrimaryOption()?.fullAddress?.let { shippingText.postValue(TextCommand2(it)) }
    }

    /**
     * Any value outside the three known methods, including NOT_SET and a null state, shows the
     * literal "Set" with the error colour. isSet repeats the same three-way test, so the text and
     * the colour always agree.
     */
    private fun updatePaymentMethod() {
        val method = shopManager.state?.paymentMethod
        paymentMethodText.postValue(
            TextCommand2(
                when (method) {
                    CheckoutState.PaymentMethod.CREDIT_CARD -> "Credit Card"
                    CheckoutState.PaymentMethod.PAYPAL -> "PayPal"
                    CheckoutState.PaymentMethod.GOOGLE_PAY -> "Google Pay"
                    else -> "Set"
                }
            )
        )
        val isSet = method == CheckoutState.PaymentMethod.CREDIT_CARD ||
                method == CheckoutState.PaymentMethod.PAYPAL ||
                method == CheckoutState.PaymentMethod.GOOGLE_PAY
        paymentMethodColor.postValue(
            ColorCommand(if (isSet) com.bralator.melmeno.R.color.grey_cool_600 else com.bralator.melmeno.R.color.error)
        )
    }

    private fun updatePaymentResult() {
        // discountApplied is read as three states: null gives IDLE, true gives SUCCESS and false
        // gives ERROR.
        if (shopManager.state == null || shopManager.state?.discountApplied == null) {
            paymentStatus.postValue(RequestState.IDLE)
        } else {
            // The code text is posted only on this branch and only when appliedDiscountCode is
            // non-null. A false result with no code therefore posts ERROR without any text.
            shopManager.state?.appliedDiscountCode?.let { paymentResultText.postValue(TextCommand2(it)) }
            paymentStatus.postValue(
                if (shopManager.state?.discountApplied == true)
                    RequestState.SUCCESS
                else
                    RequestState.ERROR
            )
        }
    }

    /**
     * Copies the totals into the text streams as named: subtotalText goes to nameText,
     * paymentDueText to emailText, totalTaxText to phoneText and addressLine to addressLineText.
     */
    private fun updateFormFields() {
        val state = shopManager.state
        state?.subtotalText?.let { nameText.postValue(TextCommand2(it)) }
        state?.paymentDueText?.let { emailText.postValue(TextCommand2(it)) }

        // paymentInfoText is only emitted when discountApplied is true; false and null both hide the
        // section.
        if (shopManager.state?.discountApplied == true) {
            paymentSuccessVisibility.postValue(ResIdCommand(View.VISIBLE))
            shopManager.state?.discountLabel?.let { paymentInfoText.postValue(TextCommand2(it)) }
        } else {
            paymentSuccessVisibility.postValue(ResIdCommand(View.GONE))
        }

        // Visibility tests for null or empty, while the text below is posted for any non-null
        // value. An empty totalTaxText is therefore posted as "" while its row is GONE.
        // addressLine is handled the same way.
        phoneVisibility.postValue(
            ResIdCommand(
                if (shopManager.state?.totalTaxText.isNullOrEmpty()) View.GONE else View.VISIBLE
            )
        )
        shopManager.state?.totalTaxText?.let { phoneText.postValue(TextCommand2(it)) }

        addressLineVisibility.postValue(
            ResIdCommand(
                if (shopManager.state?.addressLine.isNullOrEmpty()) View.GONE else View.VISIBLE
            )
        )
        shopManager.state?.addressLine?.let { addressLineText.postValue(TextCommand2(it)) }
    }

    /**
     * The secondary option drives the shipping button label, discountColor and discountText. With
     * no secondary option only the SET label and the error colour are posted, and no text is sent.
     */
    private fun updateShippingSection() {
        val address = shopManager.getSecondaryOption()
        if (address != null) {
            shippingButtonLabel.postValue(
                TextCommand(com.bralator.melmeno.R.string.COMMON_CHANGE)
            )
            discountColor.postValue(ColorCommand(com.bralator.melmeno.R.color.grey_cool_600))
            discountText.postValue(TextCommand2(address.fullAddress))
        } else {
            shippingButtonLabel.postValue(
                TextCommand(com.bralator.melmeno.R.string.COMMON_SET)
            )
            discountColor.postValue(ColorCommand(com.bralator.melmeno.R.color.error))
        }
        useAsBillingAddress.postValue(shopManager.state?.useDefaultOption)
    }

    /**
     * Proceed needs all three checks to pass: a secondaryOption, a payment method other than
     * NOT_SET, and either useDefaultOption true or a primaryOption. With a null state, hasPayment
     * is true because null != NOT_SET, but hasPrimary is false, so the button stays disabled.
     * Example: a secondaryOption, PAYPAL, useDefaultOption false and no primaryOption give true &&
     * true && false, so the button is disabled.
     */
    private fun updateSubmitState() {
        val state = shopManager.state
        val hasPrimary = state?.secondaryOption != null
        val hasPayment = state?.paymentMethod != CheckoutState.PaymentMethod.NOT_SET
        val hasDefault = state?.useDefaultOption == true || state?.primaryOption != null
        submitEnabled.postValue(EnabledCommand(hasPrimary && hasPayment && hasDefault))
    }

    /**
     * Pairs with dismissDialog: after the base behaviour it sets the progress indicator to GONE.
     */
    override fun hideLoading() {
        super.hideLoading()
        progressVisibility.postValue(ResIdCommand(View.GONE))
    }

    /**
     * Used here as the start-of-work call: after the base behaviour it makes the progress
     * indicator VISIBLE, and hideLoading later hides it.
     */
    override fun dismissDialog() {
        super.dismissDialog()
        progressVisibility.postValue(ResIdCommand(View.VISIBLE))
    }

    /**
     * Sets the processing flag that checkWebPaymentCheckoutCompletion later requires. If state is
     * null the flag is not set, but proceedCommand is still posted.
     */
    private fun startPaymentNavigation() {
        shopManager.state?.setProcessing(true)
        proceedCommand.postValue(ScrollCommand)
    }

    /**
     * First step of the card chain. The indicator turned on here stays up through completeCheckout
     * and confirmOrder until a failure or the final submit success calls hideLoading.
     */
    private fun creditCardPayment() {
        viewModelScope.launch {
            dismissDialog()
            // The coroutine's own scope goes to the controller along with a success and a failure
            // callback; every remote call below follows the same pattern.
            shopManager.fetchPaymentSession(
                this,
                { paymentId -> completeCheckout(paymentId) },
                { failure ->
                    hideLoading()
                    showDomainError(failure)
                }
            )
        }
    }

    // Continues a checkout left in processing state by startPaymentNavigation
    private fun checkWebPaymentCheckoutCompletion() {
        // With no state at all this falls back to false, so a null state does not go on to the web
        // completion call; only an explicit true from isProcessing() lets it continue.
        val processing = shopManager.state?.isProcessing() ?: false
        if (!processing) return

        // This runs on every refresh() while isProcessing() stays true. This class only ever sets
        // the flag to true, never back to false.
        viewModelScope.launch {
            dismissDialog()
            shopManager.confirmOrder(
                this,
                { dto -> confirmOrder(dto) },
                { error ->
                    hideLoading()
                    showDomainError(error)
                }
            )
        }
    }

    /**
     * Second card step: it confirms the payment for the session id and hands the resulting
     * ConfirmOrderDto to confirmOrder. It does not call dismissDialog again because the indicator
     * is still showing.
     */
    private fun completeCheckout(paymentId: ID) {
        viewModelScope.launch {
            shopManager.confirmPayment(
                paymentId,
                this,
                { dto -> confirmOrder(dto) },
                { error ->
                    hideLoading()
                    showDomainError(error)
                }
            )
        }
    }

    /**
     * Last step shared by both payment flows. On success it hides the progress and posts
     * navigationCommand. Its failure path reports through showNetworkError, while the earlier
     * steps use showDomainError.
     */
    private fun confirmOrder(dto: ConfirmOrderDto) {
        viewModelScope.launch {
            shopManager.submitOrder(
                dto,
                this,
                {
                    hideLoading()
                    navigationCommand.postValue(ScrollCommand)
                },
                { error ->
                    hideLoading()
                    showNetworkError(error)
                }
            )
        }
    }

    /**
     * checkWebPaymentCheckoutCompletion comes last, so every section is posted before a resumed
     * web payment starts remote work.
     */
    override fun refresh() {
        super.refresh()
        updatePaymentMethod()
        updateShippingSection()
        updateBillingAddress()
        updatePaymentResult()
        updateFormFields()
        updateSubmitState()
        checkWebPaymentCheckoutCompletion()
    }

    /**
     * Posts the billing visibility directly instead of calling updateBillingAddress, then
     * recomputes the proceed state. updateSubmitState reads shopManager.state, so it reflects the
     * new choice only once setUseDefaultOption has stored it.
     */
    override fun onUseAsBillingChanged(sameAsBilling: Boolean) {
        val bundle = Bundle().apply {
            putBoolean("SAME_AS_BILLING", sameAsBilling)
        }
        trackEvent("SHOP_USE_AS_A_BILLING_ADDRESS", "SHOP", bundle)
        shopManager.setUseDefaultOption(sameAsBilling)
        billingAddressVisibility.postValue(
            ResIdCommand(if (sameAsBilling) View.GONE else View.VISIBLE)
        )
        updateSubmitState()
    }

    /**
     * Only CREDIT_CARD, PAYPAL and GOOGLE_PAY start a payment. NOT_SET or a null state leaves the
     * tap with no effect beyond the tracked event.
     */
    override fun onProceedClicked() {
        trackEvent("SHOP_PROCEED_TO_PAYMENT", "SHOP")
        when (shopManager.state?.paymentMethod) {
            CheckoutState.PaymentMethod.CREDIT_CARD -> creditCardPayment()
            CheckoutState.PaymentMethod.PAYPAL,
            CheckoutState.PaymentMethod.GOOGLE_PAY -> startPaymentNavigation()
            else -> Unit
        }
    }

    /**
     * paymentStatus goes to IN_PROGRESS before the call, then to SUCCESS or ERROR. On success only
     * updateFormFields runs, so paymentResultText is not re-posted here. The failure path posts no
     * analytics event.
     */
    override fun applyCodeClicked(code: String) {
        viewModelScope.launch {
            paymentStatus.postValue(RequestState.IN_PROGRESS)
            shopManager.applyDiscount(
                code,
                this,
                {
                    trackEvent("SHOP_APPLY_DISCOUNT", "SHOP")
                    resourceSnackbarEvents.postValue(
                        ShowNavItemCommand(
                            com.bralator.melmeno.R.string.PROMO_CODE_APPLIED,
                            com.bralator.melmeno.R.color.white,
                            backgroundRes = com.bralator.melmeno.R.drawable.promo_code_applied_shape
                        )
                    )
                    paymentStatus.postValue(RequestState.SUCCESS)
                    // Re-reads the totals so that the discount label and the amounts due reflect
                    // the applied code.
                    updateFormFields()
                },
                {
                    paymentStatus.postValue(RequestState.ERROR)
                    resourceSnackbarEvents.postValue(
                        ShowNavItemCommand(
                            com.bralator.melmeno.R.string.PROMO_CODE_INVALID,
                            com.bralator.melmeno.R.color.white,
                            backgroundRes = com.bralator.melmeno.R.drawable.promo_code_invalid_shape
                        )
                    )
                }
            )
        }
    }

    /**
     * On success, removing a code returns paymentStatus to IDLE. On failure, paymentStatus goes
     * back to SUCCESS, the state shown while a code is applied, and the domain error is shown; no
     * progress indicator is involved either way.
     */
    override fun clearCodeButtonClicked() {
        viewModelScope.launch {
            paymentStatus.postValue(RequestState.IN_PROGRESS)
            shopManager.removeDiscountCode(
                this,
                {
                    trackEvent("SHOP_REMOVE_DISCOUNT", "SHOP")
                    paymentStatus.postValue(RequestState.IDLE)
                    resourceSnackbarEvents.postValue(
                        ShowNavItemCommand(
                            com.bralator.melmeno.R.string.PROMO_CODE_REMOVED,
                            com.bralator.melmeno.R.color.white,
                            backgroundRes = com.bralator.melmeno.R.drawable.green_12dp_radius_shape
                        )
                    )
                    // Re-reads the totals, which hides the discount section once discountApplied
                    // is no longer true.
                    updateFormFields()
                },
                {
                    paymentStatus.postValue(RequestState.SUCCESS)
                    showDomainError(it)
                }
            )
        }
    }
}
