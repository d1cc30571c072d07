/*
 * Backs a walk summary screen. showItems stores the finished walk and its locations and builds a
 * WalkSummary from them. refreshDetails then pushes counts, texts and section commands to the view
 * through one-shot EventLiveData streams. The pet's daily totals come from petDayStatistics, or
 * from a background fetch when that is empty, and every shown total adds the current walk's own
 * values on top. Saving uploads the walk, asking for a map snapshot first when there are more than
 * one location, and the path continues through onSnapshotUploaded and onWalkUploaded until refresh
 * closes the screen.
 */
package com.bralator.melmeno.walk.walk_summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.walk.data.WalkRepository
import app.walk.data.ActivityType
import app.walk.data.UnitFormatter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.mapbox.geojson.Point
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.location_history.model.TimeShiftDto
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.DismissAll
import com.bralator.melmeno.social.ui.fragment.ViewCommand.NavigateCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowListCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowNavItemCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowPopupCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowTextCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import com.bralator.melmeno.walk.base.BaseWalkMapMapViewModel
import com.bralator.melmeno.walk.dto.PetDayWalkStatisticsDto
import com.bralator.melmeno.walk.dto.AltaFenDto

import app.walk.model.PetWalkActivityDto
import app.walk.model.WalkLocalDto
import app.walk.model.WalkLocation
import app.walk.model.WalkSummary

import app.core.EventLiveData
import app.core.TimeFormatter
import app.core.ApiResult

import app.ui.view.SocialView

import app.core2.InstallIdProvider
import app.dialog.PendingAction

import app.di.provider.ImageRepository

import preferences.WalkPreferences

import tracking.WalkDataType

import analytics.AnalyticsTracker
import analytics.AnalyticsScreen

import java.util.TimeZone

/**
 * Only the last four constructor parameters are kept as properties; the first three and
 * walkRepository are also handed to the base class.
 */
class WalkSummaryViewModel(
    application: MelmenoApplication,
    imageRepository: ImageRepository,
    appUuidHolder: InstallIdProvider,
    private val walksDataFormatter: UnitFormatter,
    private val analyticsHelper: AnalyticsTracker,
    private val walkRepository: WalkRepository,
    private val walkPreferences: WalkPreferences,
) : BaseWalkMapMapViewModel(application, imageRepository, walkRepository, appUuidHolder), SocialView {


    /**
     * The walk being summarized, set by showItems; most methods do nothing while it is null.
     */
    private val currentWalk: MutableLiveData<WalkLocalDto> = MutableLiveData()
    /**
     * Its size decides the map path: more than one location means a route snapshot is requested
     * and sent with the upload.
     */
    private val walkLocations: MutableLiveData<List<WalkLocation>> = MutableLiveData()
    private val walkSummary: MutableLiveData<WalkSummary> = MutableLiveData()
    /**
     * Stays null until fetchDailyStatistics succeeds; refreshDetails shows it when set and fetches
     * it otherwise.
     */
    private val petDayStatistics: MutableLiveData<PetDayWalkStatisticsDto> = MutableLiveData()

    // Commands to other views
    private val _peeCount: EventLiveData<Int> = EventLiveData()
    private val _pooCount: EventLiveData<Int> = EventLiveData()
    private val _shareEnabled: EventLiveData<Boolean> = EventLiveData()
    private val _todaysActivitySection = EventLiveData<ShowListCommand>()
    private val _welriRiaBanner = EventLiveData<ShowListCommand>()

    private val _distanceText: EventLiveData<ShowTextCommand> = EventLiveData()
    private val _durationText: EventLiveData<ShowTextCommand> = EventLiveData()
    private val _walkCountText: EventLiveData<ShowTextCommand> = EventLiveData()
    private val _poopCountText: EventLiveData<ShowTextCommand> = EventLiveData()
    private val _peeCountText: EventLiveData<ShowTextCommand> = EventLiveData()
    private val _saveButtonText: EventLiveData<ShowListCommand> = EventLiveData()

    private val _discardPopup: EventLiveData<ShowPopupCommand> = EventLiveData()
    /**
     * Created lazily on first read; both streams get DismissAll only when the route has fewer than
     * two points.
     */
    private val _primaryCommands by lazy { EventLiveData<DismissAll>() }
    private val _secondaryCommands by lazy { EventLiveData<DismissAll>() }

    override val peeCount: LiveData<Int> get() = _peeCount
    override val pooCount: LiveData<Int> get() = _pooCount
    override val shareEnabled: LiveData<Boolean> get() = _shareEnabled
    override val todaysActivitySection: LiveData<ShowListCommand> get() = _todaysActivitySection
    override val welriRiaBanner: LiveData<ShowListCommand> get() = _welriRiaBanner
    override val distanceText: LiveData<ShowTextCommand> get() = _distanceText
    override val durationText: LiveData<ShowTextCommand> get() = _durationText
    override val walkCountText: LiveData<ShowTextCommand> get() = _walkCountText
    override val poopCountText: LiveData<ShowTextCommand> get() = _poopCountText
    override val peeCountText: LiveData<ShowTextCommand> get() = _peeCountText
    override val saveButtonText: LiveData<ShowListCommand> get() = _saveButtonText
    override val discardPopup: LiveData<ShowPopupCommand> get() = _discardPopup
    override val hideMapCommands: LiveData<DismissAll> get() = _primaryCommands
    override val showNoMapCommands: LiveData<DismissAll> get() = _secondaryCommands


    /**
     * Null until showItems has built the summary.
     */
    override val altaFen: WalkSummary? get() {
        return walkSummary.value
    }

    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
    }

    /**
     * For DISCARD_WALK it calls deleteWalk with the walk's petId, drops the local copy and closes
     * the screen, in that order, on Dispatchers.Default in a new scope built from getScope(). The
     * snackbar is posted with postValue because this runs off the main thread.
     */
    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        if (extraData.actionType == PendingAction.DISCARD_WALK) {
            currentWalk.value?.let {
                CoroutineScope(getScope() + Dispatchers.Default).launch {
                    walkRepository.deleteWalk(it.petId)
                    walkRepository.removeWalkFromLocalStorage(it)
                    refresh()

                    resourceSnackbarEvents.postValue(
                        ShowNavItemCommand(
                            id = R.string.WALK_REMOVED_LABEL,
                        )
                    )
                }
            }
        }
        // Choosing the upload error popup's action just closes the summary.
        if (extraData.actionType == PendingAction.WALK_UPLOAD_ERROR) {
            refresh()
        }

    }

    /**
     * Empty until a summary exists, so the map gets no route before showItems.
     */
    override val routePoints: List<Point> get() {
        return walkSummary.value?.walkPoints.orEmpty()
    }

    override fun onSnapshotFailed() {
        showUploadErrorPopup()
    }

    /**
     * PEE counts go to showDistance and POO counts to showDuration, which are the methods that
     * update those counts here; other types are ignored.
     */
    override fun onActivityCountChanged(count: Int, dataType: WalkDataType) {
        when (dataType) {
            WalkDataType.PEE -> showDistance(count)
            WalkDataType.POO -> showDuration(count)
            else -> {}
        }
    }

    override fun onSaveClicked() {
        trackEvent("SUMMARY_SAVE_CLICKED", "WALK")
        dismissDialog()
        // A single location is mapped to an empty list, so a one-point walk is sent with no
        // locations and no snapshot.
        val locations =
            if ((walkLocations.value?.size ?: 0) > 1) walkLocations.value?.map { LocationDetailsDto(it) }
                ?: emptyList() else emptyList()
        if (locations.size > 1) {
            // Reuses a snapshot already uploaded by onSnapshotUploaded, and returns when
            // uploadWalk gives a non-null result.
            snapshotUrl.value?.let { imageUrl ->
                buildWalkUploadDto(imageUrl, currentWalk.value, locations)?.let {
                    if (uploadWalk(it) != null) {
                        return
                    }
                }
            }
            // Reached when there is no snapshot yet, the DTO could not be built or uploadWalk
            // returned null; the new snapshot's id comes back through onSnapshotUploaded.
            requestSnapshot()
        } else {
            buildWalkUploadDto(null, currentWalk.value, locations)?.let {
                uploadWalk(it)
            }
        }
    }

    /**
     * Stores the pee count on the summary, then compares it with the walk's stored count. Example:
     * stored 2, count 3 adds a PEE activity; count 2 or less removes the last PEE activity. The
     * daily pee text is refreshed only once statistics are loaded.
     */
    override fun showDistance(count: Int) {
        super.showDuration(count)
        walkSummary.value?.peeCount = count
        if (count > (currentWalk.value?.peeCount ?: 0)) {
            addEliminationEvent(ActivityType.PEE)
        } else {
            removeEliminationEvent(ActivityType.PEE)
        }

        petDayStatistics.value?.let { statistics ->
            _peeCountText.postValue(ShowTextCommand(calculatePeeCount(statistics).toString()))
        }
    }

    /**
     * Same steps as showDistance for poop: stored 1, count 2 adds a POOP activity, and any lower
     * or equal count removes one.
     */
    override fun showDuration(count: Int) {
        super.showDistance(count)
        walkSummary.value?.poopCount = count
        if (count > (currentWalk.value?.poopCount ?: 0)) {
            addEliminationEvent(ActivityType.POOP)
        } else {
            removeEliminationEvent(ActivityType.POOP)
        }

        petDayStatistics.value?.let { statistics ->
            _poopCountText.postValue(ShowTextCommand(calculatePoopCount(statistics).toString()))
        }
    }

    override fun onDiscardClicked() {
        trackEvent("SUMMARY_WALK_DISCARD_CLICKED", "WALK")
        // The popup's action comes back through onInfoActionSelected with DISCARD_WALK; the pet's
        // name fills the message text.
        currentWalk.value?.let {
            _discardPopup.postValue(
                ShowPopupCommand(
                    ActionPopupData(
                        titleTextId = R.string.WALK_WALK_SUMMARY_DISCARD_TITLE,
                        messageTextId = R.string.WALK_WALK_SUMMARY_DISCARD_BODY,
                        confirmButtonTextId = R.string.COMMON_DISCARD_WALK,
                        cancelButtonTextId = R.string.COMMON_CANCEL,
                        type = PendingAction.DISCARD_WALK,
                        arguments = listOf(it.petName)
                    )
                )
            )
        }
    }

    /**
     * Closes the screen first, then posts a snackbar that links to the pet's page.
     */
    override fun reload() {
        trackEvent("SUMMARY_DONE_CLICKED", "WALK")
        refresh()
        currentWalk.value?.let {
            resourceSnackbarEvents.postValue(
                ShowNavItemCommand(
                    id = R.string.WALK_FINISHED_LABEL,
                    iconRes = R.string.COMMON_OPEN,
                    color = R.color.secondary_600,
                    destination = FragmentCommand.PetId(it.petId),
                    label = it.petName
                )
            )
        }
    }

    /**
     * Stores the share choice in preferences so that refreshDetails and onWalkUploaded read it
     * later, and relabels the save button.
     */
    override fun setRefreshing(enable: Boolean) {
        trackEvent(if (enable) "SUMMARY_SHARE_CHECKBOX_ENABLED" else "SUMMARY_SHARE_CHECKBOX_DISABLED", "WALK")
        walkPreferences.isShareEnabled = enable
        _saveButtonText.postValue(
            ShowListCommand(if (enable) R.string.COMMON_SAVE_AND_SHARE else R.string.COMMON_SAVE)
        )
    }

    override fun refreshDetails() {
        super.refreshDetails()

        // Routes with more than one point close the screen through requestClose; shorter ones
        // dismiss both map command streams.
        if ((walkLocations.value?.size ?: 0) > 1) {
            requestClose()
        } else {
            _primaryCommands.postValue(DismissAll)
            _secondaryCommands.postValue(DismissAll)
        }

        navigateToScreen(AnalyticsScreen.WALK_SUMMARY)

        // Sends the summary's counts, the stored share choice and the matching save label, plus
        // two sections that carry the pet's name.
        walkSummary.value?.let { summary ->
            _peeCount.postValue(summary.peeCount)
            _pooCount.postValue(summary.poopCount)
            _shareEnabled.postValue(walkPreferences.isShareEnabled)
            _saveButtonText.postValue(
                ShowListCommand(
                    if (walkPreferences.isShareEnabled) R.string.COMMON_SAVE_AND_SHARE else R.string.COMMON_SAVE_WALK
                )
            )

            _todaysActivitySection.postValue(
                ShowListCommand(
                    id = R.string.WALK_SUMMARY_TODAYS_ACTIVITY_SECTION_TITLE,
                    items = listOf(summary.petName)
                )
            )

            _welriRiaBanner.postValue(
                ShowListCommand(
                    id = R.string.WALK_WALK_SUMMARY_BANNER_WALK_DIARY_BODY,
                    items = listOf(summary.petName)
                )
            )
        }

        // Cached statistics are shown right away; otherwise fetchDailyStatistics loads, caches and
        // shows them.
        val walkDayStatistics = petDayStatistics.value
        walkDayStatistics?.let {
            showStatistics(it)
        } ?: run {
            fetchDailyStatistics()
        }
    }


    /**
     * Uses setValue, so it must run on the main thread; the summary's points are then replaced
     * with every given location.
     */
    override fun showItems(walk: WalkLocalDto, locations: List<WalkLocation>) {
        currentWalk.value = walk
        walkLocations.value = locations

        walkSummary.value = walk.toWalkSummary(walksDataFormatter)
        walkSummary.value?.updatePoints(locations.map { LocationDetailsDto(it) })

    }

    /**
     * The image id is kept in snapshotUrl so a later onSaveClicked can reuse it; the error popup
     * shows when the DTO is null or uploadWalk returns null.
     */
    override fun onSnapshotUploaded(imageId: String) {
        snapshotUrl.postValue(imageId)
        buildWalkUploadDto(
            imageId,
            currentWalk.value,
            walkLocations.value?.map { LocationDetailsDto(it) } ?: emptyList()
        )?.let {
            if (uploadWalk(it) != null) {
                return
            }
        }
        showUploadErrorPopup()
    }

    /** Closes the summary (after the walk is saved, discarded or done). */
    override fun refresh() {
        finish()
    }

    /**
     * Drops the local copy in the background, links the snackbar to the pet from the server
     * response, opens the AltaFen screen only when sharing is on, then closes the summary.
     */
    override fun onWalkUploaded(altaFenDto: AltaFenDto) {
        currentWalk.value?.let {
            CoroutineScope(getScope() + Dispatchers.Default).launch {
                walkRepository.removeWalkFromLocalStorage(it)
            }
        }

        resourceSnackbarEvents.postValue(
            ShowNavItemCommand(
                id = R.string.WALK_FINISHED_LABEL,
                iconRes = R.string.COMMON_OPEN,
                color = R.color.secondary_600,
                destination = FragmentCommand.PetId(altaFenDto.pet.id),
                label = altaFenDto.pet.name
            )
        )

        if (walkPreferences.isShareEnabled) {
            navigate(
                FragmentCommand.AltaFen(altaFenDto)
            )
        }

        refresh()
    }

    /**
     * Missing totals count as 0. Example: totalPee 3 plus a walk count of 2 gives 5.
     */
    private fun calculatePeeCount(walkStatistics: PetDayWalkStatisticsDto): Int {
        return (walkStatistics.totalPee ?: 0) + (currentWalk.value?.peeCount ?: 0)
    }

    private fun calculatePoopCount(walkStatistics: PetDayWalkStatisticsDto): Int {
        return (walkStatistics.totalPoop ?: 0) + (currentWalk.value?.poopCount ?: 0)
    }

    /**
     * Adds one for the walk being summarized, so a null totalWalks still shows 1.
     */
    private fun calculateWalkCount(statistics: PetDayWalkStatisticsDto): Int {
        return (statistics.totalWalks ?: 0) + 1
    }

    /**
     * Adds the walk's distance to the day total. Example: 1200 plus 800 gives 2000, which is
     * handed to formatDistance.
     */
    private fun calculateDistance(walkStatistics: PetDayWalkStatisticsDto): Float {
        val totalDistance = walkStatistics.totalDistance?.toFloat() ?: 0f
        return currentWalk.value?.let { (totalDistance + it.distance).toFloat() } ?: totalDistance
    }

    /**
     * totalTime is scaled by 1000 before it is added to walkDuration. Example: totalTime 600 gives
     * 600000, plus a walkDuration of 300000 gives 900000 for formatting.
     */
    private fun formatDuration(walkStatistics: PetDayWalkStatisticsDto): String {
        val totalDuration = (walkStatistics.totalTime ?: 0) * 1000L
        val walkDuration = currentWalk.value?.walkDuration ?: 0L

        return TimeFormatter.INSTANCE.formatDuration(totalDuration + walkDuration)
    }

    /**
     * Posts all five daily texts; it is also called from the fetch coroutine, hence postValue.
     */
    private fun showStatistics(statistics: PetDayWalkStatisticsDto) {
        _walkCountText.postValue(ShowTextCommand(calculateWalkCount(statistics).toString()))
        _peeCountText.postValue(ShowTextCommand(calculatePeeCount(statistics).toString()))
        _poopCountText.postValue(ShowTextCommand(calculatePoopCount(statistics).toString()))
        _distanceText.postValue(
            ShowTextCommand(walksDataFormatter.formatDistance(calculateDistance(statistics)))
        )
        _durationText.postValue(ShowTextCommand(formatDuration(statistics)))

    }

    /**
     * Tracks the removal even when there is no walk, then removes the last activity of that type.
     */
    private fun removeEliminationEvent(type: ActivityType) {
        trackEvent(if (type == ActivityType.PEE) "SUMMARY_PEE_REMOVED" else "SUMMARY_POO_REMOVED", "WALK")

        currentWalk.value?.let {
            it.removeLastActivity(type)
        }
    }

    /**
     * Tracks only when a walk exists; the new activity uses the current time as its id, with zero
     * coordinates and a ts of 0.
     */
    private fun addEliminationEvent(type: ActivityType) {
        val walk = currentWalk.value
        walk?.let {
            trackEvent(if (type == ActivityType.PEE) "SUMMARY_PEE_ADDED" else "SUMMARY_POO_ADDED", "WALK")
            it.addActivity(
                PetWalkActivityDto(
                    activityId = System.currentTimeMillis(),
                    walkId = walk.id,
                    type = type,
                    latitude = 0.0,
                    longitude = 0.0,
                    ts = 0
                )
            )
        }
    }

    /**
     * Does nothing without a walk. On success it caches and shows the statistics. On
     * ApiResult.Error it calls showNetworkError with the result cast to Failure, which passes null
     * when the error is not a Failure. Other results are ignored.
     */
    private fun fetchDailyStatistics() {
        currentWalk.value?.let { walk ->
            CoroutineScope(getScope() + Dispatchers.Default).launch {
                val result = walkRepository.getPetDayStatistics(walk.petId, createTimeShift())
                if (result is ApiResult.Success) {
                    petDayStatistics.postValue(result.data)
                    showStatistics(result.data)
                } else if (result is ApiResult.Error) {
                    showNetworkError(result as? ApiResult.Failure)
                }
            }
        }
    }

    /**
     * Built fresh for each fetch from the device's default time zone; integer division drops any
     * leftover milliseconds.
     */
    private fun createTimeShift(): TimeShiftDto {
        val timeZone = TimeZone.getDefault()
        // The offset at the current instant is in milliseconds and includes daylight saving.
        // Example: UTC+2 gives 7200000 ms, sent as 7200 seconds.
        val timeShiftSeconds = timeZone.getOffset(System.currentTimeMillis()) / 1000
        return TimeShiftDto(timeShiftSeconds)
    }

}
