package com.bralator.melmeno.pet.add_flow.selectable_search_list

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ApiResult
import app.core.EventLiveData
import app.selectsearch.ItemListLoader
import app.selectsearch.SelectableItem
import app.selectsearch.SelectionView
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keeps the shown item list and the selection in step. Items are matched between the two lists by
 * key in most places.
 */
open class SelectableSearchListViewModel(private val repository: ItemListLoader) :
    BaseViewModel(), SelectionView {

    protected val allItems = MutableLiveData<List<SelectableItem>>()
    protected val selectedItems = MutableLiveData<MutableList<SelectableItem>>()

    private val titleEvents = EventLiveData<ViewCommand.ShowListCommand>()
    private val emptyTextEvents = EventLiveData<ViewCommand.ShowListCommand>()
    private val itemsEvents = EventLiveData<List<SelectableItem>>()
    private val closeEvents = EventLiveData<ViewCommand.CloseScreen>()
    private val selectedVisibilityEvents = EventLiveData<ViewCommand.ResIdCommand>()
    private val itemsChangedEvents = EventLiveData<List<SelectableItem>>()
    private val removedIndexEvents = EventLiveData<Int?>()
    private val selectedChangedEvents = EventLiveData<List<SelectableItem>>()
    private val tabEvents = EventLiveData<ViewCommand.SetTabCommand>()
    protected val navigateEvents = EventLiveData<ViewCommand.NavigateCommand>()
    private val searchQueryEvents = EventLiveData<String>()
    private val doneEvents = EventLiveData<List<SelectableItem>>()
    private val scrollToTopEvents = EventLiveData<ViewCommand.ScrollToTop>()
    private val hideKeyboardEvents = EventLiveData<ViewCommand.HideKeyboard>()
    private val emptyVisibilityEvents = EventLiveData<ViewCommand.ResIdCommand>()

    /**
     * Drives the selected-items panel, not the empty state. It posts GONE
     * when the selection is empty or unset.
     */
    private fun updateSelectedVisibility() {
        val size = selectedItems.value?.size
        val countValue = size ?: 0
        val visibilityValue = if (countValue <= 0) View.GONE else View.VISIBLE
        selectedVisibilityEvents.postValue(ViewCommand.ResIdCommand(visibilityValue))
    }

    private fun markSelected(items: List<SelectableItem>) {
        // The copy shares item objects with items, so the flags set below land on the caller's
        // items and the copy itself is dropped.
        val refreshed = ArrayList(items)
        val selected = selectedItems.value

        // With no selection set yet, items are shown with no item marked.
        if (selected == null) return

        for (item in selected) {
            refreshed.find { it.key == item.key }?.itemSelected = true
        }
    }

    private fun showItems(items: List<SelectableItem>) {
        // Must run before posting so observers receive items already flagged. postValue delivers
        // later, so allItems.value still holds the old list right after this returns.
        markSelected(items)
        allItems.postValue(items)
        itemsEvents.postValue(items)
        val currentSelected = selectedItems.value
        currentSelected?.let { selectedChangedEvents.postValue(it) }

        // VISIBLE only when the loaded list has no items.
        emptyVisibilityEvents.postValue(
            ViewCommand.ResIdCommand(
                if (items.isEmpty()) View.VISIBLE else View.GONE
            )
        )
    }

    override fun onItemDeselected(item: SelectableItem) {
        item.itemSelected = false
        // Removes by equality, unlike onSelectedItemRemoved, which matches by key.
        selectedItems.value?.remove(item)
        updateCounts()
        updateSelectedVisibility()
        updateItemState(item)
    }

    override fun onDoneClicked() {
        selectedItems.value?.let { doneEvents.postValue(it) }
    }

    override fun setSelectedItems(list: MutableList<SelectableItem>) {
        selectedItems.value = list
    }

    override fun onItemSelected(item: SelectableItem) {
        item.itemSelected = true
        selectedItems.value?.add(item)
        updateCounts()
        updateSelectedVisibility()
        updateItemState(item)
    }

    override fun onSelectedItemRemoved(item: SelectableItem) {
        // Matched by key because the passed item may be another instance; the last match wins.
        val removed = selectedItems.value?.findLast { item.key == it.key }
        // Taken before removal. It is null when no item list is loaded and -1 when the match is
        // not in it.
        val index = allItems.value?.indexOf(removed)

        selectedItems.value?.remove(removed)
        removed?.itemSelected = false
        allItems.value?.findLast { it.key == item.key }?.itemSelected = false
        updateCounts()
        removedIndexEvents.postValue(index)
    }

    override fun onLoad() {
        // Only fills an unset selection, so a list given through setSelectedItems survives.
        // setValue here requires the main thread.
        if (selectedItems.value == null) {
            selectedItems.value = mutableListOf()
        }

        titleEvents.postValue(buildTitleCommand())
        emptyTextEvents.postValue(buildDescriptionCommand())
        closeEvents.postValue(ViewCommand.CloseScreen)

        // A repeat load reuses the items already loaded instead of fetching again.
        val cached = allItems.value
        if (cached != null) {
            showItems(cached)
        } else {
            getItems()
        }
    }

    protected fun updateItemState(item: SelectableItem) {
        // Copies the flag onto the instance held in allItems, found by key, so it applies even
        // when item is another instance.
        allItems.value?.findLast { it.key == item.key }?.itemSelected = item.itemSelected
        itemsChangedEvents.postValue(allItems.value)
    }

    protected open fun buildDescriptionCommand(): ViewCommand.ShowListCommand =
        ViewCommand.ShowListCommand(com.bralator.melmeno.R.string.COMMON_EMPTY)

    protected open fun buildTitleCommand(): ViewCommand.ShowListCommand =
        ViewCommand.ShowListCommand(com.bralator.melmeno.R.string.COMMON_EMPTY)

    protected fun updateCounts() {
        selectedChangedEvents.postValue(selectedItems.value)
        // An unset selection counts as 0.
        val count = selectedItems.value?.size ?: 0
        tabEvents.postValue(ViewCommand.SetTabCommand(count))
        updateSelectedVisibility()
    }

    override fun setEmptyVisible(visible: Boolean) {
        emptyVisibilityEvents.postValue(
            ViewCommand.ResIdCommand(
                if (visible) View.VISIBLE else View.GONE
            )
        )
    }

    /**
     * Loads the available items asynchronously.
     * Shows the loaded items, or an error and the empty state if loading returns nothing.
     *
     * @return A [Job] for the coroutine running the load.
     */
    private fun getItems(): Job = CoroutineScope(getScope() + Dispatchers.IO).launch {
        // Runs on the IO dispatcher combined with the context of scope, so every update here uses
        // postValue.
        scrollToTopEvents.postValue(ViewCommand.ScrollToTop)
        val loaded = repository.loadItems()
        hideKeyboardEvents.postValue(ViewCommand.HideKeyboard)

        // A null result counts as a failure with no cause, and the empty state is shown instead of
        // items.
        if (loaded == null) {
            showNetworkError(ApiResult.Failure(Throwable()))
            emptyVisibilityEvents.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
        } else {
            showItems(loaded.toMutableList())
        }
    }

    protected fun notifyItemsChanged() {
        itemsChangedEvents.postValue(allItems.value)
    }

    /**
     * Called from [onDestroy]. Subclasses can override this method to release
     * their resources. By default, it does nothing.
     */
    protected open fun onCleanup() = Unit

    /**
     * Posts a non-null query to [searchQueryEvents].
     *
     * @param query The current search text.
     */
    override fun onQueryChanged(query: String?) {
        // Null queries are dropped, so observers never receive null.
        query?.let { searchQueryEvents.postValue(it) }
    }

    /**
     * Returns a LiveData that emits when loading of the items starts.
     *
     * @return LiveData emitting [ViewCommand.ScrollToTop] when triggered.
     */
    override fun observeScrollToTop(): LiveData<ViewCommand.ScrollToTop> = scrollToTopEvents

    /**
     * Returns a LiveData that emits [View.VISIBLE] when at least one item is selected
     * and [View.GONE] otherwise.
     *
     * @return LiveData emitting [ViewCommand.ResIdCommand] with the visibility value.
     */
    override fun observeSelectedVisibility(): LiveData<ViewCommand.ResIdCommand> =
        selectedVisibilityEvents

    /**
     * Observes the number of selected items.
     *
     * @return LiveData holding a command with the selected item count.
     */
    override fun observeTabs(): LiveData<ViewCommand.SetTabCommand> = tabEvents

    /**
     * Returns a LiveData of the full list of [SelectableItem] after the selection state of an item changed.
     */
    override fun observeItemsChanged(): LiveData<List<SelectableItem>> = itemsChangedEvents

    /**
     * Returns a LiveData that emits the index, in the list of all items, of an item
     * removed from the selection.
     *
     * @return A LiveData event publisher for the index, or null when there is no item list.
     */
    override fun observeRemovedIndex(): LiveData<Int?> = removedIndexEvents

    /**
     * Exposes a LiveData of navigation commands posted by subclasses.
     *
     * @return LiveData that emits [ViewCommand.NavigateCommand] when navigation should occur.
     */
    override fun observeNavigate(): LiveData<ViewCommand.NavigateCommand> = navigateEvents

    /**
     * Returns a LiveData instance that emits the list of selected [SelectableItem] objects
     * when the selection changes.
     *
     * @return LiveData containing the selected items.
     */
    override fun observeSelectedChanged(): LiveData<List<SelectableItem>> = selectedChangedEvents

    /**
     * Observes the title events of the current state.
     *
     * @return [LiveData] emitting [ViewCommand.TextCommand] containing the title for display purposes.
     */
    override fun observeTitle(): LiveData<ViewCommand.ShowListCommand> = titleEvents

    /**
     * Returns a LiveData that emits when loading of the items has finished.
     *
     * @return LiveData emitting [ViewCommand.HideKeyboard] when triggered.
     */
    override fun observeHideKeyboard(): LiveData<ViewCommand.HideKeyboard> = hideKeyboardEvents

    /**
     * Returns a [LiveData] of a [ViewCommand.TextCommand] that represents the text to be displayed when
     * the list is empty.
     *
     * @return The text to be displayed when the list is empty.
     */
    override fun observeEmptyText(): LiveData<ViewCommand.ShowListCommand> = emptyTextEvents

    /**
     * Returns a LiveData instance that holds the shown list of [SelectableItem] objects,
     * with the selected ones marked.
     *
     * @return LiveData of a list of [SelectableItem] objects.
     */
    override fun observeItems(): LiveData<List<SelectableItem>> = itemsEvents

    /**
     * Returns a LiveData containing the search query text.
     *
     * @return A LiveData object holding the search query, which can be observed by other components.
     */
    override fun observeSearchQuery(): LiveData<String> = searchQueryEvents

    /**
     * Emits the current selection on done; nothing is posted while the selection is unset.
     */
    override fun observeDone(): LiveData<List<SelectableItem>> = doneEvents

    /**
     * VISIBLE when the loaded list is empty or loading returned null, or as set through
     * setEmptyVisible.
     */
    override fun observeEmptyVisibility(): LiveData<ViewCommand.ResIdCommand> =
        emptyVisibilityEvents

    /**
     * Posted on every onLoad call.
     */
    override fun observeClose(): LiveData<ViewCommand.CloseScreen> = closeEvents

    override fun onDestroy() {
        onCleanup()
    }

    override fun observeLoading(): LiveData<Boolean> = baseLoadingEvents

    override fun observeFailures(): LiveData<ApiResult.Failure?> = baseFailureEvents

    override fun observeMessages(): LiveData<Message> = baseMessageEvents
}
