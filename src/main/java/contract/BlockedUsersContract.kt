package contract

import androidx.lifecycle.LiveData
import app.dialog.InfoActionCallback
import com.bralator.common.models.SmallUser
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.Toolbar
import com.bralator.melmeno.ui.InfoActionExtraData

/**
 * What the blocked-users screen (com.bralator.melmeno.blocked_users.BlockedUsersActivity) reads from
 * its view model: the list, the empty state, the unblock confirmation popup and the screen events.
 */
interface BlockedUsersContract : Toolbar.ToolbarCallback, InfoActionCallback {
    val setCountCommands: LiveData<ViewCommand.SetCountCommand>
    val showMessageCommands: LiveData<ViewCommand.ShowMessageCommand>
    val navigateBackCommands: LiveData<Boolean>
    val scrollToTopCommands: LiveData<ViewCommand.ScrollToTop>
    val hideKeyboardCommands: LiveData<ViewCommand.HideKeyboard>
    val clearCommands: LiveData<ViewCommand.CloseScreen>
    val usersLiveData: LiveData<List<SmallUser>>
    val emptyStateVisibilityLiveData: LiveData<Int>
    val visibilityCommands: LiveData<ViewCommand.ResIdCommand>
    val popupCommands: LiveData<ViewCommand.ShowPopupCommand>

    fun onStart2()

    fun onStop2()

    fun onRefresh()

    fun onRetryClicked()

    fun showUnblockConfirmation(user: SmallUser)

    fun handlePopupAction(extraData: InfoActionExtraData)

    fun onPopupDismissed(extraData: InfoActionExtraData)
}
