/*
 * Holds the add-pet step where the user picks a preferred stay for the pet. The StayListener
 * callback stores the pick and refreshes the primary command. restoreState reloads any stay
 * already saved in the pet details and posts it. save sends the pick in the background and posts
 * the returned details on success.
 */
package com.bralator.melmeno.pet.add_flow.pet_preferred_stay

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ApiResult
import app.core.EventLiveData
import app.pet.data.PetRepository
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.AddPetFlowBaseViewModel
import com.bralator.melmeno.pet.add_flow.ui.PetStayPreferredView
import com.bralator.melmeno.pet.dto.PreferredStay
import com.bralator.melmeno.pet.dto.PreferredStayUpdateDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PetPreferredStayViewModel(
    private val petRepository: PetRepository
) : AddPetFlowBaseViewModel(), PetStayPreferredView.StayListener {
    /**
     * This is the current pick. It stays null until the user chooses or restoreState finds a saved
     * stay, and while it is null the primary command is INVISIBLE.
     */
    private val selectedStay = MutableLiveData<PreferredStay?>()

    /**
     * Emitted only from restoreState, so observers learn of a stay that was already saved.
     */
    private val stayEvents = EventLiveData<PreferredStay?>()
    val stayLiveData: LiveData<PreferredStay?>
        get() = stayEvents

    override fun onStayPreferenceSelected(preferredStay: PreferredStay) {
        selectedStay.value = preferredStay
        refreshPrimaryCommand()
    }

    override fun createSecondaryButton(): ViewCommand.ShowListCommand {
        val name = petDetails.value?.name ?: ""
        return ViewCommand.ShowListCommand(R.string.ADD_PET_STAY_TITLE, listOf(name))
    }

    override fun createPrimaryCommand(): ViewCommand.ResIdCommand =
        if (selectedStay.value != null) {
            ViewCommand.ResIdCommand(View.VISIBLE)
        } else {
            ViewCommand.ResIdCommand(View.INVISIBLE)
        }

    override fun restoreState() {
        // The restored stay is stored before super.restoreState() runs, unlike PetSizeViewModel,
        // which calls super first.
        petDetails.value?.run {
            petInfo?.preferredStay?.let { stay ->
                selectedStay.value = stay
                stayEvents.postValue(stay)
            }
        }
        super.restoreState()
    }

    override fun save() {
        // Pet details, id and selection must all be non-null, otherwise save does nothing.
        petDetails.value?.let { details ->
            details.id?.let {
                selectedStay.value?.let { stay ->
                    updatePreferredStay(it, stay)
                }
            }

        }
    }

    private fun updatePreferredStay(id: String, stay: PreferredStay): Job {
        return CoroutineScope(getScope() + Dispatchers.IO).launch {
            showLoading()
            val requestBody = PreferredStayUpdateDto(stay)

            // The repository takes the body first and the id second here.
            val result = petRepository.updatePreferredStay(requestBody, id)
            // Hidden before the branch so both outcomes end the loading state.
            hideLoading()
            when (result) {
                is ApiResult.Success -> {
                    mutablePetDetails.postValue(result.data)
                }

                is ApiResult.Failure -> {
                    handleError(result)
                }
            }
        }
    }

    override fun createTertiaryCommand(): ViewCommand.ResIdCommand =
        ViewCommand.ResIdCommand(View.VISIBLE)
}
