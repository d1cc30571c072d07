/*
 * Drives the details sheet for one POI picked on the map: selectPoi stores the map POI, and
 * onResume then either rebinds details already loaded or fetches them by that POI's id.
 * bindDetails turns a loaded details object into visibility, text, image and vote-label commands.
 * These go to lazily created event streams, plus name, category and image streams from the base
 * class. Dismiss, vote and report actions read the selected POI or its loaded details and return
 * early if none is present. Each then runs one repository call on viewModelScope and ends by
 * closing the screen, showing a network error first when an ApiResult fails.
 */
package com.bralator.melmeno.pet_map.poi_details.melmeno_poi

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.pet_map.poi_details.base.BasePoiDetailsViewModelImpl
import com.bralator.melmeno.poi.data.PoiForMap
import com.bralator.melmeno.poi.dto.MelmenoPoiDetailsDto
import com.bralator.melmeno.poi.dto.PoiVoteType
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.zendesk.dto.TicketDto
import app.core.ApiResult
import app.core.EventLiveData
import app.poi.details.PoiDetailsViewModel
import kotlinx.coroutines.launch
import app.poi.filter.PoiRepository
import zendesk.ZendeskRepository

/**
 * Details for a Melmeno POI: loads them for the selected POI, binds them to one-shot command
 * streams, and handles votes, removal and reports.
 */
class MelmenoPoiDetailsViewModelImpl(
    private val melmenoApplication: MelmenoApplication,
    private val poiRepository: PoiRepository,
    private val zendeskRepository: ZendeskRepository
) : BasePoiDetailsViewModelImpl(), PoiDetailsViewModel {

    /**
     * Carries the menu resource the view should inflate for reporting; only showReportMenu fills
     * it.
     */
    private val menuCommands by lazy { EventLiveData<ViewCommand.ViewIdRef>() }
    private val descriptionCommands by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }
    /**
     * Visibility streams carry View.VISIBLE or View.GONE wrapped in a ResIdCommand; the two vote
     * streams are only ever set to GONE, for the DISABLED vote type.
     */
    private val upVoteVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val downVoteVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val reportVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val deleteVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val descriptionVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    /**
     * Carry string resource ids for the positive and negative vote labels, taken from the POI's
     * vote type.
     */
    private val positiveVoteCommands by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val negativeVoteCommands by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    // Carries the id of a POI that was removed.
    private val removedPoiIds by lazy { EventLiveData<String>() }
    /**
     * Stays null until fetchPoiDetails succeeds; onResume and selectReportOption use that null to
     * decide whether a fetch is still needed or a report can be sent.
     */
    private val poiDetails = MutableLiveData<MelmenoPoiDetailsDto>()

    override fun getUpVoteVisibility(): LiveData<ViewCommand.ResIdCommand> = upVoteVisibility

    override fun getDownVoteVisibility(): LiveData<ViewCommand.ResIdCommand> = downVoteVisibility

    override fun getUpVoteNames(): LiveData<ViewCommand.ShowListCommand> = positiveVoteCommands

    override fun getDownVoteNames(): LiveData<ViewCommand.ShowListCommand> = negativeVoteCommands

    override fun getRemovedPoiIds(): LiveData<String> = removedPoiIds

    override fun getDescriptionVisibility(): LiveData<ViewCommand.ResIdCommand> = descriptionVisibility

    override fun getDescriptionTexts(): LiveData<ViewCommand.ShowTextCommand> = descriptionCommands

    override fun getReportVisibility(): LiveData<ViewCommand.ResIdCommand> = reportVisibility

    override fun getRemoveVisibility(): LiveData<ViewCommand.ResIdCommand> = deleteVisibility

    override fun getReportMenus(): LiveData<ViewCommand.ViewIdRef> = menuCommands

    override fun dismissDialog() {
        // With no selected POI there is nothing to act on, so the call silently does nothing.
        val poiId = poiForMapLiveData.value?.id ?: return
        viewModelScope.launch {
            // On success the id is emitted on removedPoiIds before the screen closes; on failure
            // only the error is shown and no id is emitted.
            when (val result = poiRepository.fetchPoiById(poiId)) {
                is ApiResult.Success -> {
                    removedPoiIds.postValue(poiId)
                    closeScreen()
                }
                is ApiResult.Failure -> {
                    showNetworkError(result)
                    closeScreen()
                }
            }
        }
    }

    override fun upVote() {
        val poiId = poiForMapLiveData.value?.id ?: return
        viewModelScope.launch {
            // The result value is not used; success and failure both close the screen, failure
            // first showing a network error.
            when (val result = poiRepository.fetchPoiVoteSummary(poiId)) {
                is ApiResult.Success -> {
                    closeScreen()
                }
                is ApiResult.Failure -> {
                    showNetworkError(result)
                    closeScreen()
                }
            }
        }
    }

    override fun downVote() {
        val poiId = poiForMapLiveData.value?.id ?: return
        viewModelScope.launch {
            // Same flow as upVote with a different repository call; details are not refetched
            // afterwards.
            when (val result = poiRepository.fetchPoiVoteDetails(poiId)) {
                is ApiResult.Success -> {
                    closeScreen()
                }
                is ApiResult.Failure -> {
                    showNetworkError(result)
                    closeScreen()
                }
            }
        }
    }

    override fun showReportMenu() {
        menuCommands.postValue(ViewCommand.ViewIdRef(R.menu.report_poi_menu))
    }

    override fun onResume() {
        super.onResume()
        // Cached details are rebound on every later resume without a network call; if no POI has
        // been selected yet, nothing is fetched.
        val details = poiDetails.value
        if (details != null) {
            bindDetails(details)
        } else {
            val poiId = poiForMapLiveData.value?.id ?: return
            fetchPoiDetails(poiId)
        }
    }

    override fun selectPoi(poiForMap: PoiForMap) {
        poiForMapLiveData.value = poiForMap
    }

    override fun selectReportOption(itemId: Int) {
        // Maps the menu item to a localized reason; any unknown id falls back to the same text as
        // the fourth option.
        val reportReason = when (itemId) {
            R.id.reportPoiOption1 -> melmenoApplication.getString(R.string.POI_REPORT_OPTION_1)
            R.id.reportPoiOption2 -> melmenoApplication.getString(R.string.POI_REPORT_OPTION_2)
            R.id.reportPoiOption3 -> melmenoApplication.getString(R.string.POI_REPORT_OPTION_3)
            R.id.reportPoiOption4 -> melmenoApplication.getString(R.string.POI_REPORT_OPTION_4)
            else -> melmenoApplication.getString(R.string.POI_REPORT_OPTION_4)
        }

        // A report needs loaded details, so before the first successful fetch the choice is
        // dropped.
        val details = poiDetails.value ?: return
        viewModelScope.launch {
            // A null description becomes an empty string in the ticket text; the last positional
            // argument is passed as null.
            val payload = TicketDto(
                title = "Report POI",
                description = "User reported POI. " +
                    "\nTitle: ${details.name} " +
                    "\nDescription: ${details.description ?: ""} " +
                    "\nReason: $reportReason " +
                    "\nPOI id: ${details.id} " +
                    "\nPOI category: ${details.categoryName}",
                tags = listOf("android", "pin"),
                null
            )
            // The return value of sendTicket is not inspected; the confirmation message and close
            // follow either way.
            zendeskRepository.sendTicket(payload)
            showMessage(R.string.CONTACT_SUPPORT_REPORT_DESCRIPTION)
            closeScreen()
        }
    }

    private fun fetchPoiDetails(poiId: String) {
        viewModelScope.launch {
            // Details are stored before binding so later resumes rebind from memory; a failed load
            // closes the screen since there is nothing to show.
            when (val result = poiRepository.fetchMelmenoPoiDetails(poiId)) {
                is ApiResult.Success -> {
                    poiDetails.value = result.value
                    bindDetails(result.value)
                }
                is ApiResult.Failure -> {
                    showNetworkError(result)
                    closeScreen()
                }
            }
        }
    }

    private fun bindDetails(details: MelmenoPoiDetailsDto) {
        // canDelete and canReport are nullable; null counts as not allowed and hides the button,
        // the same as false.
        if (details.canDelete == true) {
            deleteVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
        } else {
            deleteVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
        }
        if (details.canReport == true) {
            reportVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
        } else {
            reportVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
        }
        nameEvents.postValue(ViewCommand.ShowTextCommand(details.name))
        categoryEvents.postValue(ViewCommand.ShowTextCommand(details.categoryName))
        // Without its own image the POI shows its category's large icon.
        val imageUrl = details.imageUrl ?: poiForMapLiveData.value?.poiCategory?.largeIconUrl
        // If neither the POI nor its category has an image URL, no image command is posted at all.
        if (imageUrl != null) {
            imageEvents.postValue(ViewCommand.ImageLoadCommand(imageUrl))
        }
        val description = details.description
        // A null description only hides the description area; a present one only posts its text.
        if (description != null) {
            descriptionCommands.postValue(ViewCommand.ShowTextCommand(description))
        } else {
            descriptionVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
        }
        // UP_DOWN and IS_THERE differ only in the label resources their enum entries supply;
        // DISABLED hides both vote buttons, and any other type posts no vote commands.
        when (details.poiVoteType) {
            PoiVoteType.UP_DOWN, PoiVoteType.IS_THERE -> {
                positiveVoteCommands.postValue(ViewCommand.ShowListCommand(details.poiVoteType.positiveResId))
                negativeVoteCommands.postValue(ViewCommand.ShowListCommand(details.poiVoteType.negativeResId))
            }
            PoiVoteType.DISABLED -> {
                upVoteVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
                downVoteVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
            }
            else -> {}
        }
    }
}
