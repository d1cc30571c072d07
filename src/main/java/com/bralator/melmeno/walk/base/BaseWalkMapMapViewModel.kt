/*
 * Holds the shared logic behind a walk map screen: it posts one-shot view commands for the route,
 * the walk summary, the note field and popups, and uploads a map snapshot and then a walk.
 * Subclasses supply routePoints and altaFen and handle the onSnapshotUploaded and onWalkUploaded
 * results. requestSnapshot only posts a target size; the bitmap comes back through
 * onSnapshotObtained, is scaled and uploaded, and its URL goes to the subclass hook.
 * buildWalkUploadDto and uploadWalk then turn a stored walk plus the note text into a request, and
 * either hide the request progress or report a failure.
 */
package com.bralator.melmeno.walk.base

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.mapbox.geojson.Point
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.walk.dto.AltaFenDto
import com.bralator.melmeno.walk.dto.WalkPetActivityDto
import com.bralator.melmeno.walk.dto.WalkUploadDto
import app.core2.InstallIdProvider
import app.dialog.PendingAction
import app.di.provider.ImageRepository
import app.location2.ImageSharer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.provider.BoundsHolder
import app.provider.Dimensions
import app.provider.LayerHolder
import app.provider.SourceHolder
import app.core.ApiResult
import app.core.EventLiveData
import app.core.MapHelper
import app.walk.data.WalkRepository
import app.walk.model.WalkLocalDto
import app.walk.model.WalkSummary
import app.ui2.ScreenCommands

abstract class BaseWalkMapMapViewModel(
    private val application: MelmenoApplication,
    private val imageRepository: ImageRepository,
    private val walkRepository: WalkRepository,
    private val appUuidHolder: InstallIdProvider
) : BaseViewModel(), ScreenCommands {

    /**
     * Written by setNoteText and read by buildWalkUploadDto as the walk notes.
     */
    open val noteText = MutableLiveData<String>()

    open val snapshotUrl = MutableLiveData<String>()

    override val summaryCommand = EventLiveData<ViewCommand.ImageLoadCommand>()

    override val titleCommand = EventLiveData<ViewCommand.ShowTextCommand>()

    override val subtitleCommand = EventLiveData<ViewCommand.ShowTextCommand>()

    override val dateCommand = EventLiveData<ViewCommand.ShowTextCommand>()

    override val startTimeCommand = EventLiveData<ViewCommand.ShowTextCommand>()

    override val durationCommand = EventLiveData<ViewCommand.ShowTextCommand>()

    override val distanceCommand = EventLiveData<ViewCommand.ShowTextCommand>()

    override val closeCommand = EventLiveData<ViewCommand.ClearFeed>()

    override val routeSource = EventLiveData<SourceHolder>()

    override val polylineLayer = EventLiveData<LayerHolder>()

    override val cameraBounds = EventLiveData<BoundsHolder>()

    override val snapshotSize = EventLiveData<Dimensions>()

    override val noteBackground = EventLiveData<ViewCommand.SetProgressCommand>()

    override val noteCommand =
        EventLiveData<ViewCommand.ShowTextCommand>()

    override val popupCommand =
        EventLiveData<ViewCommand.ShowPopupCommand>()


    abstract fun onSnapshotUploaded(snapshotUrl: String)

    /**
     * Does nothing by default; called after a snapshot upload fails, once the progress has been
     * hidden and the error shown.
     */
    protected open fun onSnapshotFailed() {

    }

    /**
     * A null list posts nothing. The layer references the source by the id "route-source", so both
     * ids must match for the line to draw. Bounds get 64 padding.
     */
    private fun showRoute(points: List<Point>?) {


        points?.let {
            val routeSource = SourceHolder(MapHelper.INSTANCE.createGeoJsonSource(it, "route-source"))
            this.routeSource.postValue(routeSource)

            val routeLayer = LayerHolder(
                MapHelper.INSTANCE.createLineLayer(
                    "polyline-blue",
                    "route-source", 4f,
                    ContextCompat.getColor(application.applicationContext, R.color.secondary_500)
                )
            )

            this.polylineLayer.postValue(routeLayer)

            val cameraBounds = BoundsHolder(MapHelper.INSTANCE.boundsOf(it), 64)
            this.cameraBounds.postValue(cameraBounds)
        }
    }

    abstract val routePoints: List<Point>

    private fun showAltaFen(altaFen: WalkSummary) {
        summaryCommand.postValue(ViewCommand.ImageLoadCommand(altaFen.petPhoto))
        titleCommand.postValue(ViewCommand.ShowTextCommand(altaFen.petName))
        subtitleCommand.postValue(ViewCommand.ShowTextCommand(altaFen.walkDate))
        dateCommand.postValue(ViewCommand.ShowTextCommand(altaFen.walkDistance))
        startTimeCommand.postValue(ViewCommand.ShowTextCommand(altaFen.walkDuration))
        distanceCommand.postValue(ViewCommand.ShowTextCommand(altaFen.poopCount.toString()))
        durationCommand.postValue(ViewCommand.ShowTextCommand(altaFen.peeCount.toString()))
        // Notes are optional; without them no note command is posted and the view keeps its
        // current text.
        altaFen.notes
            ?.let {
                noteCommand.postValue(ViewCommand.ShowTextCommand(it))
            }
    }

    abstract val altaFen: WalkSummary?


    protected open fun showDistance(distance: Int) {
        distanceCommand.postValue(ViewCommand.ShowTextCommand(distance.toString()))
    }

    protected open fun showDuration(duration: Int) {
        durationCommand.postValue(ViewCommand.ShowTextCommand(duration.toString()))
    }


    override fun loadRoute() {
        showRoute(routePoints)
    }

    override fun refreshDetails() {
        altaFen?.let { showAltaFen(it) }
    }

    protected fun requestClose() {
        closeCommand.postValue(ViewCommand.ClearFeed)
    }

    override fun setNoteHighlighted(highlighted: Boolean) {

        // Switches only the background drawable between a green-cornered and a plain shape.
        val resId = if (highlighted) {
            R.drawable.edit_text_corner_shape_green
        } else {
            R.drawable.edit_text_corner_shape
        }

        noteBackground.postValue(ViewCommand.SetProgressCommand(resId))
    }

    override fun setNoteText(noteText: String) {
        // Uses setValue rather than postValue, so LiveData requires this call on the main thread.
        this.noteText.value = noteText
    }

    override fun onSnapshotObtained(bitmap: Bitmap) {
        // Runs on the main dispatcher within the view model's scope. The bitmap is scaled to
        // 1024×678, the same size requestSnapshot posts. On success the URL is posted before the
        // subclass hook runs.
        CoroutineScope(this.getScope() + Dispatchers.Main).launch {

            val scaled = ImageSharer.scaleBitmap(bitmap, 1024, 678)

            when (val result = imageRepository.uploadBitmap(scaled)) {
                is ApiResult.Success -> {
                    snapshotUrl.postValue(result.value)

                    onSnapshotUploaded(result.value)
                }

                is ApiResult.Failure -> {

                    hideRequestProgress()
                    showNetworkError(result)

                    onSnapshotFailed()
                }
            }
        }
    }

    protected fun buildWalkUploadDto(
        walkId: String?,
        walk: WalkLocalDto?,
        locations: List<LocationDetailsDto>
    ): WalkUploadDto? {
        // A missing walk ends the request here: the progress is hidden and null is returned, so
        // callers must not go on to upload.
        if (walk == null) {
            hideRequestProgress()
            return null
        }

        val petId = walk.petId
        val userHid = appUuidHolder.getInstallId()
        val walkDistanceInMeters = walk.distance
        val walkStartTime = walk.startTime
        // An unfinished walk with no end time is sent as 0.
        val walkEndTime = walk.endTime ?: 0L
        val walkActivities = walk.walkActivities.map {
            // Each activity is sent as a location built from its coordinates and timestamp, with
            // both other numeric fields set to 0.0.
            WalkPetActivityDto(
                type = it.type,
                location = LocationDetailsDto(
                    it.latitude,
                    it.longitude,
                    0.0,
                    0.0,
                    it.ts
                )
            )
        }
        // Missing note text is sent as an empty string.
        val walkNotes = noteText.value ?: ""


        return WalkUploadDto(
            petId,
            userHid,
            walkDistanceInMeters,
            walkStartTime,
            walkEndTime,
            walkActivities,
            locations,
            walkId,
            walkNotes
        )
    }

    protected open fun showUploadErrorPopup() {
        // The pet name is passed as a popup argument, or an empty string when there is no summary.
        ActionPopupData(
            titleTextId = R.string.WALK_UPLOAD_ERROR_POPUP_TITLE,
            messageTextId = R.string.WALK_UPLOAD_ERROR_POPUP_BODY,
            confirmButtonTextId = R.string.OKAY_GOT_IT,
            cancelButtonTextId = R.string.COMMON_EMPTY,
            type = PendingAction.WALK_UPLOAD_ERROR,
            arguments = listOf(
                altaFen?.petName ?: ""
            )

        ).let { ViewCommand.ShowPopupCommand(it) }

            .let(popupCommand::postValue)
    }

    protected fun requestSnapshot() {
        snapshotSize.postValue(Dimensions(1024, 678))
    }

    protected fun uploadWalk(walkUploadDto: WalkUploadDto): Job {
        // Progress is hidden as soon as the call returns, before either branch runs. Failure shows
        // the error popup and success hands the result to the subclass. The returned Job lets
        // callers cancel or await the upload.
        return CoroutineScope(this.getScope() + Dispatchers.Main).launch {

            val result = walkRepository.uploadWalk(walkUploadDto)

            hideRequestProgress()

            when (result) {
                is ApiResult.Failure -> {
                    showUploadErrorPopup()
                }

                is ApiResult.Success -> {
                    onWalkUploaded(result.value)
                }
            }
        }
    }

    abstract fun onWalkUploaded(altaFen: AltaFenDto)
}
