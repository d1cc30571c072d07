/*
 * Loads the user's pets from PetRepository and exposes them to a pet-chooser screen through
 * one-shot event channels. fetchData runs on the IO dispatcher, caches the list in petListData and
 * posts an empty-state visibility value and chooser items. refreshItems reuses the cache when it
 * holds pets, while refresh clears it, posts a dismiss command and fetches again. Selection and
 * add-pet clicks are forwarded as an event or a navigation command.
 */
package com.bralator.melmeno.missing_pet.user_pet_list

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.lost.data.RalbeViaChoosePetItem
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand

import app.core.ApiResult
import app.core.EventLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import telronia.ui2.TelroNiaUserPetListViewModel

import app.pet.data.PetRepository

class TelroNiaUserPetListViewModelImpl(
    private val petRepository: PetRepository
) : BaseViewModel(), TelroNiaUserPetListViewModel {

    /**
     * Cache of the last fetched list: null until the first load or the first refreshItems call,
     * and cleared in place by refresh.
     */
    private val petListData: MutableLiveData<MutableList<PetDetailsDto>> = MutableLiveData()

    private val visibilityChannel: EventLiveData<ViewCommand.ResIdCommand>
            by lazy { EventLiveData() }
    private val commandChannel: EventLiveData<ViewCommand.DismissAll>
            by lazy { EventLiveData() }
    private val selectedPetChannel: EventLiveData<PetDetailsDto>
            by lazy { EventLiveData() }
    private val itemsChannel: EventLiveData<List<RalbeViaChoosePetItem>>
            by lazy { EventLiveData() }

    override fun getPetDetails(): LiveData<PetDetailsDto> = selectedPetChannel

    override fun getCommandEvents():
            LiveData<ViewCommand.ResIdCommand> = visibilityChannel

    override fun getNavigationCommands(): LiveData<ViewCommand.DismissAll> = commandChannel

    override fun onAddPetClicked() {
        navigate(FragmentCommand.AddPetTarget())
    }

    override fun onPetSelected(pet: PetDetailsDto) {
        selectedPetChannel.postValue(pet)
    }

    override fun refresh() {
        petListData.value?.clear()
        commandChannel.postValue(ViewCommand.DismissAll)
        fetchData()
    }

    override fun refreshItems() {
        super.refreshItems()
        // Null and empty both count as empty: null != false and true != false are both true.
        val isEmpty = petListData.value?.isEmpty() != false
        if (isEmpty) {
            // Set synchronously so the cache is non-null at once; the fetched list replaces it
            // later through postValue.
            petListData.value = mutableListOf()
            fetchData()
        } else {
            itemsChannel.postValue(
                (petListData.value?.map {
                    RalbeViaChoosePetItem(
                        it,
                        false
                    )
                }))
        }
    }

    override fun getChoosePetItems(): LiveData<List<RalbeViaChoosePetItem>> = itemsChannel

    private fun fetchData() {
        // The repository call runs off the main thread, so every LiveData update below uses
        // postValue rather than assigning value.
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            val response = petRepository.getPets()
            hideLoading()
            when (response) {
                is ApiResult.Success -> {
                    petListData.postValue(response.value.data.toMutableList())
                    // Visible only when the list is empty
                    visibilityChannel.postValue(
                        ViewCommand.ResIdCommand(
                            if (response.value.data.isEmpty())
                                View.VISIBLE
                            else
                                View.GONE
                        )
                    )
                    // Built from the same response list that was just cached, so it matches what
                    // refreshItems would later map from petListData.
                    itemsChannel.postValue(response.value.data.map {
                        RalbeViaChoosePetItem(
                            it,
                            false
                        )
                    })
                }
                is ApiResult.Failure -> {
                    // On failure the cache and all channels keep their previous values, and only
                    // the base error handler runs.
                    showNetworkError(response)
                }
            }
        }
    }
}
