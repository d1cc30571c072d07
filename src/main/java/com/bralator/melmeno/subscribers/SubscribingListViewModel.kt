/*
 * Loads a per-user list of hashtags, pets or users, chosen by a SearchResultType, and lets the
 * view flip the follow state of each entry. setUp stores the type and user id, then fetchData
 * picks a repository call by that type and turns the returned FollowingDetailsDto into
 * SearchResult items posted to searchResultsData. A click goes through onFollowClick to a per-type
 * toggle, which launches an IO coroutine and flips the item's following flag only after the call
 * succeeds. Failures go through showNetworkError and also post the entry's index to
 * positionEvents, and the view reads everything through the read-only LiveData getters at the end.
 */
package com.bralator.melmeno.subscribers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ApiResult
import app.core.EventLiveData
import app.social2.SocialRepository
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.search.results.dto.HashTagSearchResultDto
import com.bralator.melmeno.search.results.dto.PetSearchResultDto
import com.bralator.melmeno.search.results.dto.SearchResultType
import com.bralator.melmeno.search.results.model.SearchResult
import com.bralator.melmeno.social.dto.UserDetailsDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SubscribingListViewModel(
    private val socialRepository: SocialRepository
) : BaseViewModel() {

    private val userIdData = MutableLiveData<String>()
    private var searchTypeData = MutableLiveData<SearchResultType>()
    /**
     * Holds the shown list; its items are later changed in place by toggleFollowing rather than
     * replaced.
     */
    private val searchResultsData = MutableLiveData<List<SearchResult>>()
    /**
     * Carries the row index of an entry whose follow call failed, or -1 when that entry is not in
     * the list.
     */
    private val positionEvents = EventLiveData<Int>()
    /**
     * Both this and countEvents are fed only by showNetworkError.
     */
    private val messageEvents = EventLiveData<ViewCommand.ShowMessageCommand>()
    private val countEvents = EventLiveData<ViewCommand.SetCountCommand>()

    // A failure with a message is toasted as it is, any other as the general network error.
    override fun showNetworkError(failure: ApiResult.Failure?) {
        val message = failure?.exception?.message
        if (message != null) messageEvents.post(ViewCommand.ShowMessageCommand(message))
        else countEvents.post(ViewCommand.SetCountCommand(R.string.COMMON_GENERAL_NETWORK_ERROR))
    }

    /**
     * Searches the current list by id, e.g. ids [a, b, c] with id c gives 2; it gives -1 when no
     * list has been posted yet or no id matches.
     */
    private fun indexOfResult(id: String) = searchResultsData.value?.indexOfFirst { it.id == id } ?: -1

    private fun toggleFollowing(id: String) {
        // Flips the flag on the stored object without posting the list again, so observers of
        // getSearchResults receive no new value from this.
        searchResultsData.value?.firstOrNull { it.id == id }?.apply {
            following = !following
        }
    }

    private fun setHashTagResults(results: List<HashTagSearchResultDto>?) {
        // A null or empty input still posts an empty list, which replaces any earlier results.
        val searchResults = mutableListOf<SearchResult>()
        results?.forEach {
            searchResults.add(SearchResult.fromHashTag(it))
        }
        // postValue is used because these setters run inside Dispatchers.IO coroutines, not on the
        // main thread.
        searchResultsData.postValue(searchResults)
    }

    /**
     * Same shape as setHashTagResults, building each item with SearchResult.fromPet.
     */
    private fun setPetResults(results: List<PetSearchResultDto>?) {
        val searchResults = mutableListOf<SearchResult>()
        results?.forEach {
            searchResults.add(SearchResult.fromPet(it))
        }
        searchResultsData.postValue(searchResults)
    }

    /**
     * Same shape again, building each item with SearchResult.fromUser.
     */
    private fun setUserResults(results: List<UserDetailsDto>?) {
        val searchResults = mutableListOf<SearchResult>()
        results?.forEach {
            searchResults.add(SearchResult.fromUser(it))
        }
        searchResultsData.postValue(searchResults)
    }

    private fun toggleHashTagFollowing(id: String) {
        // The type is checked again here, so the call runs only while the list holds hashtags; an
        // id with no matching entry launches nothing.
        if (searchTypeData.value == SearchResultType.HASHTAGS) {
            searchResultsData.value?.firstOrNull { it.id == id }?.apply {
                // The current flag picks the direction: a followed entry takes the unFollow path,
                // any other the follow path.
                if (following) unFollowHashtag(id) else followHashtag(id)
            }
        }
    }

    private fun togglePetFollowing(id: String) {
        if (searchTypeData.value == SearchResultType.PETS) {
            searchResultsData.value?.firstOrNull { it.id == id }?.apply {
                if (following) unFollowPet(id) else followPet(id)
            }
        }
    }

    private fun toggleUserFollowing(id: String) {
        if (searchTypeData.value == SearchResultType.USERS) {
            searchResultsData.value?.first { it.id == id }?.apply {
                if (following) unFollowUser(id) else followUser(id)
            }
        }
    }

    // Input

    fun setUp(type: SearchResultType?, userId: String) {
        // Every setUp call resets the base state before new data is loaded.
        super.clearState()
        // The type must be set before fetchData, because fetchData branches on
        // searchTypeData.value; both are set with value, so this must run on the main thread.
        searchTypeData.value = type
        userIdData.value = userId
        fetchData(userId)
    }

    /**
     * A null type matches none of the three checks, so the click is ignored.
     */
    fun onFollowClick(id: String) {
        if (searchTypeData.value == SearchResultType.USERS) {
            toggleUserFollowing(id)
        }
        if (searchTypeData.value == SearchResultType.PETS) {
            togglePetFollowing(id)
        }
        if (searchTypeData.value == SearchResultType.HASHTAGS) {
            toggleHashTagFollowing(id)
        }
    }

    // API Calls

    private fun unFollowHashtag(id: String) = CoroutineScope(Dispatchers.IO).launch {
        when (val result = socialRepository.searchHashTags(id)) {
            is ApiResult.Success -> {
                toggleFollowing(id)
            }
            is ApiResult.Failure -> {
                showNetworkError(result)
                // The index is looked up after the error is reported, so it reflects the list at
                // that moment.
                positionEvents.postValue(indexOfResult(id))
            }
        }
    }

    private fun unFollowPet(id: String) = CoroutineScope(Dispatchers.IO).launch {
        when (val result = socialRepository.searchPets(id)) {
            is ApiResult.Success -> {
                toggleFollowing(id)
            }
            is ApiResult.Failure -> {
                showNetworkError(result)
                positionEvents.postValue(indexOfResult(id))
            }
        }
    }

    private fun unFollowUser(id: String) = CoroutineScope(Dispatchers.IO).launch {
        when (val result = socialRepository.getUserProfile(id)) {
            is ApiResult.Success -> {
                toggleFollowing(id)
            }
            is ApiResult.Failure -> {
                showNetworkError(result)
                positionEvents.postValue(indexOfResult(id))
            }
        }
    }

    private fun fetchData(userId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // The type read here is the one setUp stored just before; a null type fetches nothing
            // and leaves the earlier results in place.
            when (searchTypeData.value) {
                SearchResultType.PETS -> fetchFollowingPets(userId)
                SearchResultType.USERS -> fetchFollowingUsers(userId)
                SearchResultType.HASHTAGS -> fetchFollowingHashtags(userId)
                else -> { /* Do nothing, does not fetch data from an endpoint */ }
            }
        }
    }

    /**
     * Launches a further IO coroutine, so fetchData's own coroutine returns without waiting for
     * this request.
     */
    private fun fetchFollowingHashtags(id: String) {
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = socialRepository.getFollowing(id)) {
                is ApiResult.Success -> {
                    // result.data is cast to FollowingDetailsDto; only its hashtags field is used
                    // for this type.
                    val dto = result.data as FollowingDetailsDto
                    setHashTagResults(dto.hashtags)
                }
                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }
    }

    private fun fetchFollowingPets(id: String) {
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = socialRepository.getFollowingDetails(id)) {
                is ApiResult.Success -> {
                    // The same DTO type is cast here, but only pets is read.
                    val dto = result.data as FollowingDetailsDto
                    setPetResults(dto.pets)
                }
                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }
    }

    private fun fetchFollowingUsers(id: String) {
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = socialRepository.getFollowingStatus(id)) {
                is ApiResult.Success -> {
                    // Only users is read from the DTO for the USERS type.
                    val dto = result.data as FollowingDetailsDto
                    setUserResults(dto.users)
                }
                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }
    }

    /**
     * Mirrors unFollowHashtag: same Success and Failure handling, with a different repository
     * call.
     */
    private fun followHashtag(id: String) = CoroutineScope(Dispatchers.IO).launch {
        when (val result = socialRepository.lookupHashTags(id)) {
            is ApiResult.Success -> {
                toggleFollowing(id)
            }
            is ApiResult.Failure -> {
                showNetworkError(result)
                positionEvents.postValue(indexOfResult(id))
            }
        }
    }

    private fun followPet(id: String) = CoroutineScope(Dispatchers.IO).launch {
        when (val result = socialRepository.lookupPets(id)) {
            is ApiResult.Success -> {
                toggleFollowing(id)
            }
            is ApiResult.Failure -> {
                showNetworkError(result)
                positionEvents.postValue(indexOfResult(id))
            }
        }
    }

    private fun followUser(id: String) = CoroutineScope(Dispatchers.IO).launch {
        when (val result = socialRepository.lookupUserProfile(id)) {
            is ApiResult.Success -> {
                toggleFollowing(id)
            }
            is ApiResult.Failure -> {
                showNetworkError(result)
                positionEvents.postValue(indexOfResult(id))
            }
        }
    }

    // Output

    fun getUpdatedPosition(): LiveData<Int> = positionEvents
    /**
     * The getters expose the mutable holders as read-only LiveData, so only this class can post to
     * them.
     */
    fun getSearchResults(): LiveData<List<SearchResult>> = searchResultsData
    fun getSearchType(): LiveData<SearchResultType> = searchTypeData
    fun showMessageCommands(): LiveData<ViewCommand.ShowMessageCommand> = messageEvents
    fun setCountCommands(): LiveData<ViewCommand.SetCountCommand> = countEvents
}
