package com.bralator.melmeno.pet.add_flow.pet_behavioural_issues

import app.core.ApiResult
import app.pet.data.PetRepository
import app.selectsearch.ItemListLoader
import app.selectsearch.SelectableItem
import com.bralator.melmeno.pet.dto.PetType

/**
 * Repository for fetching and managing behavioral issues filtered by [PetType].
 */
class BehavioralIssuesRepository(
    private val petRepository: PetRepository
) : ItemListLoader() {

    /**
     * Stays null until setPetType is called. Until then, loadItems returns null without making a
     * request.
     */
    private var currentPetType: PetType? = null

    /**
     * Fetches behavioral issues for the current pet type.
     * Returns null when no pet type is set or the request fails.
     */
    override suspend fun loadItems(): List<SelectableItem>? {
        val petType = currentPetType ?: return null
        val result = petRepository.getBehaviorIssues(petType)
        
        return when (result) {
            is ApiResult.Success -> {
                val listOfDtos = result.data
                // The response wraps the list in its own data field. Every item loads unselected.
                listOfDtos.data.map { BehaviorIssueModel.fromDto(it) }
            }
            is ApiResult.Failure -> null
        }
    }

    fun setPetType(type: PetType) {
        currentPetType = type
    }
}
