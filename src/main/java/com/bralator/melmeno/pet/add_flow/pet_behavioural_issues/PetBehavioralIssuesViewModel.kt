/*
 * Collects the pet's id, name and type either from an existing pet via showPet or from a new one
 * via savePet, and passes the type to the repository so the list loader can fetch issues for that
 * type. When editing, the pet's current behaviors are preloaded as selected items. On Done, the
 * selection is sent to the backend; a success posts the updated pet details and navigates to the
 * pet details screen, and a failure shows a network error. showPet or savePet must run first:
 * without a pet id Done does nothing, and without a pet type the loader returns null.
 */
package com.bralator.melmeno.pet.add_flow.pet_behavioural_issues

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ApiResult
import app.core.EventLiveData
import app.pet.data.PetRepository
import app.selectsearch.SelectableItem
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.selectable_search_list.SelectableSearchListViewModel
import com.bralator.melmeno.pet.dto.BehavioralIssueDto
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.pet.dto.PetUpdateBehaviorsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pet.ui.PetBasicsView

/**
 * ViewModel for managing behavioral issues during pet profile creation or editing.
 * Extends [SelectableSearchListViewModel] to provide a searchable, selectable list.
 */
class PetBehavioralIssuesViewModel(
    private val repository: BehavioralIssuesRepository,
    private val petRepository: PetRepository
) : SelectableSearchListViewModel(repository), PetBasicsView {

    private val currentPetId = MutableLiveData<String>()
    private val currentPetType = MutableLiveData<PetType>()
    private val currentPetName = MutableLiveData<String>()
    private val eventPetDetails = EventLiveData<PetDetailsDto>()

    override fun buildTitleCommand() =
        ViewCommand.ShowListCommand(R.string.ADD_PET_BEHAVIOR_TITLE)

    override fun buildDescriptionCommand(): ViewCommand.ShowListCommand {
        // A name that is not set yet gives an empty string as the description's only parameter.
        val params = listOf(currentPetName.value ?: "")
        return ViewCommand.ShowListCommand(R.string.ADD_PET_BEHAVIOR_DESCRIPTION, params)
    }

    override fun onDoneClicked() {
        // If neither showPet nor savePet has set an id, the click is ignored and nothing is sent.
        currentPetId.value?.let { petId ->
            updateBehaviors(petId, buildUpdateDto())
        }
    }

    private fun buildUpdateDto(): PetUpdateBehaviorsDto {
        // A null selection sends an empty list, and each title is the displayed text, so an issue
        // named "Barking" in category "Noise" is sent as "Barking (Noise)".
        return PetUpdateBehaviorsDto(selectedItems.value?.map { 
            BehavioralIssueDto(it.key, it.title ?: "") 
        } ?: emptyList())
    }

    override fun observePet(): LiveData<PetDetailsDto> {
        return eventPetDetails
    }

    override fun showPet(petDetailsDto: PetDetailsDto) {
        currentPetId.value = petDetailsDto.id
        currentPetName.value = petDetailsDto.name
        currentPetType.value = petDetailsDto.petType
        // This must be set before the list loads, because loadItems returns null when no pet type
        // is set.
        repository.setPetType(petDetailsDto.petType)
        
        petDetailsDto.petInfo?.behavior?.let { populateIssues(it) }
    }

    /**
     * Restores selected behaviors from the pet's existing profile.
     */
    private fun populateIssues(behaviorDtos: List<BehavioralIssueDto>) {
        // This replaces any earlier selection instead of merging with it.
        selectedItems.value = behaviorDtos.map { 
            BehaviorIssueModel.fromDtoSelected(it, it.category) 
        }.toMutableList<SelectableItem>()
    }

    override fun savePet(petId: String, petName: String, petType: PetType) {
        currentPetId.value = petId
        currentPetName.value = petName
        currentPetType.value = petType
        repository.setPetType(petType)
    }

    private fun updateBehaviors(petId: String, updateDto: PetUpdateBehaviorsDto) =
        CoroutineScope(getScope() + Dispatchers.IO).launch {
            showLoading()
            val result = petRepository.setBehaviourList(updateDto, petId)
            hideLoading()
            
            when (result) {
                is ApiResult.Success -> {
                    // The updated details are posted before the navigation event, so observers of
                    // observePet receive them before the screen changes.
                    eventPetDetails.postValue(result.data)
                    navigateEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.PET_DETAILS))
                }
                is ApiResult.Failure -> showNetworkError(result)
            }
        }
}
