/*
 * Loads the locally stored pets on a background coroutine, keeps only those whose relationType is
 * OWNED and whose tagInfo is null, and publishes that list through pets while also keeping a copy
 * in petsData. viewReady must run first, because it creates the list that onPetSelected later
 * indexes by position to publish the chosen entry through selectedPet.
 */
package com.bralator.melmeno.pairing.pet_without_tag_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.EventLiveData
import app.pet.data.PetRepository
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.RelationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cyrinex.PetListViewModel
import cyrinex.PetListener

internal class CyriNexListViewModelImpl(private val petRepository: PetRepository) :
    BaseViewModel(), PetListViewModel, PetListener {

    /**
     * Backing list for position lookups; its value stays null until viewReady runs, so a selection
     * made before then posts nothing.
     */
    private val petsData: MutableLiveData<MutableList<PetDetailsDto>> = MutableLiveData()

    private val listEvents: EventLiveData<List<PetDetailsDto>> by lazy { EventLiveData() }
    override val pets: LiveData<List<PetDetailsDto>>
        get() = listEvents

    private val selectedPetEvents: EventLiveData<PetDetailsDto> by lazy { EventLiveData() }
    override val selectedPet: LiveData<PetDetailsDto>
        get() = selectedPetEvents

    override fun onPetSelected(position: Int) {
        // The position must index the list filled in viewReady, from 0 to its size minus one.
        petsData.value?.get(position)?.let { selectedPetEvents.postValue(it) }
        refresh()
    }

    override fun viewReady() {
        super.viewReady()
        // Assigned on the main thread before the coroutine starts, so the IO block below always
        // finds a list to add to.
        petsData.value = ArrayList()
        viewModelScope.launch(Dispatchers.IO) {
            val localPets = petRepository.getLocalPets()
            // Only owned pets that have no tag paired yet
            val pets = localPets.filter { it.tagInfo == null && it.relationType == RelationType.OWNED }

            petsData.value?.addAll(pets)
            // postValue is used instead of assigning value because this block runs on the IO
            // dispatcher.
            listEvents.postValue(pets)
        }
    }

}
