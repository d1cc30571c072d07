package app.creditcard

import androidx.lifecycle.LiveData
import base.BaseView
import card.validation.CardType
import com.bralator.melmeno.social.ui.fragment.ViewCommand

/**
 * The card form's view model as FillCreditCardDataFragment sees it: one error stream per field
 * (holder name, number, expiry, CVV; 0 clears the error), the save button's state, the detected
 * card type, the CVV help request and the end of the form (card vaulted).
 */
interface FillCreditCardDataViewModel : BaseView {
    val finishCommands: LiveData<ViewCommand.DismissAll>
    val closeCommands: LiveData<ViewCommand.ShowListCommand>
    val showErrorCommands: LiveData<ViewCommand.ShowListCommand>
    val addressCommands: LiveData<ViewCommand.ShowListCommand>
    val dialogCommands: LiveData<ViewCommand.ShowListCommand>
    val pendingCommands: LiveData<ViewCommand.SetEnabledCommand>
    val cardTypeCommands: LiveData<CardType>
    val toastCommands: LiveData<CardType>

    fun showNameError(text: String)
    fun showZipError(text: String)
    fun showPhoneError(text: String)
    fun showCardError(text: String)
    fun setSubmitEnabled(enabled: Boolean)
    fun setSaveEnabled(enabled: Boolean)
    fun setLoading(loading: Boolean)
    fun setCardFieldsVisible(visible: Boolean)

    /** Save: vaults the card and goes on to the checkout. */
    fun showCardInvalid()

    /** The CVV help: asks for the hint of the detected card type. */
    fun hideProgress()
}
