/*
 * Drives a screen that shows one found-pet report: it loads the report by id from PetRepository,
 * caches it in reportData, and turns it into one-shot EventLiveData commands that the view reads
 * through the observe methods. The view must call setPetField with the report id first and then
 * setMapCoordinates with the map size. The second call either re-renders the cached report or
 * fetches it from the network. Rendering fans out to helpers that pick string, drawable and
 * visibility values by PetStatus and request a Mapbox snapshot of the found location. User actions
 * navigate elsewhere, post EventBus requests, or call the repository to mark the pet safe or close
 * the report.
 */
package com.bralator.melmeno.missing_pet.unlost_report

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ApiResult
import app.core.EventLiveData
import app.dialog.PendingAction
import app.location2.TimeFormatter
import app.pet.data.PetRepository
import app.petstate.PetLookupRequest
import app.petstate.PetRemovalRequest
import app.petstate.PetStatus
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.snapshotter.MapSnapshot
import com.mapbox.mapboxsdk.snapshotter.MapSnapshotter
import com.bralator.common.models.SmallPet
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.missing_pet.unlost_report.data.UnLostReportDto
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.social.dto.LocationDto
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import melmeno.unlostpetreport.UnRalbeViaReportView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Implements UnRalbeViaReportView. The application supplies the map style string and the context
 * for the snapshotter, and eventBus carries PetLookupRequest and PetRemovalRequest objects out of
 * this view model.
 */
class UnRalbeViaReportViewModelImpl(
    private val application: MelmenoApplication,
    private val petRepository: PetRepository,
    private val eventBus: EventBus
) : BaseViewModel(), UnRalbeViaReportView {

    /**
     * Each command stream is created lazily on first access, either by a helper that posts to it
     * or by the view subscribing through its observe method.
     */
    private val ownerTitleCommands by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val statusColorCommands by lazy { EventLiveData<ViewCommand.SetProgressCommand>() }
    private val statusLabelCommands by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val actionVisibilityCommands by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val petImageCommands by lazy { EventLiveData<ViewCommand.ImageLoadCommand>() }
    private val petNameCommands by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }
    private val foundDateCommands by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }
    private val snapshotBitmaps by lazy { EventLiveData<Bitmap>() }
    private val locationNameCommands by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }
    private val contactButtonCommands by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val bannerTitleCommands by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val bannerDescriptionCommands by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val actionButtonCommands by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val lppButtonCommands by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val safeVisibilityCommands by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val rsvpVisibilityCommands by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val closeVisibilityCommands by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val progressVisibilityCommands by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val popupCommands by lazy { EventLiveData<ViewCommand.ShowPopupCommand>() }
    private val loadingCommands by lazy { EventLiveData<ViewCommand.ScrollToTop>() }
    private val dialogCommands by lazy { EventLiveData<ViewCommand.HideKeyboard>() }

    /**
     * Created on the first snapshot request with the map size known at that moment. Later requests
     * reuse it and only move the camera, so the bitmap keeps its first size. It is cancelled and
     * dropped in onCleared.
     */
    private var snapshotter: MapSnapshotter? = null
    /**
     * Map view size, set by setMapCoordinates. While either value is null, showLocationSnapshot
     * does nothing.
     */
    private val mapWidth = MutableLiveData<Int>()
    private val mapHeight = MutableLiveData<Int>()
    /**
     * When this is true, showDatePicker returns at once; when it is null or false, showDatePicker
     * may navigate.
     */
    private val reportSent = MutableLiveData<Boolean?>()
    private val reportIdLiveData = MutableLiveData<String>()
    /**
     * Report from the last successful fetch. When it is set, a later setMapCoordinates call
     * re-renders it instead of sending another request.
     */
    private val reportData = MutableLiveData<UnLostReportDto>()

    override fun closeScreen() {
        navigateBack()
    }

    override fun showProgress() {
        // If the cached report has a lostPostId, this opens that post. Otherwise a NEW, SEEN or
        // CLOSED report opens the pet's details once the pet has been loaded locally.
        val currentLostPostProgressStatus = reportData.value

        if (currentLostPostProgressStatus?.lostPostId != null) {
            navigate(FragmentCommand.RalbeViaPostTarget(currentLostPostProgressStatus.lostPostId!!))
            navigateBack()
        } else
            when (reportData.value?.status) {
                PetStatus.NEW, PetStatus.SEEN, PetStatus.CLOSED -> {
                    // Returns without navigating if the report has no pet id. The navigation runs
                    // later inside the callback, and never runs if the pet is not found locally.
                    val petId = reportData.value?.pet?.id ?: return
                    getPetDetailsForId(petId) { fullPetData ->
                        navigate(FragmentCommand.PetDetailsTarget(fullPetData))
                        navigateBack()
                    }
                }
                PetStatus.LPP_CREATED -> {
                    navigate(FragmentCommand.RalbeViaPostTarget(currentLostPostProgressStatus?.lostPostId ?: return))
                    navigateBack()
                }
                else -> return
            }
    }

    override fun onLeftClicked() {
        // Only a NEW report asks for confirmation first. Every other status, and the case with no
        // report loaded yet, just goes back.
        when (reportData.value?.status) {
            PetStatus.NEW -> showClosePopup()
            else -> navigateBack()
        }
    }

    override fun setMapCoordinates(width: Int, height: Int) {
        // The size is stored before rendering because showLocationSnapshot returns early while
        // either dimension is null. A cached report is rendered and the method returns. Otherwise
        // the id from setPetField is fetched, and nothing happens if no id was set.
        super.onViewReady()
        mapWidth.value = width
        mapHeight.value = height
        reportData.value?.let { report ->
            renderReport(report)
            return
        }
        reportIdLiveData.value?.let { reportId ->
            fetchReportData(reportId)
        }
    }

    override fun setPetField(reportId: String, sent: Boolean?) {
        // Must run before setMapCoordinates, which reads this id to start the fetch.
        reportIdLiveData.value = reportId
        reportSent.value = sent
    }

    override fun showDatePicker() {
        if (reportSent.value == true) return
        // Needs a loaded report with a pet. The report id and the location timestamp may be null
        // and are passed on as they are.
        reportData.value?.pet?.let { petBrief ->
            val reportIdValue = reportData.value?.id
            val petDateTime = reportData.value?.location?.details?.ts
            navigate(FragmentCommand.RalbeViaFoundTarget(reportIdValue, petBrief.name, petBrief.id, petDateTime))
        }
    }

    override fun onBackPressed() {
        // Does nothing until a report with a contact has been loaded.
        val contact = reportData.value?.contact ?: return
        navigate(FragmentCommand.ContactTarget(contact = contact))
    }

    override fun onRightClicked() {
        navigate(FragmentCommand.BeaconTimeoutAction(6912297685019))
    }

    override fun clearForm() {
        // Returns without a request when no report is loaded or its pet has no name. The pet id
        // may be null and is passed on.
        val reportData = reportData.value ?: return
        markPetAsSafe(reportData.id, reportData.pet?.name ?: return, reportData.pet?.id)
    }

    override fun onInfoActionDismissed(extraData: InfoActionExtraData) = Unit

    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        // closeReport only launches a coroutine, so the removal request and navigateBack run
        // before the server answers. A PetRemovalRequest is posted only when the report has a pet
        // id.
        val reportId = reportIdLiveData.value ?: return
        closeReport(reportId)
        reportData.value?.pet?.id?.let(::PetRemovalRequest)?.also(eventBus::post)
        navigateBack()
    }

    /**
     * Returns the popup data and also posts it. The pet name is the only format argument, with
     * "your pet" used when the name is unknown.
     */
    private fun showClosePopup() = ActionPopupData(
        R.string.COMMON_ARE_YOU_SURE,
        R.string.FOUND_PET_REPORT_POP_UP_CLOSE_REPORT_DESCRIPTION,
        R.string.FOUND_PET_REPORT_POP_UP_CLOSE_REPORT_BUTTON,
        R.string.COMMON_CANCEL,
        PendingAction.CLOSE_FOUND_PET_REPORT,
        listOf(reportData.value?.pet?.name ?: "your pet")
    ).also { popup -> popupCommands.postValue(ViewCommand.ShowPopupCommand(popup)) }

    /**
     * Each helper posts its own commands. A report with a null pet still updates the status,
     * location, banners and buttons, using the fallback names "your pet" and "someone".
     */
    private fun renderReport(dto: UnLostReportDto) {
        val status = dto.status
        showOwnerTitle(dto.pet?.name ?: "your pet")
        showStatusLabel(status, dto.user?.name ?: "someone", dto.pet?.name ?: "your pet")
        showPetFoundBanner(dto.pet, dto.location.details.ts)
        showLocation(dto.location)
        showBannerTexts(status, dto.pet?.name ?: "your pet")
        updateActionButtons(status, dto.pet?.name ?: "your pet", lostPostPresent = dto.lostPostId != null)
    }

    /* -------------------------------------------------------------
       helpers
       ------------------------------------------------------------- */

    private fun updateActionButtons(
        status: PetStatus,
        petName: String,
        lostPostPresent: Boolean
    ) {
        // Worked cases. PET_SAFE hides the safe, rsvp and lpp buttons and posts no action text.
        // SEEN without a lost post shows all three buttons with the UNLOST_PET_REPORT_LOST text.
        // SEEN with a lost post hides the lpp button and uses the SEE_LPP text. LPP_CREATED hides
        // the lpp button, keeps the safe and rsvp buttons, and uses the SEE_LPP text.
        val showSafe      = if (status == PetStatus.PET_SAFE) View.GONE else View.VISIBLE
        val showRsvp      = if (status == PetStatus.PET_SAFE) View.GONE else View.VISIBLE
        val lppBtnVisible = if (lostPostPresent) View.GONE else {
            when (status) {
                PetStatus.NEW,
                PetStatus.SEEN,
                PetStatus.CLOSED -> View.VISIBLE
                else              -> View.GONE
            }
        }

        // button text
        val actionBtnRes = when (status) {
            PetStatus.NEW,
            PetStatus.SEEN,
            PetStatus.CLOSED -> if (!lostPostPresent) R.string.FOUND_PET_REPORT_UNLOST_PET_REPORT_LOST_BUTTON else R.string.FOUND_PET_REPORT_SEE_LPP_BUTTON
            PetStatus.LPP_CREATED -> R.string.FOUND_PET_REPORT_SEE_LPP_BUTTON
            else -> null
        }

        // apply
        lppButtonCommands.postValue(ViewCommand.ResIdCommand(lppBtnVisible))
        safeVisibilityCommands.postValue(ViewCommand.ResIdCommand(showSafe))
        rsvpVisibilityCommands.postValue(ViewCommand.ResIdCommand(showRsvp))
        // An action text command is sent only for NEW, SEEN, CLOSED and LPP_CREATED. Other
        // statuses send nothing on this stream.
        actionBtnRes?.let { actionButtonCommands.postValue(
            ViewCommand.ShowListCommand(it, listOf(petName))) }

        // contact button label
        contactButtonCommands.postValue(ViewCommand.ShowListCommand(R.string.CONTACT_BUTTON))
    }

    private fun showBannerTexts(status: PetStatus, petName: String) {
        // Only LPP_CREATED changes the title. The description has a third variant for PET_SAFE,
        // and every description takes the pet name as its argument.
        bannerTitleCommands.postValue(when (status) {
            PetStatus.LPP_CREATED -> R.string.FOUND_PET_REPORT_LOST_PET_BANNER_TITLE
            else -> R.string.FOUND_PET_REPORT_UNLOST_PET_BANNER_TITLE
        }.let { ViewCommand.ShowListCommand(it) })

        bannerDescriptionCommands.postValue(when (status) {
            PetStatus.LPP_CREATED ->
                ViewCommand.ShowListCommand(
                    R.string.FOUND_PET_REPORT_LOST_PET_BANNER_DESCRIPTION,
                    listOf(petName)
                )
            PetStatus.PET_SAFE ->
                ViewCommand.ShowListCommand(
                    R.string.FOUND_PET_REPORT_REACTED_ON_REPORT_UNLOST_PET_BANNER_DESCRIPTION,
                    listOf(petName)
                )
            else ->
                ViewCommand.ShowListCommand(
                    R.string.FOUND_PET_REPORT_UNLOST_PET_BANNER_DESCRIPTION,
                    listOf(petName)
                )
        })
    }

    private fun showLocation(location: LocationDto) {
        // The snapshot is requested before the location name is posted. Both come from the same
        // location.
        showLocationSnapshot(location.details)
        locationNameCommands.postValue(ViewCommand.ShowTextCommand(location.name))
    }

    /* -------------------------------------------------------------
       map
       ------------------------------------------------------------- */

    private fun showLocationSnapshot(location: LocationDetailsDto) {
        val width = mapWidth.value
        val height = mapHeight.value
        val position = LatLng(location.latitude, location.longitude)

        // Without a known map size, no loading indicator is shown and no snapshot is requested.
        if (width == null || height == null)
            return

        // Loading stays shown until onSnapshotReady runs.
        showLoading()
        val cameraPosition = CameraPosition.Builder()
            .target(position)
            .zoom(17.0)
            .build()

        when (snapshotter) {
            null -> {
                val options = MapSnapshotter.Options(width, height)
                    .withCameraPosition(cameraPosition)
                    .withStyle(application.getString(R.string.mapbox_style_url))
                snapshotter = MapSnapshotter(application.applicationContext, options)
            }
            else -> {
                snapshotter?.setCameraPosition(cameraPosition)
            }
        }
        // For a reused snapshotter the camera was just moved, so the new location is drawn with
        // the size given at creation.
        snapshotter?.start(::onSnapshotReady)
    }

    private fun onSnapshotReady(snapshot: MapSnapshot) {
        hideLoading()
        snapshotBitmaps.postValue(snapshot.bitmap)
    }

    override fun onCleared() {
        // Cancels any snapshot in progress and drops the reference before the base class is
        // cleared.
        snapshotter?.cancel()
        snapshotter = null
        super.onCleared()
    }

    /* -------------------------------------------------------------
       data & status banner
       ------------------------------------------------------------- */

    private fun showPetFoundBanner(petBrief: SmallPet?, foundAt: Long) {
        // Without a pet nothing here is posted, not even the found date.
        petBrief ?: return
        // photo (optional)
        petBrief.imageUrl?.let { url ->
            petImageCommands.postValue(ViewCommand.ImageLoadCommand(url))
        }
        // The name is wrapped in bold tags inside a plain text command.
        petNameCommands.postValue(ViewCommand.ShowTextCommand("<b>${petBrief.name}</b> was found"))
        // foundAt is the location timestamp passed by renderReport. The formatted value is sent in
        // its string form.
        val localDate = TimeFormatter.formatIso(foundAt)
        foundDateCommands.postValue(ViewCommand.ShowTextCommand(localDate.toString()))
    }

    private fun showOwnerTitle(ownerName: String) {
        ownerTitleCommands.postValue(ViewCommand.ShowListCommand(
            R.string.UNIDENTIFIED_PET_OWNER_VIEW_TITLE, listOf(ownerName)
        ))
    }

    private fun showStatusLabel(
        status: PetStatus,
        finderName: String,
        petName: String,
    ) {
        // Only LPP_CREATED and PET_SAFE get a label and a background. For any other status neither
        // is posted, but the visibility command still goes out as GONE. The label takes the finder
        // name and then the pet name.
        val labelRes = when (status) {
            PetStatus.LPP_CREATED -> R.string.FOUND_PET_REPORT_MARKED_AS_LOST_LABEL
            PetStatus.PET_SAFE    -> R.string.FOUND_PET_REPORT_MARKED_AS_SAFE_LABEL
            else                  -> null      // nothing to show
        }

        val bgRes = when (status) {
            PetStatus.LPP_CREATED -> R.drawable.red_12dp_radius_shape
            PetStatus.PET_SAFE    -> R.drawable.green_12dp_radius_shape
            else                  -> null
        }

        val visible = status == PetStatus.LPP_CREATED ||
                status == PetStatus.PET_SAFE

        labelRes?.run {
            statusLabelCommands.postValue(
                ViewCommand.ShowListCommand(this, listOf(finderName, petName)))
        }
        bgRes?.run {
            statusColorCommands.postValue(ViewCommand.SetProgressCommand(this))
        }

        actionVisibilityCommands.postValue(ViewCommand.ResIdCommand(
            if (visible) View.VISIBLE else View.GONE
        ))
    }

    /* -------------------------------------------------------------
       network helpers
       ------------------------------------------------------------- */

    private fun markPetAsSafe(reportId: String, petName: String, petId: String?) = viewModelScope.launch {
        // loadingCommands is exposed as observeShowSafeButtonLoading and dialogCommands as
        // observeHideSafeButtonLoading. This pair starts and ends the safe button's loading state
        // on both success and failure.
        loadingCommands.postValue(ViewCommand.ScrollToTop)
        when (val result = petRepository.markUnlostReportAsSafe(reportId)) {
            is ApiResult.Success -> {
                dialogCommands.postValue(ViewCommand.HideKeyboard)
                // petId may be null and is posted as it is.
                eventBus.post(PetLookupRequest(petId))
                navigate(FragmentCommand.PetMarkedSafeTarget(petName))
            }
            is ApiResult.Failure -> {
                dialogCommands.postValue(ViewCommand.HideKeyboard)
                showNetworkError(result)
            }
        }
    }

    private fun closeReport(reportId: String) = viewModelScope.launch {
        when (val result = petRepository.closeReport(reportId)) {
            is ApiResult.Success -> Unit
            is ApiResult.Failure -> {
                showNetworkError(result)
                navigateBack()
            }
        }
    }

    private fun fetchReportData(reportId: String) = viewModelScope.launch {
        // The result is cached before rendering so that later setMapCoordinates calls can reuse
        // it. viewModelScope runs on the main dispatcher, where assigning value directly is
        // allowed.
        showLoading()
        when (val result = petRepository.getUnlostReport(reportId)) {
            is ApiResult.Success -> {
                hideLoading()
                reportData.value = result.data
                renderReport(result.data)
            }
            is ApiResult.Failure -> {
                hideLoading()
                // On failure, the view behind observeErrorVisibility is made visible.
                progressVisibilityCommands.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
                showNetworkError(result)
            }
        }
    }

    private fun getPetDetailsForId(
        petId: String,
        onLoaded: (PetDetailsDto) -> Unit
    ) = viewModelScope.launch(Dispatchers.IO) {
        // Looks only in local storage. The coroutine runs on Dispatchers.IO, so onLoaded is also
        // called on an IO thread, and it is not called at all when the pet is missing.
        val petData = petRepository.getLocalPetById(petId)
        petData?.let(onLoaded)
    }

    override fun observeLostOptionButtonText(): LiveData<ViewCommand.ShowListCommand> = actionButtonCommands

    override fun observeMapSnapshot(): LiveData<Bitmap> = snapshotBitmaps

    override fun observePetImage(): LiveData<ViewCommand.ImageLoadCommand> = petImageCommands

    override fun observeErrorVisibility(): LiveData<ViewCommand.ResIdCommand> = progressVisibilityCommands

    override fun observeContentVisibility(): LiveData<ViewCommand.ResIdCommand> = closeVisibilityCommands

    /**
     * Carries a drawable resource id inside a SetProgressCommand. It is posted only for
     * LPP_CREATED and PET_SAFE.
     */
    override fun observeStatusBannerBackground(): LiveData<ViewCommand.SetProgressCommand> = statusColorCommands

    override fun observeStatusBannerText(): LiveData<ViewCommand.ShowListCommand> = statusLabelCommands

    override fun observeContactButtonText(): LiveData<ViewCommand.ShowListCommand> = contactButtonCommands

    override fun observeToolbarTitle(): LiveData<ViewCommand.ShowListCommand> = ownerTitleCommands

    override fun observeFoundDate(): LiveData<ViewCommand.ShowTextCommand> = foundDateCommands

    /**
     * Fed by showStatusLabel, which posts VISIBLE or GONE on every render.
     */
    override fun observeStatusBannerVisibility(): LiveData<ViewCommand.ResIdCommand> = actionVisibilityCommands

    override fun observeLocationName(): LiveData<ViewCommand.ShowTextCommand> = locationNameCommands

    override fun observeShowSafeButtonLoading(): LiveData<ViewCommand.ScrollToTop> = loadingCommands

    override fun observeBannerTitle(): LiveData<ViewCommand.ShowListCommand> = bannerTitleCommands

    override fun observeSafeButtonVisibility(): LiveData<ViewCommand.ResIdCommand> = safeVisibilityCommands

    override fun observeHideSafeButtonLoading(): LiveData<ViewCommand.HideKeyboard> = dialogCommands

    /**
     * Fed by updateActionButtons. The stream gets GONE whenever a lost post exists or the status
     * is not NEW, SEEN or CLOSED.
     */
    override fun observeLostOptionButtonVisibility(): LiveData<ViewCommand.ResIdCommand> = lppButtonCommands

    override fun observeBannerDescription(): LiveData<ViewCommand.ShowListCommand> = bannerDescriptionCommands

    override fun observePetName(): LiveData<ViewCommand.ShowTextCommand> = petNameCommands

    override fun observePopup(): LiveData<ViewCommand.ShowPopupCommand> = popupCommands

    /**
     * Fed from rsvpVisibilityCommands, which updateActionButtons sets to GONE only for PET_SAFE.
     */
    override fun observeContactButtonVisibility(): LiveData<ViewCommand.ResIdCommand> = rsvpVisibilityCommands
}
