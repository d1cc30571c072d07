package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.LoginRegisterView
import app.ui.state.ViewState
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand

/**
 * The sign-in screens' view model as InitActivity calls it: [LoginRegisterView] under the
 * activity's names, plus the base view model's navigation and close streams.
 */
interface InitActivityViewModel : LoginRegisterView {
    val navigateCommands: LiveData<ViewCommand.NavigateCommand>
    val baseCloseEvents: LiveData<Boolean>

    fun navigationCommand() = navigateCommands
    fun closeForgotPasswordFlowEvent() = observeDialog()
    fun navigateBackEvent() = baseCloseEvents
    fun finishEvent() = observeStatus()
    fun appBarExpanded() = observeEnabled()
    fun toolbarFadeInEvent() = observeNavigation()
    fun toolbarFadeOutEvent() = observeSwitch()
    fun containerFadeInEvent() = observeLoading()
    fun containerFadeOutEvent() = observeEvent()
    fun logoFadeInEvent() = observeMessage()
    fun logoFadeOutEvent() = observeRedirect()
    fun logoVisibility() = observeAlert()
    fun toolbarVisibility() = observeCommands()
    fun containerVisibility() = observePrompt()
    fun toolbarRightButtonVisibility() = observeToast()
    fun openPhoneRegistrationEvent() = observeRetry()
    fun openMainEvent(): LiveData<QrCodeDto> = observeQrCode()
    fun toolbarRightText() = observeResult()
    fun toolbarRightTextColor() = observeState()
    /** No stream of the view model posts this yet: the toolbar's right button is never redrawn by it. */
    fun updateToolbarRightButtonEvent(): LiveData<Unit> = MutableLiveData()
    fun handleActivityResult(requestCode: Int, resultCode: Int) = showCounter(requestCode, resultCode)
    fun openPhoneRegistration() = resetForm()
    fun onAppBarStateChanged(state: ViewState) = showDetails(state)
    fun onFadeInStart() = hideError()
    fun onFadeInEnd() = finishFlow()
    fun onFadeOutStart() = clearFields()
    fun onFadeOutEnd() = hideKeyboard()
}
