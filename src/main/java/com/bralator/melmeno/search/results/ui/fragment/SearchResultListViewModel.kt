package com.bralator.melmeno.search.results.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ApiResult
import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core2.CoroutineDispatchers
import app.search.data.SearchRepository
import app.social2.SocialRepository
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.backend.dto.SearchListResponseDto
import com.bralator.melmeno.search.results.dto.HashTagSearchResultDto
import com.bralator.melmeno.search.results.dto.PetSearchResultDto
import com.bralator.melmeno.search.results.dto.SearchResultType
import com.bralator.melmeno.search.results.events.SearchQueryChangedEvent
import com.bralator.melmeno.search.results.model.SearchResult
import com.bralator.melmeno.social.dto.UserDetailsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ViewModel for search result list, handling search queries and follow toggles.
 * Manages UI state for search type and results, with EventBus integration.
 */
class SearchResultListViewModel(
    private val repository: SearchRepository,
    private val socialRepository: SocialRepository,
    private val eventBus: EventBus,
    private val coroutineDispatcher: CoroutineDispatchers
) : BaseViewModel() {

    val searchType = MutableLiveData<SearchResultType>()
    val results = MutableLiveData<List<SearchResult>>()
    /**
     * Carries the index of a row whose follow request failed, or -1. It is not a count of results.
     */
    val resultCount = EventLiveData<Int>()
    private val loading = EventLiveData<Boolean>()
    private var pendingJob: Job? = null
    private var searchJob: Job? = null
    private val followsInFlight = mutableSetOf<String>()
    private val scope = SupervisorJob()
    private val errorMessages = EventLiveData<ViewCommand.ShowMessageCommand>()
    val errorCommand: LiveData<ViewCommand.ShowMessageCommand> get() = errorMessages

    // The view toasts a failed search or follow request with the failure's message.
    override fun showNetworkError(failure: ApiResult.Failure?) {
        errorMessages.post(ViewCommand.ShowMessageCommand(failure?.exception?.message ?: "Network error"))
    }

    private val eventSubscriber = object : Any() {
        // Sticky delivery hands over the last posted query when the subscriber registers, so a
        // query posted before this view model existed still triggers a search.
        @Subscribe(
            threadMode = ThreadMode.MAIN_ORDERED,
            sticky = true
        )
        fun onEvent(event: SearchQueryChangedEvent) {
            scope.cancel()
            scheduleSearch(event.query)
        }
    }

    init {
        // Registration may deliver an already posted sticky query, which schedules a search right
        // away.
        eventBus.register(eventSubscriber)
    }

    /**
     * Finds the index of a search result by its ID.
     * @param id The ID of the result.
     * @return The index, or -1 if not found.
     */
    private fun indexOfResult(id: String): Int {
        val list = results.value ?: return -1
        val result = list.firstOrNull { it.id == id } ?: return -1
        // Returns -1 when no list has been published yet or the id is absent.
        return list.indexOf(result)
    }

    /**
     * Runs a follow request unless one for the same id is still pending.
     */
    private fun runFollowRequest(id: String, request: () -> Job) {
        if (!followsInFlight.add(id)) {
            return
        }
        request().invokeOnCompletion { followsInFlight.remove(id) }
    }

    /**
     * Schedules a search query after a debounce delay.
     * @param query The search query.
     */
    private fun scheduleSearch(query: String) {
        pendingJob?.cancel()
        searchJob?.cancel()
        pendingJob = viewModelScope.launch {
            // Debounce: each new query cancels pendingJob before the delay ends, so only a query
            // left unchanged for 300 ms is searched. Typing "cat" quickly sends three events, but
            // only "cat" is searched.
            delay(300)
            // The type is read after the delay, so the type set at that moment decides the search.
            // While no type is set, nothing is searched.
            when (searchType.value) {
                null -> {}
                SearchResultType.PETS -> searchPets(query)
                SearchResultType.USERS -> searchUsers(query)
                SearchResultType.HASHTAGS -> searchHashtags(query)
                SearchResultType.SECTION_TITLE -> {}
            }
        }
    }

    /**
     * Toggles the following status of a search result.
     * @param id The ID of the result.
     */
    private fun toggleFollowing(id: String) {
        val list = results.value
        val result = list?.firstOrNull { it.id == id } ?: return
        // Flips the flag on the item already in the list. The list itself is not posted again.
        result.following = !result.following
    }

    /**
     * Publishes hashtag search results to the UI.
     * @param response The search response containing hashtags.
     */
    private fun publishHashtagResults(response: SearchListResponseDto<HashTagSearchResultDto>) {
        val result = mutableListOf<SearchResult>()
        response.results.forEach {
            result.add(SearchResult.fromHashTag(it))
        }
        // Without popular entries no separator is added, so an empty response posts an empty list.
        // With 2 results and 3 popular entries the list has 6 items and the separator sits at
        // index 2.
        if (response.popular.isEmpty()) {
            // The publish methods run inside background coroutines, so postValue is used instead
            // of setting the value directly.
            results.postValue(result)
            return
        }
        // Empty entry separates the popular results
        result.add(SearchResult())
        response.popular.forEach {
            result.add(SearchResult.fromHashTag(it))
        }
        results.postValue(result)
    }

    /**
     * Publishes pet search results to the UI.
     * @param response The search response containing pets.
     */
    private fun publishPetResults(response: SearchListResponseDto<PetSearchResultDto>) {
        val result = mutableListOf<SearchResult>()
        response.results.forEach {
            result.add(SearchResult.fromPet(it))
        }
        if (response.popular.isEmpty()) {
            results.postValue(result)
            return
        }
        // Empty entry separates the popular results
        result.add(SearchResult())
        response.popular.forEach {
            result.add(SearchResult.fromPet(it))
        }
        results.postValue(result)
    }

    /**
     * Publishes user search results to the UI.
     * @param response The search response containing users.
     */
    private fun publishUserResults(response: SearchListResponseDto<UserDetailsDto>) {
        val result = mutableListOf<SearchResult>()
        response.results.forEach {
            result.add(SearchResult.fromUser(it))
        }
        if (response.popular.isEmpty()) {
            results.postValue(result)
            return
        }
        // Empty entry separates the popular results
        result.add(SearchResult())
        response.popular.forEach {
            result.add(SearchResult.fromUser(it))
        }
        results.postValue(result)
    }

    /**
     * Toggles follow status for hashtag search results.
     * @param id The ID of the hashtag.
     */
    private fun toggleHashtagFollow(id: String) {
        // Returns without a request when the type has changed, so an id is only sent for the
        // result type currently shown.
        if (searchType.value != SearchResultType.HASHTAGS) {
            return
        }
        val list = results.value
        val result = list?.firstOrNull { it.id == id } ?: return
        // The current flag picks the request. The flag flips only when that request succeeds, in
        // toggleFollowing.
        if (result.following) {
            runFollowRequest(id) { unFollowHashtag(id) }
        } else {
            runFollowRequest(id) { followHashtag(id) }
        }
    }

    /**
     * Toggles follow status for pet search results.
     * @param id The ID of the pet.
     */
    private fun togglePetFollow(id: String) {
        if (searchType.value != SearchResultType.PETS) {
            return
        }
        val list = results.value
        val result = list?.firstOrNull { it.id == id } ?: return
        if (result.following) {
            runFollowRequest(id) { unFollowPet(id) }
        } else {
            runFollowRequest(id) { followPet(id) }
        }
    }

    /**
     * Toggles follow status for user search results.
     * @param id The ID of the user.
     */
    private fun toggleUserFollow(id: String) {
        if (searchType.value != SearchResultType.USERS) {
            return
        }
        val list = results.value
        val result = list?.firstOrNull { it.id == id } ?: return
        if (result.following) {
            runFollowRequest(id) { unFollowUser(id) }
        } else {
            runFollowRequest(id) { followUser(id) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels a search still waiting out its debounce before the view model goes away.
        pendingJob?.cancel()
        scope.cancel()
        // Unregistering stops the bus from holding the subscriber, and with it this view model,
        // after it is cleared.
        eventBus.unregister(eventSubscriber)
    }

    /**
     * Toggles the following status of a search result by ID.
     * @param id The ID of the result.
     */
    fun toggleFollow(id: String) {
        // The type holds a single value, so at most one branch runs. With no type set, nothing
        // happens.
        if (searchType.value == SearchResultType.USERS) {
            toggleUserFollow(id)
        }
        if (searchType.value == SearchResultType.PETS) {
            togglePetFollow(id)
        }
        if (searchType.value == SearchResultType.HASHTAGS) {
            toggleHashtagFollow(id)
        }
    }

    /**
     * Searches for hashtags matching the query.
     * @param query The search query.
     */
    private fun searchHashtags(query: String) {
        // This launch is not a child of pendingJob; it is kept in searchJob, which the next
        // query cancels.
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            when (val response = repository.searchHashtags(query)) {
                is ApiResult.Success -> publishHashtagResults(response.data)
                is ApiResult.Failure -> showNetworkError(response)
            }
        }
    }

    /**
     * Searches for pets matching the query.
     * @param query The search query.
     */
    private fun searchPets(query: String) {
        searchJob = viewModelScope.launch(Dispatchers.Default) {
            when (val response = repository.searchPets(query)) {
                is ApiResult.Success -> publishPetResults(response.data)
                is ApiResult.Failure -> showNetworkError(response)
            }
        }
    }

    /**
     * Searches for users matching the query.
     * @param query The search query.
     */
    private fun searchUsers(query: String) {
        searchJob = viewModelScope.launch(Dispatchers.Default) {
            when (val response = repository.searchUsers(query)) {
                is ApiResult.Success -> publishUserResults(response.data)
                is ApiResult.Failure -> showNetworkError(response)
            }
        }
    }

    /**
     * Unfollows a hashtag.
     * @param id The ID of the hashtag.
     */
    private fun unFollowHashtag(id: String) = viewModelScope.launch {
        when (val response = socialRepository.searchHashTags(id)) {
            is ApiResult.Success -> toggleFollowing(id)
            is ApiResult.Failure -> {
                // On failure the flag stays unchanged. The row's index is posted so the observer
                // can refresh that row. It is -1 when the list no longer holds the id.
                resultCount.postValue(indexOfResult(id))
                showNetworkError(response)
            }
        }
    }

    /**
     * Unfollows a pet.
     * @param id The ID of the pet.
     */
    private fun unFollowPet(id: String) = viewModelScope.launch {
        when (val response = socialRepository.searchPets(id)) {
            is ApiResult.Success -> toggleFollowing(id)
            is ApiResult.Failure -> {
                resultCount.postValue(indexOfResult(id))
                showNetworkError(response)
            }
        }
    }

    /**
     * Unfollows a user.
     * @param id The ID of the user.
     */
    private fun unFollowUser(id: String) = viewModelScope.launch {
        when (val response = socialRepository.getUserProfile(id)) {
            is ApiResult.Success -> toggleFollowing(id)
            is ApiResult.Failure -> {
                resultCount.postValue(indexOfResult(id))
                showNetworkError(response)
            }
        }
    }

    /**
     * Follows a hashtag.
     * @param id The ID of the hashtag.
     */
    private fun followHashtag(id: String) = viewModelScope.launch {
        when (val response = socialRepository.lookupHashTags(id)) {
            is ApiResult.Success -> toggleFollowing(id)
            is ApiResult.Failure -> {
                resultCount.postValue(indexOfResult(id))
                showNetworkError(response)
            }
        }
    }

    /**
     * Follows a pet.
     * @param id The ID of the pet.
     */
    private fun followPet(id: String) = viewModelScope.launch {
        when (val response = socialRepository.lookupPets(id)) {
            is ApiResult.Success -> toggleFollowing(id)
            is ApiResult.Failure -> {
                resultCount.postValue(indexOfResult(id))
                showNetworkError(response)
            }
        }
    }

    /**
     * Follows a user.
     * @param id The ID of the user.
     */
    private fun followUser(id: String) = viewModelScope.launch {
        when (val response = socialRepository.lookupUserProfile(id)) {
            is ApiResult.Success -> toggleFollowing(id)
            is ApiResult.Failure -> {
                resultCount.postValue(indexOfResult(id))
                showNetworkError(response)
            }
        }
    }

    /**
     * Gets the LiveData for the list of search results.
     * @return LiveData containing the list of SearchResult objects.
     */
    fun getResults(): LiveData<List<SearchResult>> {
        return results
    }

    /**
     * Gets the LiveData for the current search type.
     * @return LiveData containing the SearchResultType.
     */
    fun getSearchType(): LiveData<SearchResultType> {
        return searchType
    }

    /**
     * Sets the current search type.
     * @param value The SearchResultType to set.
     */
    fun setSearchType(value: SearchResultType?) {
        // setValue must be called on the main thread. The new type applies to any search whose
        // debounce ends after this call.
        searchType.value = value
    }

    /**
     * Gets the LiveData for the index of a result whose follow request failed.
     * @return LiveData containing that index, or -1 if the result is no longer listed.
     */
    fun getResultCount(): LiveData<Int> {
        return resultCount
    }
}
