/*
 * Backs the breed step of the add-pet flow on a searchable selection list whose options come from
 * PetBreedLoader. Pet id, name and type arrive through showPetDetails or savePet, and the type is
 * forwarded to the loader. showPetDetails also preselects the pet's stored breeds by matching them
 * to DogBreed or CatBreed constants. saveSelectedBreeds sends the keys of the selected items to
 * PetRepository, and on success publishes the updated details and a BreedsSaved navigation
 * command.
 */
package com.bralator.melmeno.pet.add_flow.pet_breed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.breeds.CatBreed
import app.breeds.DogBreed
import app.core.ApiResult
import app.core.EventLiveData
import app.pet.data.PetRepository
import app.selectsearch.SelectableItem

import com.bralator.melmeno.R
import com.bralator.melmeno.models.ChoiceItem
import com.bralator.melmeno.pet.add_flow.selectable_search_list.SelectableSearchListViewModel
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.pet.dto.PetUpdateBreedsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pet.form.fragment.PetBreedLoader
import pet.form.fragment.PetDetailsViewModelContract

class PetBreedViewModel(
    private val petRepository: PetRepository,
    private val breedRepository: PetBreedLoader,
) : SelectableSearchListViewModel(breedRepository), PetDetailsViewModelContract {

    /**
     * Holders for the pet being edited, set only by showPetDetails or savePet through setValue, so
     * those calls belong on the main thread.
     */
    private val petId = MutableLiveData<String>()
    private val petName = MutableLiveData<String>()
    private val petType = MutableLiveData<PetType>()

    /**
     * Receives the details returned after a successful breed save.
     */
    private val petDetailsLiveData = EventLiveData<PetDetailsDto>()
    override fun getPetDetails(): LiveData<PetDetailsDto> = petDetailsLiveData

    private fun mapBreedsToItems(breeds: List<String>) {
        val items = mutableListOf<SelectableItem>()

        // The type check runs for each breed, so for an unknown type the first breed exits the
        // function, while an empty list skips the loop and still sets an empty selection whatever
        // the type.
        breeds.forEach { breed ->
            when (petType.value) {
                PetType.DOG -> {
                    // Matching is exact and case-sensitive against the constant name; enum names
                    // are unique, so at most one constant matches, and unmatched strings are
                    // dropped, e.g. two stored breeds with one unknown yield one item.
                    DogBreed.values().findLast { dogBreed ->
                        dogBreed.name == breed
                    }?.let { dogBreed ->
                        items.add(
                            ChoiceItem(
                                dogBreed.name,
                                null,
                                dogBreed.nameResId,
                                true,
                            )
                        )
                    }
                }

                PetType.CAT -> {
                    CatBreed.values().findLast { catBreed ->
                        catBreed.name == breed
                    }?.let { catBreed ->
                        items.add(
                            ChoiceItem(
                                catBreed.name,
                                null,
                                catBreed.nameResId,
                                true,
                            )
                        )
                    }
                }

                // Unknown or missing pet type: leave the list untouched
                else -> return
            }
        }

        // Replaces the whole selection rather than adding to it.
        selectedItems.value = items
    }

    override fun saveSelectedBreeds() {
        // A null selection saves nothing, but an empty list is still sent.
        val selectedItems = selectedItems.value ?: return
        val selectedBreeds = selectedItems.map { it.key }

        // Without a pet id nothing is sent and no error is shown.
        petId.value?.let { petId ->
           updatePetBreeds(petId, selectedBreeds)
        }
    }

    override fun buildTitleCommand(): ViewCommand.ShowListCommand {
        return ViewCommand.ShowListCommand(
            R.string.ADD_PET_BREED_TITLE,
            listOf(petName.value ?: "")
        )
    }

    override fun showPetDetails(petDetailsDto: PetDetailsDto) {
        petId.value = petDetailsDto.id
        petName.value = petDetailsDto.name
        // petType must be set before mapBreedsToItems, which reads it to choose the enum.
        petType.value = petDetailsDto.petType

        breedRepository.setPetType(petDetailsDto.petType)
        // Pets without stored breeds keep the current selection.
        petDetailsDto.petInfo?.breeds?.let { mapBreedsToItems(it) }
    }

    override fun savePet(
        petId: String,
        petName: String,
        petType: PetType,
    ) {
        this.petId.value = petId
        this.petName.value = petName
        this.petType.value = petType

        // Unlike showPetDetails, this leaves the selection untouched.
        breedRepository.setPetType(petType)
    }

    private fun updatePetBreeds(
        petId: String,
        breeds: List<String>,
    ) = CoroutineScope(getScope() + Dispatchers.IO).launch {
        showRequestProgress()

        val result = petRepository.setBreedPet(
            petId,
            PetUpdateBreedsDto(
                breeds,
            )
        )
        hideRequestProgress()

        if (result is ApiResult.Success) {
            // The details are posted before the navigation command.
            petDetailsLiveData.postValue(result.data)
            navigateEvents.postValue(
                ViewCommand.NavigateCommand(
                    FragmentCommand.BreedsSaved
                )
            )
        } else if (result is ApiResult.Failure) {
            showNetworkError(result)
        }
    }

    override fun buildDescriptionCommand(): ViewCommand.ShowListCommand {
        // Fixed description with no format arguments.
        return ViewCommand.ShowListCommand(
            R.string.ADD_PET_BREED_DESCRIPTION
        )
    }
}
