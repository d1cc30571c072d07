/*
 * Drives the disease step of the pet medical profile. bindPetDetails stores the pet, gives its
 * type to the repository and preselects the diseases already recorded. Selection changes post Done
 * or Skip labels through commands. submit turns the selected items into an update DTO and sends it
 * on an IO coroutine. On success it navigates to the pet details screen, and on failure it shows
 * the error message. submit does nothing until bindPetDetails has run.
 */
package com.bralator.melmeno.pet.medical_profile.diseases

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ApiResult
import app.core.EventLiveData
import app.pet.data.PetRepository
import app.selectsearch.SelectableItem
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.selectable_search_list.SelectableSearchListViewModel
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetDiseaseDto
import com.bralator.melmeno.pet.dto.PetUpdateMedicalDiseasesDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.NavigateCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowListCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowMessageCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import milaro.PetDetailsView

class MilaRoDiseasesViewModel(
    private val repository: MilaRoDiseasesRepository,
    private val petRepository: PetRepository
) : SelectableSearchListViewModel(repository), PetDetailsView {

    private val petDetails = MutableLiveData<PetDetailsDto>()
    /**
     * Carries the save button label, exposed through observeSaveState.
     */
    private val commands = EventLiveData<ShowListCommand?>()

    private fun buildUpdateDto(): PetUpdateMedicalDiseasesDto {
        val diseases: MutableList<PetDiseaseDto> = ArrayList()
        for (item in selectedItems.value.orEmpty()) {
            // Only key and title are sent, and a null title is sent as an empty name.
            val disease = PetDiseaseDto(id = item.key, name = item.title.orEmpty())
            diseases.add(disease)
        }
        return PetUpdateMedicalDiseasesDto(diseases)
    }

    // A custom entry is turned into a regular selected item of both lists.
    override fun showDiseases(customItem: SelectableItem) {
        customItem.customValue = false
        customItem.itemSelected = true
        // plus builds a new list, and assigning it updates allItems; if allItems holds null, it
        // stays null.
        allItems.value = allItems.value?.plus(customItem)
        // add changes the existing list in place without assigning a new value to selectedItems.
        selectedItems.value?.add(customItem)
        notifyItemsChanged()
        updateCounts()
        // A count of exactly 1 means this entry is the first selection, so the label switches to
        // Done; later additions post nothing.
        if (selectedItems.value.orEmpty().size == 1) {
            commands.postValue(ShowListCommand(R.string.COMMON_DONE))
        }
    }

    private fun loadDiseaseItems(diseases: List<PetDiseaseDto>) {
        val items: MutableList<SelectableItem> = ArrayList()
        for (disease in diseases) {
            items.add(PetDiseaseModel.createSelected(disease))
        }
        // Replaces the whole selection with the pet's recorded diseases, all marked selected.
        selectedItems.value = items
    }

    override fun observeSaveState(): LiveData<ShowListCommand?> = commands

    override fun onItemSelected(item: SelectableItem) {
        super.onItemSelected(item)
        // Checked after the base call: going from 0 to 1 selected posts Done, while going from 1
        // to 2 posts nothing.
        if (selectedItems.value.orEmpty().size == 1) {
            commands.postValue(ShowListCommand(R.string.COMMON_DONE))
        }
    }

    override fun onItemDeselected(item: SelectableItem) {
        super.onItemDeselected(item)
        // A null list does not count as empty, so Skip is posted only when an actual list has
        // become empty.
        if (selectedItems.value?.isEmpty() == true) {
            commands.postValue(ShowListCommand(R.string.COMMON_SKIP))
        }
    }

    fun onSearchEnabled(enabled: Boolean) {}

    override fun submit() {
        // Without bound details, submit returns without sending anything.
        val details = petDetails.getValue()
        if (details != null) {
            updateDiseases(details.id, buildUpdateDto())
        }
    }

    override fun buildDescriptionCommand(): ShowListCommand {
        return ShowListCommand(R.string.ADD_PET_MEDICAL_PROFILE_DISEASES_DESCRIPTION)
    }

    override fun buildTitleCommand(): ShowListCommand {
        var name = ""
        val details = petDetails.value
        if (details != null) {
            name = details.name ?: ""
        }
        // The pet name, or an empty string when details or the name are missing, is the single
        // format argument of the title.
        return ShowListCommand(R.string.ADD_PET_MEDICAL_PROFILE_DISEASES_TITLE, listOf(*arrayOf(name)))
    }

    override fun bindPetDetails(petDetailsDto: PetDetailsDto) {
        petDetails.setValue(petDetailsDto)
        repository.setPetType(petDetailsDto.petType)
        // Preloading happens only when both milaRoDetails and its medicalConditions are present;
        // otherwise the selection keeps its current value.
        if (petDetailsDto.milaRoDetails != null
            && petDetailsDto.milaRoDetails.medicalConditions != null
        ) {
            loadDiseaseItems(petDetailsDto.milaRoDetails.medicalConditions!!)
        }
    }

    private fun updateDiseases(petId: String, dto: PetUpdateMedicalDiseasesDto): Job {
        // The coroutine uses the base scope but runs on the IO dispatcher, so the request stays
        // off the main thread.
        return CoroutineScope(getScope() + Dispatchers.IO).launch {
            showLoading()
            val result = petRepository.setPetDiseases(petId, dto)
            hideLoading()
            when (result) {
                is ApiResult.Success -> if (petDetails.getValue() != null) {
                    navigateEvents
                        .post(
                            NavigateCommand(
                                FragmentCommand.PetDetailsScreen(result.data)
                            )
                        )
                }

                is ApiResult.Failure -> viewCommands
                    .post(ShowMessageCommand(result.exception.message.orEmpty()))
            }
        }
    }

}
