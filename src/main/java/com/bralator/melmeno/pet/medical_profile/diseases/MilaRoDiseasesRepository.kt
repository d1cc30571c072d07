/*
 * Turns the disease list for one pet type into unselected selectable items for the base list
 * loader. setPetType must be called before loadItems: without a type, or when the request fails,
 * loading returns null instead of a list.
 */
package com.bralator.melmeno.pet.medical_profile.diseases

import app.core.ApiResult
import app.pet.data.PetRepository
import app.selectsearch.ItemListLoader
import app.selectsearch.SelectableItem
import com.bralator.melmeno.pet.dto.PetDiseaseDto
import com.bralator.melmeno.pet.dto.PetType

class MilaRoDiseasesRepository(private val petRepository: PetRepository) :
    ItemListLoader() {

    private var petType: PetType? = null

    private fun toModels(diseases: List<PetDiseaseDto>): MutableList<SelectableItem> {
        val models: MutableList<SelectableItem> = ArrayList()
        for (disease in diseases) {
            models.add(PetDiseaseModel.createUnselected(disease))
        }
        return models
    }

    override suspend fun loadItems(): MutableList<SelectableItem>? {
        // The field is copied to a local so the smart cast to non-null holds across the suspend
        // call below.
        val petType = this.petType ?: return null
        val result = petRepository.getPetDiseases(petType)
        return when (result) {
            is ApiResult.Success -> toModels(result.data.data)
            is ApiResult.Failure -> null
        }
    }

    fun setPetType(petType: PetType) {
        this.petType = petType
    }
}
