package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.LoginRegisterView
import app.ui.state.ViewState
import com.bralator.melmeno.social.ui.fragment.ViewCommand

/**
 * The sign-in screens' view model as InitActivity calls it: [LoginRegisterView] under the
 * activity's names, plus the base view model's navigation and close streams.
 */
interface InitActivityViewModel : LoginRegisterView {
    val navigateCommands: LiveData<ViewCommand.NavigateCommand>
    val baseCloseEvents: LiveData<Boolean>

    fun navigationCommand() = navigateCommands
    fun navigateBackEvent() = baseCloseEvents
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
