/*
 * Holds the add-pet step where a free-text description is entered and sent to the repository as
 * the pet's note. setDescription stores the text, save starts a background update from it, and a
 * success replaces the shared pet details with the returned data.
 */
package com.bralator.melmeno.pet.add_flow.pet_info

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ApiResult
import app.core.EventLiveData
import app.pet.data.PetRepository
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.AddPetFlowBaseViewModel
import com.bralator.melmeno.pet.dto.UpdateStringValueDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PetInfoViewModel(
    private val petRepository: PetRepository
) : AddPetFlowBaseViewModel() {

    /**
     * Single events carrying the placeholder command, filled by refreshEvents with the pet's name.
     */
    private val commandEvents: EventLiveData<ViewCommand.ShowListCommand> = EventLiveData()
    val commandLiveData: LiveData<ViewCommand.ShowListCommand>
        get() = commandEvents

    private var descriptionText: MutableLiveData<String> = MutableLiveData<String>()


    override fun createSecondaryButton(): ViewCommand.ShowListCommand {
        // With no pet details loaded, the title gets an empty name.
        val name = petDetails.value?.name ?: ""
        return ViewCommand.ShowListCommand(R.string.ADD_PET_ADDITIONAL_INFO_TITLE, listOf(name))
    }

    /**
     * Only null hides the button: an empty string from setDescription("") still counts and makes
     * it VISIBLE.
     */
    override fun createPrimaryCommand(): ViewCommand.ResIdCommand =
        if (descriptionText.value != null) {
            ViewCommand.ResIdCommand(View.VISIBLE)
        } else {
            ViewCommand.ResIdCommand(View.INVISIBLE)
        }

    override fun refreshEvents() {
        super.refreshEvents()
        commandEvents.postValue(
            ViewCommand.ShowListCommand(
                id = R.string.ADD_PET_ADDITIONAL_INFO_PLACEHOLDER,
                items = listOf(petDetails.value?.name.orEmpty())
            )
        )
    }

    fun setDescription(description: String?) {
        descriptionText.value = description
        refreshPrimaryCommand()
    }

    override fun save() {
        // Nothing is sent when the description is null or no pet details are loaded, but a null id
        // is still passed on.
        if (hasDescription()) {
            petDetails.value?.let { petDetailsDto ->
                updateDescription(petDetailsDto.id, descriptionText.value)
            }
        }
    }

    private fun hasDescription(): Boolean {
        return descriptionText.value != null
    }

    private fun updateDescription(id: String?, description: String?): Job {
        // Runs in a new scope built from getScope() plus the IO dispatcher, so the repository call
        // runs on the IO dispatcher.
        return CoroutineScope(getScope() + Dispatchers.IO).launch {
            description?.let { nonNullDescription ->
                showLoading()

                val requestBody = UpdateStringValueDto(nonNullDescription)

                val result = petRepository.updatePetNote(id, requestBody)
                // Loading is hidden before the branch, so it ends on both success and failure.
                hideLoading()
                when (result) {
                    is ApiResult.Success -> {
                        // Uses postValue, not setValue, because this runs on an IO thread.
                        mutablePetDetails.postValue(result.data)
                    }

                    is ApiResult.Failure -> {
                        handleError(result)
                    }
                }
            }
        }
    }

    override fun createTertiaryCommand(): ViewCommand.ResIdCommand =
        ViewCommand.ResIdCommand(View.VISIBLE)
}
