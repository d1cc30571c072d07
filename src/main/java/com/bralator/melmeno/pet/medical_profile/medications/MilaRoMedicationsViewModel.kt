/*
 * Drives the medications step of a pet's medical profile on top of the shared selectable search
 * list. showPetDetails stores the pet, passes its type to the repository and preloads the pet's
 * current medications as selected. Selection changes post a Done label when the first item is
 * chosen and a Skip label when the last one is removed. saveMedications turns the selected items
 * into an update request and then either navigates to the pet details screen with the returned
 * data or shows the error message.
 */
package com.bralator.melmeno.pet.medical_profile.medications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ApiResult
import app.core.EventLiveData
import app.pet.data.PetRepository
import app.petprofile.MilaRoMedicationsView
import app.selectsearch.SelectableItem
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.selectable_search_list.SelectableSearchListViewModel
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetMedicationDto
import com.bralator.melmeno.pet.dto.PetUpdateMedicationsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MilaRoMedicationsViewModel(
    private val repository: MilaRoMedicationsRepository,
    private val petRepository: PetRepository
) : SelectableSearchListViewModel(repository), MilaRoMedicationsView {

    /**
     * Holds the pet passed to showPetDetails; both the title and saving read it, and saving does
     * nothing until it is set.
     */
    private val petDetails = MutableLiveData<PetDetailsDto>()
    /**
     * One-shot events carrying the label for the action button, exposed through
     * observeMedicationList.
     */
    private val commands = EventLiveData<ViewCommand.ShowListCommand>()

    override fun buildDescriptionCommand(): ViewCommand.ShowListCommand {
        return ViewCommand.ShowListCommand(
            R.string.ADD_PET_MEDICAL_PROFILE_MEDICATIONS_DESCRIPTIONN
        )
    }

    fun onLoadingChanged(loading: Boolean) {

    }

    override fun addMedication(customItem: SelectableItem) {
        // A custom entry is stored as an ordinary selected item, so it is counted and saved like
        // any fetched medication.
        customItem.customValue = false
        customItem.itemSelected = true

        // plus builds a new list, so this assignment sets a new value on allItems, while the add
        // below changes the selected list in place without setting a new value.
        allItems.value = allItems.value?.plus(customItem)
        selectedItems.value?.add(customItem)

        updateCounts()
        notifyItemsChanged()

        val list = selectedItems.value
        // A size of 1 means this add took the selection from 0 to 1 items, so the label switches
        // to Done only on that change and not on later additions.
        if (list != null && list.size == 1) {
            commands.post(ViewCommand.ShowListCommand(R.string.COMMON_DONE))
        }
    }

    override fun onItemDeselected(item: SelectableItem) {
        super.onItemDeselected(item)

        val list = selectedItems.value
        // When the last selected item is removed, for example going from 1 to 0, the label goes
        // back to Skip.
        if (list != null && list.isEmpty()) {
            commands.post(ViewCommand.ShowListCommand(R.string.COMMON_SKIP))
        }
    }

    override fun onItemSelected(item: SelectableItem) {
        super.onItemSelected(item)

        val list = selectedItems.value
        if (list != null && list.size == 1) {
            commands.post(ViewCommand.ShowListCommand(R.string.COMMON_DONE))
        }
    }

    override fun observeMedicationList(): LiveData<ViewCommand.ShowListCommand> {
        return commands
    }

    override fun showPetDetails(petDetailsDto: PetDetailsDto) {
        petDetails.value = petDetailsDto
        repository.setPetType(petDetailsDto.petType)

        // Existing medications replace the selected list; when the pet has none, the selected list
        // stays as it was.
        petDetailsDto.milaRoDetails?.medications?.let { populateMedications(it) }
    }

    override fun buildTitleCommand(): ViewCommand.ShowListCommand {
        // Before showPetDetails has run, the name argument is an empty string.
        val petDetails = petDetails.value

        return ViewCommand.ShowListCommand(
            R.string.ADD_PET_MEDICAL_PROFILE_MEDICATIONS_TITLE,
            listOf(
                petDetails?.name ?: ""
            )
        )
    }

    override fun saveMedications() {
        // Without pet details there is no id to save under, so the call is ignored.
        val details = petDetails.value ?: return
        updateMedications(details.id, buildUpdateDto())
    }

    private fun updateMedications(petId: String, dto: PetUpdateMedicationsDto): Job {
        // Runs on the IO dispatcher in a scope built from getScope(); saveMedications does not
        // keep the returned Job.
        return CoroutineScope(getScope() + Dispatchers.IO).launch {
            showLoading()

            val result = petRepository.setAddPetMedicationsList(petId, dto)

            hideLoading()

            // A failure shows the throwable's message, or an empty string when it has none.
            when (result) {
                is ApiResult.Success -> {
                    if (petDetails.value != null) {
                        navigateEvents.post(ViewCommand.NavigateCommand(FragmentCommand.EditPetDetails(result.data)))
                    }
                }
                is ApiResult.Failure -> viewCommands.post(
                    ViewCommand.ShowMessageCommand(
                        result.throwable.message ?: ""
                    )
                )
            }
        }
    }

    private fun populateMedications(medications: List<PetMedicationDto>) {
        // Replaces the whole selected list with new selected models built from the DTOs.
        selectedItems.value = medications.map<PetMedicationDto, SelectableItem> { PetMedicationModel.createSelected(it) }.toMutableList()
    }

    private fun buildUpdateDto() : PetUpdateMedicationsDto {
        val medicationsList = mutableListOf<PetMedicationDto>()
        // Each selected item's key and title become a medication DTO, and a missing title is sent
        // as an empty string; with no selected list, the request carries an empty list.
        selectedItems.value?.map {
            PetMedicationDto(it.key, it.title ?: "")
        }?.forEach {
            medicationsList.add(it)
        }

        return PetUpdateMedicationsDto(medicationsList)
    }
}
