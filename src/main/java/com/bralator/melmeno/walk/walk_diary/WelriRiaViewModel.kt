/*
 * Backs a walk diary screen with two states in screenState: 0 shows the list of a pet's walks and
 * 1 shows the details of one selected walk. The list merges walks held only on the device with
 * server walks fetched in pages of 30, and buildWalkItems turns both into header and summary rows
 * for the view. Opening an entry stores it in selectedWalk or selectedUnUploadedWalk. The detail
 * actions (notes, delete, share, upload, route) read those two fields, and finishView clears them
 * and returns to state 0. Results reach the view through the EventLiveData fields that the observe
 * methods return.
 */
package com.bralator.melmeno.walk.walk_diary

import analytics.AnalyticsScreen
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Point
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.pet.dto.UpdateStringValueDto
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import com.bralator.melmeno.walk.base.BaseWalkMapMapViewModel
import com.bralator.melmeno.walk.dto.AltaFenDto
import com.bralator.melmeno.walk.dto.WalkLocationsDto
import app.core.ApiResult
import app.core.EventLiveData
import app.location2.TimeFormatter
import app.dialog.PendingAction
import app.di.provider.ImageRepository
import app.core2.InstallIdProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.walk.data.UnitFormatter
import app.walk.data.WalkRepository
import app.welriria.WelriRiaView
import app.walk.model.ListItem
import app.walk.model.SectionHeader
import app.walk.model.WalkLocalDto
import app.walk.model.WalkSummary

/**
 * Implements WelriRiaView by exposing the private LiveData below. Loading, errors, navigation,
 * snapshots, route drawing and note text come from inherited members such as showLoading,
 * requestSnapshot, loadRoute and noteText.
 */
class WelriRiaViewModel(
    imageRepository: ImageRepository,
    appUuidHolder: InstallIdProvider,
    private val walksDataFormatter: UnitFormatter,
    private val application: MelmenoApplication,
    private val walkRepository: WalkRepository
) : BaseWalkMapMapViewModel(application, imageRepository, walkRepository, appUuidHolder),
    WelriRiaView {

    /**
     * Paging state for the server list. showProgress resets these to 0, true and false,
     * clearSelection advances the page, and a failed later page in fetchWalks rolls the page back.
     */
    private val currentPage = MutableLiveData(0)
    private val canLoadMore = MutableLiveData(true)
    private val isLoadingMore = MutableLiveData(false)
    /**
     * 0 means the list and 1 means the details. It stays null until loadData or onEntryClicked
     * sets it, and onLeftClicked and onRightClicked branch on it.
     */
    private val screenState = MutableLiveData<Int>()
    /**
     * Set through showMessage. loadData, showProgress and loadUnUploadedWalks do nothing while it
     * is null.
     */
    private val petId = MutableLiveData<String>()
    /**
     * Walks stored only on the device. They are changed in place by removeUnUploadedWalk and
     * onWalkUploaded, and they are listed before the server walks.
     */
    private val unUploadedWalks = MutableLiveData<MutableList<WalkLocalDto>>()
    /**
     * Server walks from every page loaded so far, kept as one mutable list that later pages extend
     * in place. loadData uses its null state to decide between fetching and reusing.
     */
    private val walks = MutableLiveData<MutableList<AltaFenDto>>()
    private val walkItems = MutableLiveData<MutableList<ListItem>>()
    /**
     * The entry open in the details. onEntryClicked sets whichever of the two lists holds the
     * clicked id, and finishView posts null to both.
     */
    private val selectedWalk = MutableLiveData<AltaFenDto?>()
    private val selectedUnUploadedWalk = MutableLiveData<WalkLocalDto?>()
    /**
     * Route locations of the open entry, read from the server for uploaded walks or from local
     * storage otherwise. refresh and routePoints read it.
     */
    private val walkLocations = MutableLiveData<WalkLocationsDto?>()

    private val openScreenEvent = EventLiveData<ViewCommand.CloseScreen>()
    private val walkItemsEvent = EventLiveData<List<ListItem>>()
    private val menuEvent = EventLiveData<ViewCommand.ViewIdRef>()
    private val popupEvent = EventLiveData<ViewCommand.ShowPopupCommand>()
    private val emptyStateVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val toolbarIconEvent = EventLiveData<ViewCommand.SetProgressCommand>()
    private val closeEvent = EventLiveData<ViewCommand.ShowOnboarding>()

    private val noteSaveVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val detailsVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val uploadVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val uploadProgressVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    /**
     * Both events are posted together whenever the details open without a route to draw, or when
     * fetching the route fails.
     */
    private val loadEvent by lazy { EventLiveData<ViewCommand.DismissAll>() }
    private val refreshEvent by lazy { EventLiveData<ViewCommand.DismissAll>() }

    /**
     * Each observe method below only hands out one private event field. The field's meaning comes
     * from the methods that post to it; for example, loadEvent is posted by fetchWalkLocations and
     * refreshDetails.
     */
    override fun observeWalkStatus(): LiveData<ViewCommand.DismissAll> {
        return loadEvent
    }

    override fun observeRoute(): LiveData<ViewCommand.ShowPopupCommand> {
        return popupEvent
    }

    override fun observeSaved(): LiveData<ViewCommand.ResIdCommand> {
        return uploadProgressVisibility
    }

    override fun observeDeleted(): LiveData<ViewCommand.ResIdCommand> {
        return detailsVisibility
    }

    override fun observeNavigation(): LiveData<ViewCommand.ResIdCommand> {
        return uploadVisibility
    }

    /**
     * Receives the full row list each time the list is rebuilt, not just the rows that changed.
     */
    override fun getPlaybackStates(): LiveData<List<ListItem>> {
        return walkItemsEvent
    }

    override fun observeEmpty(): LiveData<ViewCommand.ResIdCommand> {
        return emptyStateVisibility
    }

    override fun observeState(): LiveData<ViewCommand.ShowOnboarding> {
        return closeEvent
    }

    override fun observeDialog(): LiveData<ViewCommand.SetProgressCommand> {
        return toolbarIconEvent
    }

    override fun observeToast(): LiveData<ViewCommand.DismissAll> {
        return refreshEvent
    }

    override fun observeError(): LiveData<ViewCommand.ResIdCommand> {
        return noteSaveVisibility
    }

    override fun observeDiary(): LiveData<ViewCommand.ViewIdRef> {
        return menuEvent
    }

    override fun observeLoading(): LiveData<ViewCommand.CloseScreen> {
        return openScreenEvent
    }

    override fun onSaveNotesClicked() {
        saveWalkNotes()
    }

    /**
     * Uses the pet name of the uploaded walk, then that of the local walk, and an empty name when
     * neither is selected. The confirm choice comes back through onInfoActionSelected with
     * DELETE_WALK.
     */
    private fun showDeleteWalkPopup() {
        logEvent("DETAILS_DELETE_WALK_CLICKED", "WALK")
        val petName = selectedWalk.value?.pet?.name ?: selectedUnUploadedWalk.value?.petName ?: ""
        val arguments = listOf(petName)
        val data = ActionPopupData(
            titleTextId = R.string.WALK_WALK_DETAILS_DELETE_TITLE,
            messageTextId = R.string.WALK_WALK_DETAILS_DELETE_BODY,
            confirmButtonTextId = R.string.COMMON_DELETE_WALK,
            cancelButtonTextId = R.string.COMMON_CANCEL,
            type = PendingAction.DELETE_WALK,
            arguments = arguments
        )
        popupEvent.postValue(ViewCommand.ShowPopupCommand(data))
    }

    /**
     * Removes the last local walk with this id in place. The rows are rebuilt from both lists only
     * when server walks are loaded; while walks is null the screen is not updated.
     */
    private fun removeUnUploadedWalk(walkId: String) {
        val unUploadedWalks = unUploadedWalks.value
        if (unUploadedWalks != null) {
            unUploadedWalks.findLast { it.id == walkId }?.let { unUploadedWalks.remove(it) }
            walks.value?.let { walks ->
                walkItems.value?.clear()
                walkItems.value = buildWalkItems(walks)
                walkItems.value?.let { walkItemsEvent.postValue(it) }
            }
        }
    }

    /**
     * Replaces walks with a mutable copy of the first page so applyNextPage can append to it. An
     * empty first page, for example a pet with no server walks, also shows the empty state.
     */
    private fun applyFirstPage(
        result: ApiResult.Success<ListOfDtos<AltaFenDto>>,
        items: MutableList<ListItem>
    ) {
        walks.postValue(result.data.data.toMutableList())
        walkItems.postValue(items)
        if (result.data.data.isEmpty()) {
            emptyStateVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
        }
        walkItemsEvent.postValue(items)
    }

    private fun applyNextPage(
        result: ApiResult.Success<ListOfDtos<AltaFenDto>>,
        items: MutableList<ListItem>
    ) {
        // The rows are rebuilt from the whole walk list rather than from the new page, so if one
        // date is split across pages 0 and 1, all of its walks end up under one header. On an
        // empty page isLoadingMore stays true, and clearSelection fetches nothing anyway because
        // canLoadMore is false.
        val currentWalks = walks.value
        val currentItems = walkItems.value
        val newEntries = result.data.data
        // An empty page switches canLoadMore off until the next refresh, so showTab() asks for no
        // further pages.
        if (newEntries.isNullOrEmpty()) {
            canLoadMore.postValue(false)
        } else {
            // Appends to the existing walks in place, rebuilds the items from all of them and posts
            // the same instances again.
            currentWalks?.addAll(newEntries)
            currentItems?.clear()
            currentWalks?.let { currentItems?.addAll(buildWalkItems(it)) }
            walks.postValue(currentWalks)
            walkItems.postValue(currentItems)
            isLoadingMore.postValue(false)
            walkItemsEvent.postValue(currentItems)
        }
    }

    /**
     * Local walks come first, under their own header. Each date gets one header, and dates appear
     * in the order they first occur in diaryList. The inner loop gathers every walk of that date,
     * even walks that are not next to each other. For example, dates A, B, A give header A (count
     * 2), two walks, header B (count 1), one walk. A later walk of an already-listed date is
     * skipped, as long as the header's id matches the date text it was built with.
     */
    private fun buildWalkItems(diaryList: List<AltaFenDto>): MutableList<ListItem> {
        val items = ArrayList<ListItem>()
        val unUploadedWalks: MutableList<WalkLocalDto>? = unUploadedWalks.value
        if (unUploadedWalks != null && unUploadedWalks.isNotEmpty()) {
            val title = application.applicationContext.getString(R.string.WALK_DIARY_SECTION_WALKS_TO_UPLOAD_TITLE)
            items.add(SectionHeader("", title))
            unUploadedWalks.forEach { walk -> items.add(walk.toWalkSummary(walksDataFormatter)) }
        }

        // One section per date, headed by the number of walks on that date
        diaryList.forEach { walk ->
            val walkDate = TimeFormatter.getRelativeDate(application.applicationContext, walk.startDate)
            val existingSection = items.findLast { it.id == walkDate }
            if (existingSection == null) {
                // The count recomputes the relative date of every walk for each new date, so
                // building the rows is quadratic in the number of walks.
                val sectionTitle = application.getString(R.string.WALK_DIARY_SECTION_TITLE, walkDate, diaryList.count { TimeFormatter.getRelativeDate(application.applicationContext, it.startDate) == walkDate })
                val sectionHeader = SectionHeader(walkDate, sectionTitle)
                items.add(sectionHeader)

                diaryList.forEach { b ->
                    val bDate = TimeFormatter.getRelativeDate(application.applicationContext, b.startDate)
                    if (bDate == sectionHeader.sectionDate) {
                        items.add(WalkSummary(b, walksDataFormatter))
                    }
                }
            }
        }
        return items
    }

    /**
     * Shares straight away when the walk already has a map image. Otherwise it shows loading and
     * requests a snapshot; onSnapshotUploaded then stores the image through updateMapImage.
     */
    private fun shareWalk() {
        logEvent("DETAILS_SHARE_WALK_CLICKED", "WALK")
        val details = selectedWalk.value
        if (details != null && details.mapImageUrl != null) {
            navigate(FragmentCommand.ShareWalk(details))
        } else {
            showLoading()
            requestSnapshot()
        }
    }

    /**
     * Captures the selected walk before launching. After the server accepts the URL, the returned
     * URL is copied onto that walk, onto the matching entry in walks and onto the matching
     * WalkSummary row. These are in-place changes with nothing reposted.
     */
    private fun updateMapImage(mapImageUrl: String) {
        val walk = selectedWalk.value
        walk?.let {
            CoroutineScope(getScope() + Dispatchers.IO).launch {
                showLoading()
                val result = walkRepository.updateWalkValue(walk.id, UpdateStringValueDto(mapImageUrl))
                hideLoading()
                when (result) {
                    is ApiResult.Success -> {
                        walk.mapImageUrl = result.data.mapImageUrl
                        walks.value?.findLast { it.id == result.data.id }?.mapImageUrl = result.data.mapImageUrl
                        walkItems.value?.findLast { (it as? WalkSummary)?.walkId == result.data.id }?.let {
                            if (it is WalkSummary) {
                                it.mapImageUrl = result.data.mapImageUrl
                            }
                        }
                    }
                    is ApiResult.Failure -> showError(result)
                }
            }
        }
    }

    /**
     * Stores the pet whose walks are shown. It must be set before loadData or showProgress can
     * load anything.
     */
    override fun showMessage(newPetId: String) {
        petId.value = newPetId
    }

    /**
     * Handles the confirm button of the popups. The discard popup labels its confirm button
     * COMMON_KEEP, so confirming there saves the notes.
     */
    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        when (extraData.actionType) {
            PendingAction.DISCARD_WALK_CHANGES -> saveWalkNotes()
            PendingAction.DELETE_WALK -> {
                selectedWalk.value?.id?.let { removeWalk(it) }
                selectedUnUploadedWalk.value?.let {
                    // The local walk is deleted from storage in the background. The list and the
                    // details close right away without waiting for that.
                    CoroutineScope(getScope() + Dispatchers.IO).launch {
                        walkRepository.removeWalkFromLocalStorage(it)
                    }
                    removeUnUploadedWalk(it.id)
                    finishView()
                }
            }
            else -> {}
        }
    }

    /**
     * The save button appears only for uploaded walks. It shows when the note is non-blank and
     * differs from the stored notes, for example "new" against "old", and hides otherwise.
     */
    override fun setNoteText(newNoteText: String) {
        super.setNoteText(newNoteText)
        if (selectedWalk.value != null) {
            noteSaveVisibility.postValue(ViewCommand.ResIdCommand(if (hasUnsavedNotes()) View.VISIBLE else View.GONE))
        }
    }

    /**
     * Also requests a snapshot when no uploaded walk is selected, because a null selection makes
     * the map image URL null.
     */
    override fun hideProgress() {
        if (selectedWalk.value?.mapImageUrl == null) {
            showLoading()
            requestSnapshot()
        }
    }

    /**
     * For an uploaded walk, this fetches the route from the server and fills the note text. For a
     * local walk, it shows the details panel and reads the locations from storage. A route is
     * drawn only with at least two points; with 0 or 1 the two dismiss events are posted instead.
     */
    override fun refreshDetails() {
        super.refreshDetails()
        reportScreen(AnalyticsScreen.WALK_DIARY_DETAILS)
        screenState.value = 1
        selectedWalk.value?.let { value ->
            fetchWalkLocations(value.id)
            value.notes?.let { noteText.postValue(it) }
        }
        selectedUnUploadedWalk.value?.let { unUploadedWalk ->
            detailsVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            viewModelScope.launch {
                fetchLocalWalkLocations(unUploadedWalk.id)
                val size = walkLocations.value?.locations?.size ?: 0
                if (size > 1) {
                    loadRoute()
                } else {
                    loadEvent.postValue(ViewCommand.DismissAll)
                    refreshEvent.postValue(ViewCommand.DismissAll)
                }
            }
        }
    }

    /**
     * Outside the details it just closes. In the details, unsaved notes first raise the discard
     * popup, whose answer arrives in onInfoActionSelected or onInfoActionDismissed.
     */
    override fun onLeftClicked() {
        if (screenState.value != 1) {
            finishView()
        } else if (hasUnsavedNotes()) {
            val data = ActionPopupData(
                titleTextId = R.string.DISCARD_CHANGES,
                messageTextId = R.string.DISCARD_CHANGED_DESC,
                confirmButtonTextId = R.string.COMMON_KEEP,
                cancelButtonTextId = R.string.COMMON_DISCARD,
                type = PendingAction.DISCARD_WALK_CHANGES
            )
            popupEvent.postValue(ViewCommand.ShowPopupCommand(data))
        } else {
            finishView()
        }
    }

    /**
     * The resets are posted, so selectedWalk.value and screenState.value still hold the old values
     * until the main thread handles the posts.
     */
    fun finishView() {
        navigateBack()
        selectedWalk.postValue(null)
        selectedUnUploadedWalk.postValue(null)
        screenState.postValue(0)
        closeEvent.postValue(ViewCommand.ShowOnboarding)
    }

    /**
     * Searches both lists for the id and assigns with value, which updates the selection at once.
     * The toolbar then shows the more-options icon for the menu that onRightClicked picks.
     */
    override fun onEntryClicked(walkId: String) {
        screenState.value = 1
        walks.value?.findLast { it.id == walkId }?.let { selectedWalk.value = it }
        unUploadedWalks.value?.findLast { it.id == walkId }?.let { selectedUnUploadedWalk.value = it }
        toolbarIconEvent.postValue(ViewCommand.SetProgressCommand(R.drawable.ic_more_vert))
        navigate(FragmentCommand.Default)
    }

    /**
     * Loads the next page only when no page is loading and the last page was not empty. The
     * isLoadingMore flag keeps repeated calls from requesting the same page twice. For example,
     * from page 2 it asks for page 3, and if that fails fetchWalks sets the page back to 2.
     */
    override fun clearSelection() {
        if (isLoadingMore.value == false && canLoadMore.value == true) {
            isLoadingMore.value = true
            val currentPet = petId.value ?: return
            currentPage.value?.let { page ->
                val nextPage = page + 1
                currentPage.value = nextPage
                fetchWalks(currentPet, nextPage)
            }
        }
    }

    /**
     * The tab ids are the items of the walk details menu, and any other id is ignored.
     */
    override fun showTab(tab: Int) {
        if (tab == R.id.deleteWalk) {
            showDeleteWalkPopup()
        } else if (tab == R.id.shareWalk) {
            shareWalk()
        }
    }

    /**
     * Uploads the open local walk. With two or more locations the upload needs the map snapshot:
     * if the snapshot exists and an upload dto can be built, it uploads and returns; otherwise it
     * requests a snapshot first. With 0 or 1 location, for example a walk with a single point, it
     * uploads with no snapshot and no locations.
     */
    override fun refresh() {
        logEvent("DETAILS_UPLOAD_CLICKED", "WALK")
        uploadVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
        uploadProgressVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
        val locationCount = walkLocations.value?.locations?.size ?: 0
        if (locationCount > 1) {
            val snapshot = snapshotUrl.value
            if (snapshot != null) {
                // The result is non-null only when a local walk is selected, its locations are
                // loaded and buildWalkUploadDto returns a dto.
                val uploadJob = selectedUnUploadedWalk.value?.let { unUploadedWalk ->
                    walkLocations.value?.locations?.let { locations ->
                        val walkUploadDto = buildWalkUploadDto(snapshot, unUploadedWalk, locations)
                        if (walkUploadDto != null) {
                            uploadWalk(walkUploadDto)
                        } else {
                            null
                        }
                    }
                }
                if (uploadJob != null) {
                    return
                }
            }
            // No map snapshot to upload with the walk yet, so one is requested first
            requestSnapshot()
        } else {
            selectedUnUploadedWalk.value?.let { unUploadedWalk ->
                buildWalkUploadDto(null, unUploadedWalk, emptyList())?.let {
                    uploadWalk(it)
                }
            }
        }
    }

    /**
     * Opens the list state. Rows built here use only the local walks already held, because
     * loadUnUploadedWalks posts its result later. Walks already loaded are reused without a new
     * request; otherwise the first page is fetched for the current pet.
     */
    override fun loadData() {
        super.onViewReady()
        loadUnUploadedWalks()
        reportScreen(AnalyticsScreen.WALK_DIARY_LIST)
        screenState.value = 0
        openScreenEvent.postValue(ViewCommand.CloseScreen)
        walks.value?.let { value ->
            if (walkItems.value == null) {
                walkItems.value = buildWalkItems(value)
            }
            walkItems.value?.let { items ->
                walkItemsEvent.postValue(items)
            }
        } ?: run {
            petId.value?.let { fetchWalks(it) }
        }
    }

    /**
     * Prefers the uploaded walk and falls back to the local one. It is null when nothing is
     * selected.
     */
    override val altaFen: WalkSummary? get() {
        val summary: WalkSummary? = selectedWalk.value?.let {
            WalkSummary(it, walksDataFormatter)
        } ?: run {
            selectedUnUploadedWalk.value?.toWalkSummary(walksDataFormatter)
        }
        return summary
    }

    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
        if (extraData.actionType == PendingAction.DISCARD_WALK_CHANGES) {
            finishView()
        }
    }

    /**
     * An uploaded walk is used only once its locations are loaded. Until then, the local walk's
     * summary is used with whatever locations are present, or none. The result is an empty list
     * when nothing usable is selected.
     */
    override val routePoints: List<Point> get() {
        val points = ArrayList<Point>()
        val locations = walkLocations.value?.locations
        val summary = if (locations != null && selectedWalk.value != null) {
            val details = selectedWalk.value ?: return points
            val altaFen = WalkSummary(details, walksDataFormatter)
            altaFen.updatePoints(locations)
            altaFen
        } else {
            val value = selectedUnUploadedWalk.value?.toWalkSummary(walksDataFormatter)
            value?.updatePoints(walkLocations.value?.locations ?: emptyList())

            value
        }
        val summaryPoints = summary?.walkPoints ?: emptyList()
        points.addAll(summaryPoints)
        return points
    }

    /**
     * Only uploaded walks store the snapshot as their map image here; for a local walk nothing
     * happens.
     */
    override fun onSnapshotUploaded(snapshotId: String) {
        if (selectedWalk.value != null) {
            updateMapImage(snapshotId)
        }
    }

    /**
     * Restores the upload button and hides the upload progress after a failed upload.
     */
    override fun showUploadErrorPopup() {
        super.showUploadErrorPopup()
        uploadVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
        uploadProgressVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
    }

    /**
     * Drops the local copy from the list and from storage. It then adds the server walk and sorts
     * newest first, because compareValues gets j before i. For example, start dates 10 and 12 end
     * up ordered 12, 10. Nothing is added while walks is null, and the row event is posted only if
     * rows were built before.
     */
    override fun onWalkUploaded(altaFenDto: AltaFenDto) {
        selectedUnUploadedWalk.value?.let {
            unUploadedWalks.value?.remove(it)
            CoroutineScope(getScope() + Dispatchers.IO).launch {
                walkRepository.removeWalkFromLocalStorage(it)
            }
        }

        walks.value?.apply {
            add(altaFenDto)
            if (size > 1) {
                sortWith { i, j -> compareValues(j.startDate, i.startDate) }
            }
            val items = buildWalkItems(this)
            walkItems.postValue(items)
            if (walkItems.value != null) {
                walkItemsEvent.postValue(items)
            }
        }
        finishView()
    }

    /**
     * Reloads from page 0 and hides the empty state. It also clears the paging flags so scrolling
     * can load pages again.
     */
    override fun showProgress() {
        petId.value?.let { pet ->
            currentPage.value = 0
            canLoadMore.value = true
            isLoadingMore.value = false
            emptyStateVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
            fetchWalks(pet)
        }
    }

    /**
     * Only the details state shows a menu. If both selections are set, the upload menu wins
     * because it is assigned last.
     */
    override fun onRightClicked() {
        val currentScreen = screenState.value
        if (currentScreen != null && currentScreen == 1) {
            var commandId: ViewCommand.ViewIdRef? = null
            if (selectedWalk.value != null) {
                commandId = ViewCommand.ViewIdRef(R.menu.walk_details_menu)
            }
            if (selectedUnUploadedWalk.value != null) {
                commandId = ViewCommand.ViewIdRef(R.menu.walk_upload_menu)
            }
            commandId?.let { menuEvent.postValue(it) }
        }
    }

    /**
     * Suspends until the locations have been read from storage. It wraps each stored location in a
     * LocationDetailsDto, then posts the result with the walk id.
     */
    private suspend fun fetchLocalWalkLocations(walkId: String) {
        withContext(Dispatchers.IO) {
            val localLocations = walkRepository.getLocalLocations(walkId)
            val dtos = localLocations.map { LocationDetailsDto(it) }
            walkLocations.postValue(WalkLocationsDto(dtos, walkId))
        }
    }

    /**
     * Hides loading before handling the result. On failure both dismiss events are posted as well
     * as the error, so the details never wait for a route.
     */
    private fun fetchWalkLocations(id: String): Job {
        return CoroutineScope(getScope() + Dispatchers.IO).launch {
            showLoading()
            val result = walkRepository.getLocationsForWalk(id)
            hideLoading()
            when (result) {
                is ApiResult.Success -> {
                    walkLocations.postValue(result.data)
                    if (result.data.locations.size > 1) {
                        loadRoute()
                    } else {
                        loadEvent.postValue(ViewCommand.DismissAll)
                        refreshEvent.postValue(ViewCommand.DismissAll)
                    }
                }
                is ApiResult.Failure -> {
                    loadEvent.postValue(ViewCommand.DismissAll)
                    refreshEvent.postValue(ViewCommand.DismissAll)
                    showError(result)
                }
            }
        }
    }

    /**
     * Page 0 shows the spinner and replaces the list through applyFirstPage. Later pages append
     * silently through applyNextPage. The rows are built on the IO thread, reading unUploadedWalks
     * at that moment.
     */
    private fun fetchWalks(petId: String, page: Int = 0, limit: Int = 30): Job {
        return CoroutineScope(getScope() + Dispatchers.IO).launch {
            if (page == 0) showLoading()
            val result = walkRepository.getWalksForPet(petId, page, limit)
            if (page == 0) hideLoading()
            when (result) {
                is ApiResult.Success -> {
                    val items = buildWalkItems(result.data.data)
                    if (page == 0) applyFirstPage(result, items) else applyNextPage(result, items)
                }
                is ApiResult.Failure -> {
                    if (page != 0) {
                        currentPage.postValue(page - 1)
                        isLoadingMore.postValue(false)
                    }
                    showError(result)
                }
            }
        }
    }

    /**
     * Reads petId on the IO thread and posts the stored walks. It does not rebuild the rows
     * itself.
     */
    private fun loadUnUploadedWalks(): Job {
        return CoroutineScope(getScope() + Dispatchers.IO).launch {
            petId.value?.let {
                val pendingWalks = walkRepository.getLocalWalksForPet(it)
                unUploadedWalks.postValue(pendingWalks.toMutableList())
            }
        }
    }

    /**
     * Blank text never counts as a change. For example, stored notes "a" with text "a" gives
     * false, text "b" gives true, and text "" gives false.
     */
    private fun hasUnsavedNotes(): Boolean {
        return !noteText.value.isNullOrBlank() && noteText.value != selectedWalk.value?.notes
    }

    /**
     * Calls syncWalk on the server for this id. On success it clears the walk's local locations,
     * removes it from walks and posts rebuilt rows to walkItems before closing the details.
     * Removing the last walk shows the empty state.
     */
    private fun removeWalk(walkId: String): Job {
        return CoroutineScope(getScope() + Dispatchers.IO).launch {
            showLoading()
            val result = walkRepository.syncWalk(walkId)
            hideLoading()
            when (result) {
                is ApiResult.Success -> {
                    walkRepository.clearLocalLocations(walkId)
                    walks.value?.let { current ->
                        current.findLast { it.id == walkId }?.let { walks.value?.remove(it) }
                        walkItems.postValue(buildWalkItems(current))
                        finishView()
                        if (walks.value.isNullOrEmpty()) {
                            emptyStateVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
                        }
                    }
                }
                is ApiResult.Failure -> showError(result)
            }
        }
    }

    /**
     * Works only for uploaded walks. It returns before showing loading when nothing is selected or
     * the note text is null. On success the notes are copied onto the entry in walks and the
     * details close.
     */
    private fun saveWalkNotes(): Job {
        return CoroutineScope(getScope() + Dispatchers.IO).launch {
            val walkId = selectedWalk.value?.id ?: return@launch
            val notes = noteText.value ?: return@launch
            showLoading()
            val noteText = walkRepository.patchWalkValue(walkId, UpdateStringValueDto(notes))
            hideLoading()
            when (noteText) {
                is ApiResult.Success -> {
                    walks.value?.findLast { it.id == walkId }?.let {
                        it.notes = notes
                    }
                    finishView()
                }
                is ApiResult.Failure -> showError(noteText)
            }

        }
    }
}
