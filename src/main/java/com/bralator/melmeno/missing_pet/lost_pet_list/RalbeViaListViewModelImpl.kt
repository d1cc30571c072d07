/*
 * Loads one feed page from the social repository, scoped to the device location when one is
 * available, and publishes it through one-shot event channels. The first activation triggers
 * location lookup and fetch. Later activations replay the cached list instead, unless that list is
 * empty. refresh clears the cache, emits a dismiss command and loads again. Clicking an item that
 * has a post emits that post's details.
 */
package com.bralator.melmeno.missing_pet.lost_pet_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ApiResult
import app.core.EventLiveData
import app.location2.LocationProvider
import app.ralbevia.RalbeViaListViewModel
import app.social2.SocialRepository
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.FeedRequestDto
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.launch
import location3.toLocationDetails

class RalbeViaListViewModelImpl(
    private val socialRepository: SocialRepository,
    private val locationManager: LocationProvider,
) : BaseViewModel(),
    RalbeViaListViewModel {

    // Mutable copy of the last loaded feed, cleared on refresh
    private val feedItems = MutableLiveData<MutableList<FeedItemDto>>()

    /**
     * Channels are created lazily and exposed only as LiveData by the getters below, so only this
     * class can emit into them.
     */
    private val feedChannel by lazy { EventLiveData<List<FeedItemDto>>() }
    private val commandChannel by lazy { EventLiveData<ViewCommand.DismissAll>() }
    private val postChannel by lazy { EventLiveData<PostDetailsDto>() }

    override fun getPostDetails(): LiveData<PostDetailsDto> = postChannel
    override fun getFeedItems(): LiveData<List<FeedItemDto>> = feedChannel
    override fun getNavigationCommands(): LiveData<ViewCommand.DismissAll> = commandChannel

    override fun onFeedItemClicked(feedItem: FeedItemDto) {
        feedItem.post?.let(postChannel::setValue)
    }

    override fun onActive() {
        super.onActive()
        // A null or empty cache triggers a new load, so a successful but empty feed is fetched
        // again on every activation.
        if (feedItems.value.isNullOrEmpty()) {
            requestLocationThenFetch()
        } else {
            // A copy is emitted, so clearing the cache in refresh does not change the list
            // observers already received.
            feedChannel.value = feedItems.value?.toList()
        }
    }

    private fun requestLocationThenFetch() {
        showRequestProgress()
        // Both branches fetch; when no location is available, the request carries null instead of
        // location details.
        withLocation(
            onLocation = { fetchRalbeViaFeed(it) },
            onNoLocation = { fetchRalbeViaFeed(null) },
        )
    }

    override fun refresh() {
        feedItems.value?.clear()
        commandChannel.value = ViewCommand.DismissAll
        requestLocationThenFetch()
    }

    private fun fetchRalbeViaFeed(location: LocationDetailsDto?) {
        viewModelScope.launch {
            val result = socialRepository.getFeedPage(FeedRequestDto(100, null, location))
            // Progress is hidden before branching, so it ends on both success and failure.
            hideRequestProgress()
            when (result) {
                is ApiResult.Success -> {
                    // Null items leave the cache null, so the next activation fetches again.
                    feedItems.value = result.data.items?.toMutableList()
                    feedChannel.value = result.data.items
                }

                is ApiResult.Failure -> showNetworkError(result)
            }
        }
    }

    private fun withLocation(
        onLocation: (LocationDetailsDto) -> Unit,
        onNoLocation: () -> Unit,
    ) {
        // A null location from the provider selects onNoLocation; otherwise the location is
        // converted with toLocationDetails.
        locationManager.requestLocation { location ->
            if (location == null) onNoLocation() else onLocation(location.toLocationDetails())
        }
    }
}
