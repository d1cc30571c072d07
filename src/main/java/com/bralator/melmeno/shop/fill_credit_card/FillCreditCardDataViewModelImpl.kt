/*
 * Backs a credit card entry form. The view passes in each field's text, and the view model keeps
 * it in LiveData, re-runs all four validators after every change and posts whether submission may
 * be enabled. Per-field error messages are posted only when the view reports a field as not
 * enabled, visible or loading, carrying either a string resource or 0 for no error. Typing the
 * card number also re-detects the card type, which the CVV check depends on. Submitting clears
 * errors on valid fields and, once all four values exist, hands the card to the checkout
 * controller and dismisses the screen on success.
 */
package com.bralator.melmeno.shop.fill_credit_card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.EventLiveData
import app.creditcard.FillCreditCardDataViewModel
import app.net.CreditCard
import app.name.NameParser
import app.shop2.CheckoutController
import card.validation.CardType
import card.validation.CardTypeDetector
import card.validation.CardValidator
import card.validation.CreditCardData
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.launch

class FillCreditCardDataViewModelImpl(
    private val shopManager: CheckoutController
) : BaseViewModel(), FillCreditCardDataViewModel {

    private val cardValidator: CardValidator by lazy { CardValidator() }

    /**
     * Raw field text as last received from the view; it stays null until that field's first edit,
     * which makes vaultCreditCard return without a request.
     */
    private val holderName = MutableLiveData<String?>()
    private val cardNumber = MutableLiveData<String?>()
    private val expireDate = MutableLiveData<String?>()
    private val cvv = MutableLiveData<String?>()
    /**
     * Last detected type, read by the CVV check and used when building the card data;
     * detectCardType compares against it so an unchanged type is not posted again.
     */
    private val cardType = MutableLiveData<CardType?>()

    /**
     * One-shot event streams, each created on first access and exposed to the view through the
     * overridden properties below.
     */
    private val navigateEvent by lazy { EventLiveData<ViewCommand.DismissAll>() }
    private val submitEnabledEvent by lazy { EventLiveData<ViewCommand.SetEnabledCommand>() }
    private val holderNameErrorEvent by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val cardNumberErrorEvent by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val cardTypeEvent by lazy { EventLiveData<CardType>() }
    private val expireDateErrorEvent by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val cvvErrorEvent by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val cardTypeRequestEvent by lazy { EventLiveData<CardType>() }

    /**
     * Each stream carries one field's events: closeCommands carries holder-name errors,
     * showErrorCommands card-number errors, addressCommands expiry errors and dialogCommands CVV
     * errors.
     */
    override val finishCommands: LiveData<ViewCommand.DismissAll>
        get() = navigateEvent
    override val dialogCommands: LiveData<ViewCommand.ShowListCommand>
        get() = cvvErrorEvent
    override val closeCommands: LiveData<ViewCommand.ShowListCommand>
        get() = holderNameErrorEvent
    override val showErrorCommands: LiveData<ViewCommand.ShowListCommand>
        get() = cardNumberErrorEvent
    override val pendingCommands: LiveData<ViewCommand.SetEnabledCommand>
        get() = submitEnabledEvent
    override val cardTypeCommands: LiveData<CardType>
        get() = cardTypeEvent
    override val toastCommands: LiveData<CardType>
        get() = cardTypeRequestEvent
    override val addressCommands: LiveData<ViewCommand.ShowListCommand>
        get() = expireDateErrorEvent

    /**
     * If typing another digit yields the same detected type, nothing is posted; only a change of
     * type reaches cardTypeCommands.
     */
    private fun detectCardType(number: String) {
        val newType = CardTypeDetector.INSTANCE.detect(number)
        if (cardType.value != newType) {
            // The value is set synchronously, so a validity check run right after this call sees
            // the new type, while the event itself is delivered later through postValue.
            cardType.value = newType
            cardTypeEvent.postValue(newType)
        }
    }

    /**
     * Recomputed on every field change and posted every time, even when the result has not
     * changed; && stops at the first failing check.
     */
    private fun updateSubmitState() {
        val enabled = isHolderNameValid() &&
            isCardNumberValid() &&
            isExpireDateValid() &&
            isCvvValid()
        submitEnabledEvent.postValue(ViewCommand.SetEnabledCommand(enabled))
    }

    private fun vaultCreditCard() {
        // Returns without any request or message while any of the four fields has never been set.
        val name = holderName.value ?: return
        val number = cardNumber.value ?: return
        val expiryDate = expireDate.value ?: return
        val cvv = cvv.value ?: return
        viewModelScope.launch {
            showRequestProgress()

            // GENERIC is used when no type has been detected.
            val type = cardType.value ?: CardType.GENERIC
            val data = CreditCardData(
                type,
                name,
                number,
                expiryDate
            )

            val payload = CreditCard(
                data.firstName, data.lastName, data.number,
                data.expirationMonth, data.expirationYear, cvv
            )

            // Both callbacks hide the progress shown above; success dismisses the screen, and
            // failure shows the throwable and leaves the fields as they are.
            shopManager.vaultCreditCard(
                creditCard = payload,
                cardData = data,
                scope = this,
                onSuccess = {
                    hideRequestProgress()
                    navigateEvent.postValue(ViewCommand.DismissAll)
                },
                onError = {
                    hideRequestProgress()
                    showThrowableError(it)
                }
            )
        }
    }

    /**
     * Reports the holder-name error only when called with false; true does nothing. A blank or
     * missing name gives the required message, a name without a last name gives the too-short
     * message, and otherwise 0 clears the error.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        if (enabled) return
        val holder = holderName.value
        val error = when {
            holder.isNullOrBlank() ->
                R.string.engraving_credit_card_error_name_required
            !isHolderNameValid() ->
                R.string.ERROR_ENGRAVING_NAME_TOO_SHORT_DESCRIPTION
            else -> 0
        }
        holderNameErrorEvent.postValue(ViewCommand.ShowListCommand(error))
    }

    /**
     * With false, a failing Luhn check posts the invalid-number message and a passing one posts 0;
     * true does nothing.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        if (enabled) return
        val error = if (!isCardNumberValid()) {
            R.string.engraving_credit_card_error_invalid_number
        } else {
            0
        }
        cardNumberErrorEvent.postValue(ViewCommand.ShowListCommand(error))
    }

    /**
     * With false, posts the expiry-format message when the expiry check fails and 0 otherwise.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) return
        val error = if (!isExpireDateValid()) {
            R.string.engraving_credit_card_expiration_format
        } else {
            0
        }
        expireDateErrorEvent.postValue(ViewCommand.ShowListCommand(error))
    }

    /**
     * With false, posts the CVV error, whose check uses the card type stored at that moment.
     */
    override fun setCardFieldsVisible(visible: Boolean) {
        if (visible) return
        val error = if (!isCvvValid()) {
            R.string.COMMON_EMPTY
        } else {
            0
        }
        cvvErrorEvent.postValue(ViewCommand.ShowListCommand(error))
    }

    override fun showNameError(text: String) {
        holderName.value = text
        updateSubmitState()
    }

    override fun showZipError(text: String) {
        cardNumber.value = text
        // Detection must run before updateSubmitState so the CVV check inside it uses the type of
        // the new number.
        detectCardType(text)
        updateSubmitState()
    }

    override fun showPhoneError(text: String) {
        expireDate.value = text
        updateSubmitState()
    }

    override fun showCardError(text: String) {
        cvv.value = text
        updateSubmitState()
    }

    /**
     * Only clears errors, so invalid fields keep whatever error was last posted; vaultCreditCard
     * itself checks only that all four values are set.
     */
    override fun showCardInvalid() {
        // Clear the errors of the fields that are valid now, then try to submit
        if (isHolderNameValid()) holderNameErrorEvent.postValue(ViewCommand.ShowListCommand(0))
        if (isCardNumberValid()) cardNumberErrorEvent.postValue(ViewCommand.ShowListCommand(0))
        if (isExpireDateValid()) expireDateErrorEvent.postValue(ViewCommand.ShowListCommand(0))
        if (isCvvValid()) cvvErrorEvent.postValue(ViewCommand.ShowListCommand(0))
        vaultCreditCard()
    }

    /**
     * Posts the stored card type, or NONE while none is stored.
     */
    override fun hideProgress() {
        cardTypeRequestEvent.postValue(cardType.value ?: CardType.NONE)
    }

    /**
     * Valid only when the parser finds a last name in the text; a null value is passed on as is.
     */
    private fun isHolderNameValid(): Boolean =
        NameParser.INSTANCE.hasLastName(holderName.value)

    private fun isCardNumberValid(): Boolean =
        cardValidator.isLuhnValid(cardNumber.value)

    private fun isExpireDateValid(): Boolean =
        cardValidator.isExpiryValid(expireDate.value)

    private fun isCvvValid(): Boolean {
        // NONE is passed while no type is stored.
        val type = cardType.value ?: CardType.NONE
        return cardValidator.isCvvValid(cvv.value, type)
    }
}
