/*
 * Drives a switchable list of caretaking alert settings. reload fetches notifications from the
 * repository on an IO coroutine tied to job and routes the result to setNotifications or
 * publishError. Tapping an item sends one of two repository calls and passes the outcome to
 * sendTogglePushAction.
 */
package alerts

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

class CaretakingAlertsViewModel(
    mobileRepository: MobileRepository
) : SwitchableItemListViewModel(mobileRepository) {

    override fun buildEmptyCommand(): ViewCommand.ShowListCommand =
        ViewCommand.ShowListCommand(R.string.SETTINGS_CARETAKING_ALERTS_TITLE)

    override fun reload() {
        loadCaretakingOptions()
    }

    override fun onItemSelected(item: SwitchableListItem) {
        CoroutineScope(job + Dispatchers.IO).launch {
            // An item not yet set calls submitFeedback and a set one calls submitReport, both with
            // the item's id.
            if (!item.set) {
                sendTogglePushAction(item.id, mobileRepository.submitFeedback(item.id))
            } else {
                sendTogglePushAction(item.id, mobileRepository.submitReport(item.id))
            };
        }
    }

    private fun loadCaretakingOptions(): Job = CoroutineScope(job + Dispatchers.IO).launch {
        showLoadingCommand.post(ViewCommand.ScrollToTop)

        val result = mobileRepository.getNotifications()

        // This is posted before the result is checked, so it runs on both success and failure.
        hideLoadingCommand.post(ViewCommand.HideKeyboard)

        when (result) {
            is ApiResult.Success -> setNotifications(result.data.data)
            is ApiResult.Failure -> publishError(result.exception)
        }
    }

}
