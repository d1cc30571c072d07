package com.bralator.melmeno.user_profile.user_pets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ApiResult
import app.pet.data.PetRepository
import org.greenrobot.eventbus.EventBus
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.user_profile.main.ProfileEvent
import com.bralator.melmeno.user_profile.main.ProfileEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for managing a list of pets belonging to a specific user.
 *
 * This ViewModel fetches pets for a given user ID, exposes the list and its empty state,
 * and handles user interactions such as retry and navigation.
 *
 * Uses [PetRepository] to fetch data and [EventBus] to send navigation events.
 *
 * @property petRepository The repository used to retrieve a user's pet data.
 * @property eventBus The event bus used to navigate to a pet's profile.
 */
class UserPetListViewModel(
    private val petRepository: PetRepository,
    private val eventBus: EventBus
) : BaseViewModel() {

    private val selectedUserId = MutableLiveData<String>()

    private val _pets = MutableLiveData<List<PetDetailsDto>>()
    /** LiveData containing the list of pets for the selected user. */
    val pets: LiveData<List<PetDetailsDto>> get() = _pets

    private val _emptyState = MutableLiveData<Boolean>()
    /** LiveData indicating whether the pet list is empty. */
    val emptyState: LiveData<Boolean> get() = _emptyState

    /**
     * Loads the list of pets for the specified user.
     *
     * If the data is already loaded, it will re-post existing values instead of fetching again.
     *
     * @param userId The unique identifier of the user whose pets should be fetched.
     */
    fun loadPetsForUser(userId: String) {
        // Must be set before fetchData, which reads the id from here.
        selectedUserId.value = userId
        if (_pets.value == null) {
            fetchData()
        } else {
            // Re-posting the cached list notifies current observers again without a network call.
            _pets.postValue(_pets.value)
        }
    }

    /**
     * Triggers a ProfileEvent to navigate to the pet's profile.
     *
     * @param petId The unique identifier of the pet whose profile should be shown.
     */
    fun showPetProfile(petId: String) {
        eventBus.post(ProfileEvent(ProfileEventType.SHOW_PET_PROFILE, petId))
    }

    /**
     * Fetches the pet list from the repository.
     *
     * Updates LiveData for pets and the empty state.
     * Displays a network error if the request fails.
     */
    private fun fetchData() {
        // With no user id set yet, nothing is fetched, so refresh before loadPetsForUser does
        // nothing.
        selectedUserId.value?.let {
            // Runs on the IO dispatcher, off the main thread, so every LiveData update below must
            // use postValue, not setValue.
            CoroutineScope(coroutineContext + Dispatchers.IO).launch {
                when (val result = petRepository.getPetsForUser(it)) {
                    is ApiResult.Success -> {
                        val data = result.value.data
                        _pets.postValue(data)
                        postEmptyState(data.isEmpty())
                    }
                    is ApiResult.Failure -> {
                        // A failure leaves pets and emptyState untouched, so a first failed load
                        // keeps _pets null and the next loadPetsForUser call fetches again.
                        showNetworkError(result)
                    }
                }
            }
        }
    }

    /**
     * Posts the empty state value to LiveData.
     *
     * @param isEmpty Whether the pet list is empty.
     */
    private fun postEmptyState(isEmpty: Boolean) {
        _emptyState.postValue(isEmpty)
    }

    /**
     * Fetches the user's pet data again.
     */
    fun refresh() {
        // Always fetches, bypassing the cached-list check in loadPetsForUser.
        fetchData()
    }
}
