package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.LoginRegisterView
import com.bralator.melmeno.social.ui.fragment.ViewCommand

/**
 * The sign-in screens' view model as InitActivity calls it: [LoginRegisterView], plus the base view
 * model's navigation and close streams.
 */
interface InitActivityViewModel : LoginRegisterView {
    val navigateCommands: LiveData<ViewCommand.NavigateCommand>
    val baseCloseEvents: LiveData<Boolean>

    fun navigationCommand() = navigateCommands
    fun navigateBackEvent() = baseCloseEvents
    /** No stream of the view model posts this yet: the toolbar's right button is never redrawn by it. */
    fun updateToolbarRightButtonEvent(): LiveData<Unit> = MutableLiveData()
}
