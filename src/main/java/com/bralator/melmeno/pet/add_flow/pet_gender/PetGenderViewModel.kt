/*
 * Runs the add-pet gender step. The gender view reports a choice, and refreshEvents then rebuilds
 * the base commands and repeats the chosen gender to observers. The header title and the primary
 * button's visibility both follow the selection, and the tertiary button is GONE. On save the
 * gender goes to the repository, and a successful answer replaces the shared pet details.
 */
package com.bralator.melmeno.pet.add_flow.pet_gender

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ApiResult
import app.core.EventLiveData
import app.pet.data.PetRepository
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.AddPetFlowBaseViewModel
import com.bralator.melmeno.pet.add_flow.ui.PetGenderView.GenderListener
import com.bralator.melmeno.pet.dto.Gender
import com.bralator.melmeno.pet.dto.PetUpdateGenderDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PetGenderViewModel(private val petRepository: PetRepository) :
    AddPetFlowBaseViewModel(),
    GenderListener {

    // Pet selected info
    private val selectedGender = MutableLiveData<Gender?>()

    // Events
    private val genderEvent = EventLiveData<Gender?>()

    override fun cancelJobs() {
        super.cancelJobs()
        // This cancels job on top of what super.cancelJobs does.
        job.cancel()
    }

    override fun onGenderSelected(gender: Gender) {
        // A selection made before pet details are loaded is dropped and fires no events.
        if (petDetails.value != null) {
            selectedGender.value = gender

            // Refresh events
            refreshEvents()
        }
    }

    override fun createSecondaryButton() = ViewCommand.ShowListCommand(
        when (selectedGender.value) {
            Gender.MALE -> R.string.ADD_PET_GENDER_TITLE_HE
            Gender.FEMALE -> R.string.ADD_PET_GENDER_TITLE_SHE
            // A null selection uses the general title, so the header reads correctly before any
            // choice.
            null -> R.string.ADD_PET_GENDER_TITLE_GENERAL
        }, listOf(petDetails.value?.name ?: "")
    )

    override fun createPrimaryCommand() =
        ViewCommand.ResIdCommand(if (selectedGender.value == null) INVISIBLE else VISIBLE)

    override fun createTertiaryCommand() = ViewCommand.ResIdCommand(GONE)

    override fun restoreState() {
        // With no loaded details, nothing is restored and no events fire.
        petDetails.value?.let {
            // Set gender from DTO
            selectedGender.value = it.petInfo?.gender

            // Refresh events
            refreshEvents()
        }
    }

    override fun refreshEvents() {
        super.refreshEvents()
        // A null selection is never pushed, so observers keep the last gender they received.
        selectedGender.value?.let { genderEvent.value = it }
    }

    override fun save() {
        val petDto = petDetails.value ?: return
        // Nothing is sent until a gender has been chosen.
        val gender = selectedGender.value ?: return

        updatePetGender(petDto.id, gender)
    }

    private fun updatePetGender(petId: String?, gender: Gender) = CoroutineScope(getScope() + Dispatchers.Main).launch {
        showLoading()
        val result = petRepository.updateGender(petId!!, PetUpdateGenderDto(gender))
        hideRequestProgress()

        when (result) {
            is ApiResult.Success -> mutablePetDetails.value = result.data
            is ApiResult.Failure -> showNetworkError(result)
        }
    }

    fun getSelectedGender(): LiveData<Gender?> = genderEvent
}
