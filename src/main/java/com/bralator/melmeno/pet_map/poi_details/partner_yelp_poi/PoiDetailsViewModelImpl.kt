/*
 * Loads and shows details for the point of interest held in poiForMapLiveData, then handles map,
 * call and website actions from that screen. On each start, onStart renders the cached details or
 * fetches them by the point's id through the repository. Rendering turns each detail field into a
 * command on a per-field event stream, or hides the field when it is absent. A failed fetch shows
 * a network error and closes the screen. The action methods read the same cached details and
 * point, and do nothing while the needed data is null.
 */
package com.bralator.melmeno.pet_map.poi_details.partner_yelp_poi

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralator.melmeno.R
import com.bralator.melmeno.pet_map.poi_details.base.BasePoiDetailsViewModelImpl
import com.bralator.melmeno.poi.dto.YelpPoiDetailsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.ApiResult
import app.core.LiveEvent
import kotlinx.coroutines.launch
import app.poidetails.PoiDetailsView
import app.poi.filter.PoiRepository

class PoiDetailsViewModelImpl(
    private val poiRepository: PoiRepository,
) : BasePoiDetailsViewModelImpl(), PoiDetailsView {

    /**
     * Holds the last fetched details; onStart, callPhone and openWebsite all read it.
     */
    private val detailsLiveData = MutableLiveData<YelpPoiDetailsDto>()

    /**
     * Each event queue is built only on first access, either by its getter or when rendering posts
     * to it.
     */
    private val hoursQueue by lazy { LiveEvent<ViewCommand.ShowListCommand>() }
    private val addressTextQueue by lazy { LiveEvent<ViewCommand.ShowTextCommand>() }
    private val phoneTextQueue by lazy { LiveEvent<ViewCommand.ShowTextCommand>() }

    private val addressVisibilityQueue by lazy { LiveEvent<ViewCommand.ResIdCommand>() }

    private val phoneVisibilityQueue by lazy { LiveEvent<ViewCommand.ResIdCommand>() }

    override fun getAddressTexts(): LiveData<ViewCommand.ShowTextCommand> = addressTextQueue

    override fun getPhoneTexts(): LiveData<ViewCommand.ShowTextCommand> = phoneTextQueue

    override fun getOpeningHours(): LiveData<ViewCommand.ShowListCommand> = hoursQueue

    override fun onStart() {
        super.onStart()
        val details = detailsLiveData.value
        if (details != null) {
            renderDetails(details)
        } else {
            // With no cached details and no point id, nothing is fetched or shown.
            val poiAlias = poiForMapLiveData.value?.id
            if (poiAlias != null) {
                fetchDetails(poiAlias)
            }
        }
    }

    private fun renderDetails(details: YelpPoiDetailsDto) {
        nameEvents.postValue(ViewCommand.ShowTextCommand(details.name))
        categoryEvents.postValue(ViewCommand.ShowTextCommand(details.categoryName))
        // The details image wins; otherwise the point category's large icon is used, and if both
        // are null no image command is posted.
        val imgUrl = details.imageUrl
            ?: poiForMapLiveData.value?.poiCategory?.largeIconUrl
        imgUrl?.let {
            imageEvents.postValue(ViewCommand.ImageLoadCommand(it))
        }

        // postValue returns Unit, so the elvis branch runs only when displayAddress is null; for
        // example, ["1 Main St", "Springfield"] becomes "1 Main St\nSpringfield".
        details.displayAddress
            ?.let { addressTextQueue.postValue(ViewCommand.ShowTextCommand(it.joinToString("\n").trim())) }
            ?: addressVisibilityQueue
                .postValue(ViewCommand.ResIdCommand(View.GONE))

        // For example, isOpenNow true gives the open string, false gives closed, and null gives
        // unknown.
        val hours = details.isOpenNow?.let { isOpen ->
            if (isOpen) {
                R.string.yelp_poi_details_hours_open
            } else {
                R.string.yelp_poi_details_hours_closed
            }
        } ?: R.string.yelp_poi_details_hours_unknown
        hoursQueue.postValue(ViewCommand.ShowListCommand(hours))

        // The phone row is hidden only when the phone is null, since the let branch yields Unit.
        details.phone
            ?.let { phoneTextQueue.postValue(ViewCommand.ShowTextCommand(it)) }
            ?: phoneVisibilityQueue
                .postValue(ViewCommand.ResIdCommand(View.GONE))
    }

    private fun fetchDetails(alias: String) {
        viewModelScope.launch {
            val result = poiRepository.fetchYelpPoiDetails(alias)
            // A result that is neither Success nor Failure leaves the screen unchanged.
            if (result is ApiResult.Success) {
                // Caching before rendering lets a later onStart render without fetching again.
                detailsLiveData.value =
                    result.data
                renderDetails(result.data)
            } else if (result is ApiResult.Failure) {
                showNetworkError(result)
                closeScreen()
            }
        }
    }

    /**
     * A missing latitude or longitude is sent as 0.0, and with no point nothing is navigated.
     */
    override fun openMap() {
        poiForMapLiveData.value
            ?.let { poi ->
                FragmentCommand.LocationEvent(
                    poi.coordinates.lat ?: 0.0,
                    poi.coordinates.lng ?: 0.0,
                    poi.poiType.name
                )
            }
            ?.let { navigate(it) }
    }

    /**
     * Navigation to a call happens only when both the cached details and their phone are present.
     */
    override fun callPhone() {
        detailsLiveData.value
            ?.let { details ->
                details.phone
                    ?.let {
                        navigate(FragmentCommand.CallEvent(it))
                    }
            }
    }

    /**
     * Navigation to the website happens only when the cached details have a url.
     */
    override fun openWebsite() {
        detailsLiveData.value
            ?.let { details -> details.url?.let { navigate(FragmentCommand.UrlEventB(it)) } }
    }
}
