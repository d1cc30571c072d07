/*
 * View model for the notification settings list: it fetches preferences from the repository on the
 * IO dispatcher and passes the data to setNotifications or the error to publishError. Selecting an
 * item sends one of two repository requests and hands its result to sendTogglePushAction.
 * Coroutines run in a scope built from the inherited job.
 */
package app.notifications

import app.core.ApiResult
import app.mobile.data.MobileRepository
import app.notifications.settings.SwitchableItemListViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.manage_notifications.base.SwitchableListItem
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationManagementViewModel(mobileRepository: MobileRepository) : SwitchableItemListViewModel(mobileRepository) {

    /**
     * Handles the action that should be taken once a list item is selected
     */
    override fun onItemSelected(item: SwitchableListItem) {
        // Launches and returns at once, so any result arrives through sendTogglePushAction.
        CoroutineScope(job + Dispatchers.IO).launch {
            // The item's current switch state decides which request toggles it
            if(!item.set) {
                sendTogglePushAction(item.id, mobileRepository.submitFeedback(item.id))
            } else {
                sendTogglePushAction(item.id, mobileRepository.submitReport(item.id))
            }
        }
    }

    /**
     * Returns the launched Job so a caller can wait on it or cancel it.
     */
    private fun loadNotificationOptions() : Job {
        return CoroutineScope(job + Dispatchers.IO).launch {
            showLoadingCommand.post(ViewCommand.ScrollToTop)

            val result = mobileRepository.getNotificationPreferences()
            // Hiding comes after the request returns, so it happens on both success and failure.
            hideLoadingCommand.post(ViewCommand.HideKeyboard)

            when(result) {
                is ApiResult.Success -> setNotifications(result.value.data)
                is ApiResult.Failure -> publishError(result.exception)
            }
        }
    }

    /**
     * Each call starts a new load and does not cancel earlier ones.
     */
    override fun reload() {
        loadNotificationOptions()
    }

    /**
     * The empty state carries only the title string resource id.
     */
    override fun buildEmptyCommand(): ViewCommand.ShowListCommand {
        return ViewCommand.ShowListCommand(
            id = R.string.MANAGE_NOTIFICATIONS_TITLE)
    }
}
