/*
 * Drives a three-screen account removal flow (Start, Middle, End) and the request that deletes the
 * account. Each screen change goes through navigate, which records the current screen and sends
 * one-shot commands for the navigation icon, skip label, dismissal and title. Feedback text is
 * stored as it is typed and controls an enabled flag. When a RequestEvent reports success, the
 * account removal is requested; if that succeeds, the user is signed out and events are posted on
 * the event bus.
 */
package com.bralator.melmeno.account_removal

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import account.removal.AccountRemovalModule
import account.removal.AccountRemovalView
import app.auth.AuthManager
import app.chat.LogoutEvent
import app.core.ApiResult
import app.core.EventLiveData
import app.core2.InstallIdProvider
import app.user.UserRepository
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.FragmentCommand.Screen
import com.bralator.melmeno.social.ui.fragment.ViewCommand.DismissAll
import com.bralator.melmeno.social.ui.fragment.ViewCommand.SetEnabledCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.SetProgressCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowListCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowTextCommand
import com.bralator.melmeno.zendesk.events.RequestEvent
import com.bralator.melmeno.zendesk.ui.support.SupportViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import zendesk.ZendeskRepository

/**
 * Passes its shared dependencies up to SupportViewModel and keeps the event bus, user repository
 * and auth manager for the removal request.
 */
class AccountRemovalViewModelImpl(melmenoApplication: MelmenoApplication,
                                  zendeskRepository: ZendeskRepository,
                                  private val eventBus: EventBus,
                                  private val userRepository: UserRepository,
                                  appUuidHolder: InstallIdProvider,
                                  private val authManager: AuthManager) : SupportViewModel(
    melmenoApplication, zendeskRepository, eventBus, userRepository, appUuidHolder
), AccountRemovalView {

    /**
     * Text input content
     */
    private val inputText by lazy { MutableLiveData<String?>() }

    /**
     * Holds the current destination state of the screen with the initial state being the [FragmentCommand.Screen.Start]
     */
    private val destinationState by lazy { MutableLiveData<Screen?>() }
    /**
     * Title string resource, sent last on every Screen navigation and exposed through getProgress.
     */
    private val titleResId by lazy { EventLiveData<Int>() }

    /**
     * Navigation Icon Command from the view model
     */
    private val navIconCommand by lazy { EventLiveData<SetProgressCommand>() }

    /**
     * Sent only when entering Middle, carrying the COMMON_SKIP label; exposed through
     * getDialogCommand.
     */
    private val skipCommand by lazy { EventLiveData<ShowListCommand>() }
    /**
     * Sent when entering End, and again when finish steps from Middle back to Start.
     */
    private val dismissCommand by lazy { EventLiveData<DismissAll>() }
    /**
     * Input background drawable: the green shape while loading, the plain one otherwise.
     */
    private val backgroundCommand by lazy { EventLiveData<SetProgressCommand>() }
    /**
     * Carries the current input text and is sent only by restartApp.
     */
    private val messageCommand by lazy { EventLiveData<ShowTextCommand>() }
    /**
     * True only when the feedback text has non-blank content.
     */
    private val enabledCommand by lazy { EventLiveData<SetEnabledCommand>() }
    override fun getNavigation(): LiveData<SetEnabledCommand> =
        enabledCommand

    /**
     * Only a null input falls back to "Not provided"; an empty or blank string is submitted
     * unchanged.
     */
    override fun showRemovalSuccess() {
        viewModelScope.launch {
            dismissDialog()
            submitTicket(inputText.value ?: "Not provided", "", "account_removal")
        }
    }

    /**
     * Closes the flow directly, without stepping through the screens.
     */
    override fun confirmRemoval() {
        navigate(FragmentCommand.Close)
    }

    /**
     * Moves to End, the same target as onRightClicked.
     */
    override fun navigateBack() {
        navigate(Screen.End)
    }

    /**
     * Steps back one screen: from End to Middle, or from Middle to Start
     */
    override fun finish() {
        // From Start, or with no state yet, the flow closes.
        val state = destinationState.value
        if (state is Screen.End) {
            // Going back to Middle shows it again with its title, icon and skip command.
            navigate(Screen.Middle)
        } else if (state is Screen.Middle) {
            navigate(Screen.Start)
            // Sent after the Start navigation, so it follows Start's icon and title events.
            dismissCommand.send(DismissAll)
        } else {
            navigate(FragmentCommand.Close)
        }
    }

    /**
     * Moves to Middle.
     */
    override fun clearSession() {
        navigate(Screen.Middle)
    }

    override fun onLeftClicked() {
        finish()
    }

    override fun onRightClicked() {
        navigate(Screen.End)
    }

    /**
     * A null bundle starts the flow at Start; with a bundle, nothing is sent and the stored state
     * is left as it is.
     */
    override fun restoreState(bundle: Bundle?) {
        if (bundle == null) {
            navigate(Screen.Start)
        }
    }

    /**
     * Super handles every destination first, but only Screen destinations update the stored state
     * or send commands; Close does neither. For example, navigate(Middle) sends the back-arrow
     * icon, then the skip label, then Middle's title.
     */
    override fun navigate(destination: FragmentCommand) {
        super.navigate(destination)
        if (destination is Screen) {
            destinationState.value = destination
            if (destination is Screen.Start) {
                navIconCommand.send(SetProgressCommand(R.drawable.ic_close_grey_cool_600))
            } else if (destination is Screen.Middle) {
                navIconCommand.send(
                    SetProgressCommand(
                        R.drawable.ic_navigation_arrow_back
                    )
                )
                skipCommand.send(ShowListCommand(R.string.COMMON_SKIP))
            } else if (destination is Screen.End) {
                dismissCommand.send(DismissAll)
            }
            titleResId.send(destination.titleResId)
        }
    }

    override fun setFeedbackText(text: String?) {
        inputText.value = text
        // For example, "  " sends false and "a" sends true.
        enabledCommand.send(SetEnabledCommand(!text.isNullOrBlank()))
    }

    override fun setLoadingVisible(isLoading: Boolean) {
        val progressValue = if (isLoading) R.drawable.edit_text_corner_shape_green else R.drawable.edit_text_corner_shape
        backgroundCommand.send(SetProgressCommand(progressValue))
    }

    /**
     * Results that are neither Success nor Failure are ignored after super's handling.
     */
    override fun onRequestEvent(event: RequestEvent) {
        super.onRequestEvent(event)
        val result = event.result
        if (result is ApiResult.Success<*>) {
            sendAccountRemoveRequest()
        } else if (result is ApiResult.Failure) {
            hideLoading()
            showNetworkError(event.result as ApiResult.Failure)
        }
    }

    override fun restartApp() {
        // Nothing is sent while no text has been entered.
        inputText.value?.run { messageCommand.send(ShowTextCommand(this)) }
    }

    /**
     * Deletes the account; on success signs out and posts [AccountRemovalModule] and [LogoutEvent] on the event bus
     */
    private fun sendAccountRemoveRequest() {
        // Loading is hidden whatever the outcome. On success, the user is signed out before the
        // events are posted.
        viewModelScope.launch {
            dismissDialog()
            val result = userRepository.requestAccountRemoval()
            hideLoading()
            if (result is ApiResult.Success<*>) {
                authManager.signOut()
                // A sticky post keeps the module instance available to subscribers that register
                // later; LogoutEvent is delivered only to current subscribers.
                eventBus.postSticky(AccountRemovalModule.instance)
                eventBus.post(LogoutEvent)
            } else if (result is ApiResult.Failure) {
                showNetworkError(result)
            }
        }
    }

    /**
     * Exposes the background drawable commands.
     */
    override fun getErrorMessage(): LiveData<SetProgressCommand> =
        backgroundCommand

    /**
     * Exposes the navigation icon commands.
     */
    override fun getToastMessage(): LiveData<SetProgressCommand> =
        navIconCommand

    /**
     * Exposes the skip label command.
     */
    override fun getDialogCommand(): LiveData<ShowListCommand> =
        skipCommand

    /**
     * Exposes the title resource ids.
     */
    override fun getProgress(): LiveData<Int> =
        titleResId

    /**
     * Exposes the input text sent by restartApp.
     */
    override fun getFinishEvent(): LiveData<ShowTextCommand> =
        messageCommand

    /**
     * Exposes the dismiss-all commands.
     */
    override fun getBrowserCommand(): LiveData<DismissAll> =
        dismissCommand
}
