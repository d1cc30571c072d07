/*
 * Runs a screen listing blocked users. It loads them once from UserRepository, keeps that list as
 * the shared state, and tells the view what to do through one-shot EventLiveData streams that the
 * contract exposes as LiveData. On start it reuses the cached list or fetches a new one. Asking to
 * unblock a user stores them in selectedUser and shows a confirmation popup, and the popup's
 * UNBLOCK_USER action then sends the stored id to the repository. A successful unblock shows a
 * second popup, publishes the user's position, removes them from the cache and shows the empty
 * state once none remain.
 */
package com.bralator.melmeno.blocked_users

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ApiResult
import app.core.EventLiveData
import app.dialog.PendingAction
import app.user.UserRepository
import com.bralator.common.models.SmallUser
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.CloseScreen
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ResIdCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowPopupCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import kotlinx.coroutines.launch
import contract.BlockedUsersContract

class BlockedUsersViewModel(private val userRepository: UserRepository) :
    BaseViewModel(),
    BlockedUsersContract {

    /**
     * Cache of the loaded users. A non-null value, even an empty list, stops onStart2 from
     * fetching again. unblockUser removes entries in place without setting a new value, so
     * observers of this field are not told.
     */
    val blockedUsers = MutableLiveData<MutableList<SmallUser>>()
    /**
     * Holds the user from the confirmation popup until its action arrives, and is cleared after a
     * successful unblock. If it is null when the action arrives, nothing is sent.
     */
    private val selectedUser = MutableLiveData<SmallUser>()

    private val clearCommand = EventLiveData<CloseScreen>()
    override val clearCommands: LiveData<CloseScreen> = clearCommand
    private val users = EventLiveData<List<SmallUser>>()
    override val usersLiveData: LiveData<List<SmallUser>> = users
    private val emptyStateVisibility = EventLiveData<Int>()
    override val emptyStateVisibilityLiveData: LiveData<Int> = emptyStateVisibility
    private val visibilityCommand = EventLiveData<ResIdCommand>()
    override val visibilityCommands: LiveData<ResIdCommand> = visibilityCommand

    private val popupCommand = EventLiveData<ShowPopupCommand>()
    override val popupCommands: LiveData<ShowPopupCommand> = popupCommand
    private val unblockPopupCommand = EventLiveData<ShowPopupCommand>()
    private val countMessages = EventLiveData<ViewCommand.SetCountCommand>()
    override val setCountCommands: LiveData<ViewCommand.SetCountCommand> = countMessages
    private val textMessages = EventLiveData<ViewCommand.ShowMessageCommand>()
    override val showMessageCommands: LiveData<ViewCommand.ShowMessageCommand> = textMessages
    override val navigateBackCommands: LiveData<Boolean> get() = baseCloseEvents
    private val progressShown = EventLiveData<ViewCommand.ScrollToTop>()
    override val scrollToTopCommands: LiveData<ViewCommand.ScrollToTop> = progressShown
    private val progressHidden = EventLiveData<ViewCommand.HideKeyboard>()
    override val hideKeyboardCommands: LiveData<ViewCommand.HideKeyboard> = progressHidden

    /**
     * Request progress is signalled on the scroll-to-top stream, and its end on the hide-keyboard
     * stream.
     */
    override fun showRequestProgress() = progressShown.post(ViewCommand.ScrollToTop)

    override fun hideRequestProgress() = progressHidden.post(ViewCommand.HideKeyboard)

    // A failure with a message is toasted as it is, any other as the general network error.
    override fun showNetworkError(failure: ApiResult.Failure?) {
        val message = failure?.exception?.message
        if (message != null) textMessages.post(ViewCommand.ShowMessageCommand(message))
        else countMessages.post(ViewCommand.SetCountCommand(R.string.COMMON_GENERAL_NETWORK_ERROR))
    }

    // The toolbar's back arrow closes the screen; it has no right action.
    override fun onLeftClicked() {
        finish()
    }

    override fun onRightClicked() {}

    override fun onInfoActionSelected(actionExtraData: InfoActionExtraData) = handlePopupAction(actionExtraData)

    override fun onInfoActionDismissed(actionExtraData: InfoActionExtraData) = onPopupDismissed(actionExtraData)

    override fun onRetryClicked() {
        leaveScreen()
    }

    override fun handlePopupAction(extraData: InfoActionExtraData) {
        when (extraData.actionType) {
            // Only the confirmation's action is handled. USER_UNBLOCKED, the action of the success
            // popup, falls into the empty branch.
            PendingAction.UNBLOCK_USER -> selectedUser.value?.id?.let {
                unblockUser(it)
            }
            else -> {}
        }
    }
    override fun showUnblockConfirmation(user: SmallUser) {
        selectedUser.value = user
        // A user without a name is passed to the dialog text as an empty string.
        val popupDataObject = ActionPopupData(
            dialogTitle = R.string.USER_PROFILE_BLOCKING_POPUP_UNBLOCK_USER_TITLE,
            dialogBody = R.string.USER_PROFILE_BLOCKING_POPUP_UNBLOCK_USER_BODY,
            primaryButtonTextResId = R.string.UNBLOCK_USER_POPUP_BUTTON_UNBLOCK,
            secondaryButtonTextResId = R.string.COMMON_CANCEL,
            action = PendingAction.UNBLOCK_USER,
            params = listOf(user.name ?: "")
        )
        popupCommand.value = ShowPopupCommand(popupDataObject)
    }
    override fun onPopupDismissed(extraData: InfoActionExtraData) {
    }


    override fun onStart2() {
        super.onStart2()
        // Emitted on every start, before the list is republished or fetched.
        clearCommand.value =CloseScreen
        // A recreated view is refilled from the cache without a network call.
        blockedUsers.value?.let {
            users.value = it
        } ?: kotlin.run {
            fetchData()
        }
    }

    override fun onStop2() {
    }

    private fun fetchData() = viewModelScope.launch {
        showRequestProgress()
        val response = userRepository.fetchSmallUsers()
        hideRequestProgress()
        if (response is ApiResult.Success) {
            // Copied into a mutable list so unblockUser can remove from it, while the view
            // receives the response list itself.
            blockedUsers.value = response.data.data.toMutableList()
            response.data.data.let {
                // A null or empty result shows the empty state and publishes no list. Otherwise
                // the empty state is hidden and the users are published.
                if (it == null || it.isEmpty()) {
                    visibilityCommand.value = ResIdCommand(View.VISIBLE)
                } else {
                    visibilityCommand.value = ResIdCommand(View.GONE)
                    users.value = response.data.data
                }
            }
        } else if (response is ApiResult.Failure) {
            showNetworkError(response)
        }
    }

    private fun unblockUser(userId: String) = viewModelScope.launch {
        showRequestProgress()
        val response = userRepository.unblockUser(userId)
        hideRequestProgress()
        if (response is ApiResult.Success) {
            // Matched by id in the cache. If the id is not found, the server-side unblock still
            // happened, but no popup, removal or index is published.
            val user = blockedUsers.value?.findLast { it.id == userId }
            user?.let {
                val popupDataObject = ActionPopupData(
                    dialogTitle = R.string.USER_PROFILE_BLOCKING_POPUP_UNBLOCKED_USER_TITLE,
                    dialogBody = R.string.USER_PROFILE_BLOCKING_POPUP_UNBLOCKED_USER_BODY,
                    primaryButtonTextResId = R.string.OKAY_GOT_IT,
                    secondaryButtonTextResId = R.string.COMMON_CANCEL,
                    action = PendingAction.USER_UNBLOCKED,
                    params =  listOf(user.name.toString())
                )
                popupCommand.value = ShowPopupCommand(popupDataObject)
                // Position of the removed user, published before it is taken out of the list
                emptyStateVisibility.value = blockedUsers.value?.indexOf(user)
                // For example, unblocking the second of three users publishes index 1, and the
                // list shrinks to two, so the empty state stays hidden.
                blockedUsers.value?.remove(user)
                selectedUser.value = null
                // This is true when the list is empty and also when no list was ever loaded.
                if (blockedUsers.value?.isEmpty() != false) {
                    visibilityCommand.value = ResIdCommand(View.VISIBLE)
                }
            }
        } else if (response is ApiResult.Failure) {
            // On failure the cached list is published again so the view keeps its rows.
            blockedUsers.value?.let {
                users.value = it
            }
            showNetworkError(response)
        }
    }
    override fun onRefresh() {
        // Always fetches, replacing the cache even when one exists.
        fetchData()
    }

}
