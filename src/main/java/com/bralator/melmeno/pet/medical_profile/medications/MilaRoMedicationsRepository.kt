/*
 * Fetches the medication options for one pet type and turns each into an unselected item for the
 * shared search-list loader. setPetType must be called before loadItems; until then, or when the
 * request fails, loadItems returns null instead of a list.
 */
package com.bralator.melmeno.pet.medical_profile.medications

import app.core.ApiResult
import app.pet.data.PetRepository
import app.selectsearch.ItemListLoader
import app.selectsearch.SelectableItem
import com.bralator.melmeno.pet.dto.PetMedicationDto
import com.bralator.melmeno.pet.dto.PetType

class MilaRoMedicationsRepository(
    private val petRepository: PetRepository
) : ItemListLoader() {

    private var petType: PetType? = null

    override suspend fun loadItems(): List<SelectableItem>?  {
        petType ?: return null

        when (val response = petRepository.getPetMedications(petType!!)) {
            is ApiResult.Success -> {
                return toModels(response.data.data)
            }
            is ApiResult.Failure -> return null
        }
    }

    private fun toModels(medicationsList: List<PetMedicationDto>) : List<SelectableItem> {
        // Every fetched medication starts unselected; the pet's current medications are marked by
        // the view model's own selected list.
        return medicationsList.map { PetMedicationModel.createUnselected(it) }
    }

    fun setPetType(petType: PetType) {
        this.petType = petType
    }
}
