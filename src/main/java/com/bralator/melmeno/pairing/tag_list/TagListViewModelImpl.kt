/*
 * Keeps one mutable list of beacon records and drives a tag-list screen from it through many
 * one-shot LiveData streams. Setup registers with BeaconManager, copies its current beacons into
 * beaconsSource and makes this object the timer's callback. onStart and refresh publish the list.
 * Found, distance-changed and lost callbacks then edit that same list in place and push row
 * updates, counts and visibility flags. Selecting a row marks it as connecting and runs a
 * coroutine that asks PetRepository whether the tag can connect; an unavailable tag can lead to a
 * TagPairingData emission. onDestroy removes the beacon listener.
 */
package com.bralator.melmeno.pairing.tag_list

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.beacon3.BeaconListener
import app.beacon3.BeaconManager
import app.beacon3.BeaconRecord
import app.core.ApiResult
import app.core.EventLiveData
import app.pet.data.PetRepository
import app.tagging.NoUnpairedTagsMessage
import app.tagging.TagListView
import app.tagscan.TagSelectListener
import app.timer.AppTimer
import app.timer.AppTimerCallback
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.dto.PBooleanDto
import com.bralator.melmeno.pet.dto.TagInfoDetailsDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.tortevan.scanning.DetectedTagListItem
import kotlinx.coroutines.launch
import telraro.TagPairingData

/**
 * The timer and the beacon manager call back into this object, so both hold a reference to it from
 * construction until onDestroy.
 */
class TagListViewModelImpl(
    private val application: MelmenoApplication,
    private val timer: AppTimer,
    private val petRepository: PetRepository
) : BaseViewModel(), TagListView, TagSelectListener, BeaconListener, AppTimerCallback {

    override fun getDetectedTags(): LiveData<List<DetectedTagListItem>> = detectedItemsSource


    /**
     * Carries View.VISIBLE or View.GONE for the empty-state view, set by showPostScanState and
     * refresh.
     */
    override fun getSnackbarCommands(): LiveData<ViewCommand.ResIdCommand> = listVisibilitySource

    /**
     * Every stream is created lazily on first access; all are EventLiveData except beaconsSource
     * and nameSource.
     */
    private val detectedItemsSource: EventLiveData<List<DetectedTagListItem>> by lazy { EventLiveData() }
    private val listVisibilitySource: EventLiveData<ViewCommand.ResIdCommand> by lazy { EventLiveData() }
    private val finishCommandSource: EventLiveData<ViewCommand.ShowListCommand> by lazy { EventLiveData() }
    private val alertCommandSource: EventLiveData<ViewCommand.ObjectUpdate> by lazy { EventLiveData() }
    private val messageCommandSource: EventLiveData<ViewCommand.ResIdCommand> by lazy { EventLiveData() }
    private val retryCommandSource: EventLiveData<ViewCommand.ClickableTextCommand> by lazy { EventLiveData() }
    private val countSource: EventLiveData<Int> by lazy { EventLiveData() }
    private val tagStatusSource: EventLiveData<TagPairingData> by lazy { EventLiveData() }
    private val titleSource: EventLiveData<String> by lazy { EventLiveData() }
    /**
     * Holds the one list that every beacon callback edits in place; those edits do not reset the
     * value, so observers of this source are not notified.
     */
    private val beaconsSource by lazy { MutableLiveData<MutableList<BeaconRecord>>() }
    private val dialogCommandSource: EventLiveData<ViewCommand.ResIdCommand> by lazy { EventLiveData() }
    /**
     * Written with postValue from setSearchQuery, so a read on the main thread may still see the
     * previous name until the post runs.
     */
    private val nameSource by lazy { MutableLiveData<String>() }
    init {
        BeaconManager.getInstance(application.applicationContext).addListener(this)
        var beacons = BeaconManager.getInstance(application.applicationContext).beacons
        // Set at once (the view model is made on the main thread), so onStart lists the tags known
        // now and beacon callbacks find the list. toMutableList gives this view model its own list
        // to edit.
        beaconsSource.value = beacons.toMutableList()
        timer.setCallback(this)
    }

    /**
     * Publishes a single-row update. onTagSelected passes true to mark the row as connecting, and
     * every later path passes false to clear that mark.
     */
    private fun addBeaconItem(beacon: BeaconRecord, position: Int, isConnecting: Boolean) {
        val beaconObj = DetectedTagListItem(beacon)
        beaconObj.connecting = isConnecting
        alertCommandSource.value = ViewCommand.ObjectUpdate(position, beaconObj)
    }

    /**
     * A progress flag is shown for the length of the request. A true response clears the row and
     * sets the title to the beacon's uuid. A false response goes on to loadTagInfo, and a failure
     * clears the row and reports the error.
     */
    private suspend fun checkBeaconAvailability(beaconRecord: BeaconRecord, itemPosition: Int) {
        messageCommandSource.value = ViewCommand.ResIdCommand(View.VISIBLE)
        val result =
            petRepository.isTagAvailableToConnect(beaconRecord.major, beaconRecord.minor)
        messageCommandSource.value = ViewCommand.ResIdCommand(View.GONE)
        when (result) {
            is ApiResult.Success -> {
                val isAvailable = (result.data as PBooleanDto).response
                if (isAvailable) {
                    addBeaconItem(beaconRecord, itemPosition, false)
                    titleSource.value = beaconRecord.uuid
                } else {
                    loadTagInfo(beaconRecord, itemPosition)
                }
            }

            is ApiResult.Failure -> {
                addBeaconItem(beaconRecord, itemPosition, false)
                showNetworkError(result)
            }
        }
    }


    /**
     * The row is cleared before the result is inspected, so the connecting mark goes away whatever
     * the outcome. Pairing data is emitted only when the details report the tag as not available,
     * and the pet name falls back to an empty string when no query was set.
     */
    private suspend fun loadTagInfo(beaconRecord: BeaconRecord, itemPosition: Int) {
        messageCommandSource.value = ViewCommand.ResIdCommand(View.VISIBLE)
        val result =
            petRepository.getTagInfoDetails(beaconRecord.major, beaconRecord.minor)
        messageCommandSource.value = ViewCommand.ResIdCommand(View.GONE)
        addBeaconItem(beaconRecord, itemPosition, false)
        when (result) {
            is ApiResult.Success -> {
                val tagInfo = result.data as TagInfoDetailsDto
                if (!tagInfo.availableToConnect) {
                    val beaconAddr: String = beaconRecord.beacon.bluetoothAddress
                    val petName: String = nameSource.value ?: ""
                    tagStatusSource.value = TagPairingData(beaconAddr, tagInfo, petName)
                }
            }

            is ApiResult.Failure -> showNetworkError(result)
        }
    }

    // Shows the empty-state view only when no beacons are known
    private fun showPostScanState() {
        hideRequestProgress()
        // isNullOrEmpty treats a missing list the same as an empty one, so either case shows the
        // empty state.
        val isEmpty = beaconsSource.value.isNullOrEmpty()
        listVisibilitySource.value = ViewCommand.ResIdCommand(if (isEmpty) View.VISIBLE else View.GONE)
    }

    /**
     * A null list does nothing. An empty list shows progress and starts the timer, whose onTimeout
     * later decides the empty state. A non-empty list is re-emitted in full and the badge is
     * updated.
     */
    private fun refreshDetectedList() {
        val currentBeacons: MutableList<BeaconRecord> = beaconsSource.value ?: return
        if (currentBeacons.isEmpty()) {
            showRequestProgress()
            timer.schedule(20000)
        } else {
            val newItems = currentBeacons.map { DetectedTagListItem(it) }
            detectedItemsSource.value = newItems
            updateBadgeCount()
        }
    }

    private fun updateBadgeCount() {
        val currentBeacons: MutableList<BeaconRecord> = beaconsSource.value ?: return
        val count = currentBeacons.size
        // Visible only for two or more beacons: 2 gives VISIBLE, while 1 or 0 give GONE.
        val visibility = if (count > 1) View.VISIBLE else View.GONE
        dialogCommandSource.value = ViewCommand.ResIdCommand(visibility)
    }

    override fun onBeaconDistanceChanged(appBeacon: BeaconRecord) {
        val currentBeacons: MutableList<BeaconRecord> = beaconsSource.value ?: return
        // Find the last beacon in the current list with the same UUID
        var existingBeacon: BeaconRecord? = null

        for (i in currentBeacons.indices.reversed()) {
            if (currentBeacons[i].uuid == appBeacon.uuid) {
                existingBeacon = currentBeacons[i]
                break
            }
        }

        if (existingBeacon != null) {
            // indexOf matches by equals from the front of the list, so with equal duplicates it
            // can return an earlier index than the reverse scan found.
            val indexOfExisting = currentBeacons.indexOf(existingBeacon)
            if (indexOfExisting == -1) return
            // Replace the old beacon record with the new one
            currentBeacons[indexOfExisting] = appBeacon

            // Notify that only this item changed
            val updatedItem = DetectedTagListItem(appBeacon)
            // Only the row update is emitted; the full detected list is not re-published here.
            alertCommandSource.value = ViewCommand.ObjectUpdate(indexOfExisting, updatedItem)
        }
    }

    override fun onBeaconFound(appBeacon: BeaconRecord) {
        val currentBeacons = beaconsSource.value
        // If the list is null, the expression becomes null == false, which is false, so nothing is
        // added. showPostScanState still runs and then reports the list as empty.
        val isNewBeacon = currentBeacons?.contains(appBeacon) == false
        currentBeacons?.let { beacons ->
            if (isNewBeacon) {
                beacons.add(appBeacon)
            } else {
                val oldIndex = beacons.indexOf(appBeacon)
                // A beacon that is already present replaces the element it equals, at that
                // element's index.
                beacons[oldIndex] = appBeacon
            }
        }
        // Rebuilds every row, not just the new or changed one.
        beaconsSource.value?.let { detectedItemsSource.value = it.map { b -> DetectedTagListItem(b) } }
        showPostScanState()
        updateBadgeCount()
    }

    /**
     * Removes only the last record whose uuid matches. An unknown uuid returns before any stream
     * is touched.
     */
    override fun onBeaconLost(appBeacon: BeaconRecord) {
        val currentBeacons: MutableList<BeaconRecord> = beaconsSource.value ?: return
        var beaconToRemove: BeaconRecord? = null
        for (i in currentBeacons.indices.reversed()) {
            if (currentBeacons[i].uuid == appBeacon.uuid) {
                beaconToRemove = currentBeacons[i]
                val index = currentBeacons.indexOf(beaconToRemove)
                // Emits the position before removal: with [A, B, C] and B lost, the value is 1.
                countSource.value = index
                currentBeacons.remove(beaconToRemove)
                break
            }
        }
        if (beaconToRemove == null) return

        updateBadgeCount()
        // Uses plain let, so the null case is handled inside the block. An emptied list restarts
        // the progress and timer cycle.
        beaconsSource.value.let { it ->
            if (it == null || it.isEmpty()) {
                showRequestProgress()
                timer.schedule(20000)
            }
        }
    }

    override fun onBeaconUpdated(appBeacon: BeaconRecord) {}

    override fun getTitle(): LiveData<String> = titleSource

    override fun getDialogCommands(): LiveData<ViewCommand.ResIdCommand> = dialogCommandSource

    /**
     * Hides the empty state first so a non-empty list is shown cleanly. If the list is empty, the
     * timer will show the empty state again later.
     */
    override fun refresh() {
        listVisibilitySource.value = ViewCommand.ResIdCommand(View.GONE)
        refreshDetectedList()

    }

    override fun setSearchQuery(name: String) {
        nameSource.postValue(name)
    }

    override fun onTagSelected(position: Int) {
        val currentBeacons: MutableList<BeaconRecord> = beaconsSource.value ?: return
        // Positions at or past the end of the list are ignored.
        if (currentBeacons.size <= position) return

        val beacon = currentBeacons[position]
        addBeaconItem(beacon, position, true)
        // Runs in viewModelScope, so the availability check is cancelled when the view model is
        // cleared.
        viewModelScope.launch { checkBeaconAvailability(beacon, position) }
    }

    /**
     * Called by the timer when its wait ends; it decides the empty state from whatever the list
     * holds at that moment.
     */
    override fun onTimeout() {
        showPostScanState()
    }

    override fun onScanCompleted() {}

    override fun getAlertCommands(): LiveData<ViewCommand.ObjectUpdate> = alertCommandSource

    override fun getTagStatus(): LiveData<TagPairingData> = tagStatusSource

    override fun getCount(): LiveData<Int> = countSource

    override fun getMessageCommands(): LiveData<ViewCommand.ResIdCommand> = messageCommandSource

    override fun getRetryCommands(): LiveData<ViewCommand.ClickableTextCommand> = retryCommandSource

    override fun getFinishCommands(): LiveData<ViewCommand.ShowListCommand> = finishCommandSource

    /**
     * Always emits the retry text. The finish command is emitted only if a name has already
     * reached nameSource, and the list refresh runs last.
     */
    override fun onStart() {
        super.onStart()
        retryCommandSource.value =
            ViewCommand.ClickableTextCommand(NoUnpairedTagsMessage.getNoUnpairedTagsBody(), "click here")
        nameSource.value?.let { title ->
            val dialogData: List<String> =
                listOf(title)
            finishCommandSource.value = ViewCommand.ShowListCommand(
                R.string.PAIR_TAG_SCANNING_FOR_TAGS_TITLE,
                dialogData
            )
        }
        refreshDetectedList()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Unregisters from the same BeaconManager instance used in init, so it stops receiving
        // callbacks after destruction.
        BeaconManager.getInstance(application.applicationContext).removeListener(this)
    }
}
