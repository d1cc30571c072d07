/*
 * Backs a screen of notification switches. setNotifications flattens notification DTOs into one
 * list of section headers and toggleable items, caches that list and publishes it. The interface
 * getters expose the list and the screen's one-off commands as LiveData. Subclasses supply the
 * loading by overriding reload, which both loadSettings and refresh call. A toggle result goes
 * through sendTogglePushAction, which flips the cached item and republishes the list. All
 * coroutines hang off one SupervisorJob that onCleared cancels.
 */
package app.notifications.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.ApiResult
import app.core.EventLiveData
import app.mobile.data.MobileRepository
import com.bralator.melmeno.R
import com.bralator.melmeno.manage_notifications.base.SwitchableItemType
import com.bralator.melmeno.manage_notifications.base.SwitchableListItem
import com.bralator.melmeno.manage_notifications.dto.NotificationManagementDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

    open class SwitchableItemListViewModel(protected open val mobileRepository: MobileRepository) :
    ViewModel(),
    SwitchableListViewModel {

    /**
     * Parent of every coroutine that sendTogglePushAction starts. Because it is a SupervisorJob,
     * one failing child does not cancel the others, and onCleared cancels them all.
     */
    protected open val job = SupervisorJob()
    open val itemsData = EventLiveData<List<SwitchableListItem>>()
    private val toggledItems = EventLiveData<List<SwitchableListItem>>()
    private val navigateBackCommand = EventLiveData<ViewCommand.NavigateBack>()
    protected val showLoadingCommand = EventLiveData<ViewCommand.ScrollToTop>()
    protected val hideLoadingCommand = EventLiveData<ViewCommand.HideKeyboard>()
    private val emptyStateCommand = EventLiveData<ViewCommand.ShowListCommand>()
    open val errorCommand = EventLiveData<ViewCommand.ShowTextCommand>()
    /**
     * Cache of the last list built by setNotifications. loadSettings reuses it instead of
     * reloading, and toggleItem mutates its items in place.
     */
    private val switchableItems = MutableLiveData<List<SwitchableListItem>>()

    override fun getItems(): LiveData<List<SwitchableListItem>> =
        itemsData

    override fun getFilteredItems(): LiveData<List<SwitchableListItem>> =
        toggledItems

    override fun getToastCommand(): LiveData<ViewCommand.ShowTextCommand> =
        errorCommand

    override fun getTitleCommand(): LiveData<ViewCommand.ShowListCommand> =
        emptyStateCommand

    override fun getFinishCommand(): LiveData<ViewCommand.NavigateBack> =
        navigateBackCommand

    override fun getShowLoadingCommands(): LiveData<ViewCommand.ScrollToTop> =
        showLoadingCommand

    override fun getHideLoadingCommands(): LiveData<ViewCommand.HideKeyboard> =
        hideLoadingCommand

    private fun toggleItem(id: String) {
        // findLast picks the last item with this id. The flag is flipped on the object itself, so
        // the cached list and any list already published through itemsData see the change.
        switchableItems.value?.findLast { it.id == id }?.let {
            it.set = !it.set
        }
        // The same list instance is re-emitted even when no id matched. Nothing is emitted while
        // the cache is still empty.
        switchableItems.value?.let { toggledItems.value = it }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    open fun reload() {
    }

    protected fun publishError(error: Throwable) {
        // A throwable without a message yields a command with an empty text.
        errorCommand.postValue(ViewCommand.ShowTextCommand(error.message ?: ""))
    }

    open fun onItemSelected(item: SwitchableListItem) {
    }

    override fun onItemToggled(item: SwitchableListItem) {
        // Toggling and selecting both end in onItemSelected, which does nothing unless a subclass
        // overrides it.
        onItemSelected(item)
    }

    protected fun setNotifications(list: List<NotificationManagementDto>) {
        val items = mutableListOf<SwitchableListItem>()
        // Each DTO with a category adds a SECTION row with an empty id before its own ITEM rows.
        // For example, DTO A (category "Push", 2 items) and DTO B (no category, 1 item) give [Push
        // section, item, item, item].
        list.forEach { notification ->
            notification.category?.let { category ->
                items += SwitchableListItem(
                    "",
                    SwitchableItemType.SECTION,
                    category,
                    null,
                    false
                )
            }
            notification.items.forEach { item ->
                items += SwitchableListItem(
                    item.id,
                    SwitchableItemType.ITEM,
                    item.name,
                    item.description,
                    item.enabled
                )
            }
        }

        // postValue allows a call from a background thread, but the cache only reads as the new
        // list after the main thread handles the post. Both LiveData then hold the same list.
        switchableItems.postValue(items)
        itemsData.postValue(items)
    }

    override fun loadSettings() {
        emptyStateCommand.value = buildEmptyCommand()
        // When a list is cached it is re-emitted, so the screen shows the earlier data without
        // reload. Only when nothing is cached is reload called.
        if (switchableItems.value != null) {
            itemsData.value = switchableItems.value
        } else {
            reload()
        }
    }

    open fun buildEmptyCommand() = ViewCommand.ShowListCommand(R.string.COMMON_EMPTY)

    override fun onLeftClicked() {
        navigateBackCommand.value = ViewCommand.NavigateBack
    }

    override fun onRightClicked() {
    }

    /**
     * Unlike loadSettings, this always reloads and ignores the cache.
     */
    override fun refresh() {
        reload()
    }

    protected fun sendTogglePushAction(id: String, result: ApiResult<Unit>) =
        CoroutineScope(job + Dispatchers.Main).launch {
            toggleItem(id)
            // On failure the item is flipped back. Starting from set = true, a Failure emits false
            // and then true, leaving the flag unchanged, while a success leaves it false.
            if (result is ApiResult.Failure) {
                toggleItem(id)
            }
        }
}
