/*
 * Backs the special-care notes screen of a pet's medical profile. The view passes in the pet, the
 * typed notes and the toggle state, and the model answers through one-shot event streams that the
 * view observes. setNotes stores the notes and updates the finish button's enabled state and label
 * at once. save later reads those notes and the pet from showPet, then sends them to the
 * repository on an IO coroutine.
 */
package com.bralator.melmeno.pet.medical_profile.special_care

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.UpdateStringValueDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.ApiResult
import app.core.EventLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import medical.MilaRoView
import app.pet.data.PetRepository

class MilaRoSpecialCareViewModel(private val petRepository: PetRepository) : BaseViewModel(), MilaRoView {

    /**
     * Holds the last text passed to setNotes; it stays null until then, and save sends an empty
     * string in that case.
     */
    private val specialCareNotes = MutableLiveData<String?>()
    private val petDetails = MutableLiveData<PetDetailsDto>()

    private val buttonLabelCommand = EventLiveData<ViewCommand.ShowListCommand>()
    private val buttonBackgroundCommand = EventLiveData<ViewCommand.SetProgressCommand>()
    private val finishEnabledCommand = EventLiveData<ViewCommand.SetEnabledCommand>()
    private val messageCommand = EventLiveData<ViewCommand.ShowListCommand>()
    private val savedEvent = EventLiveData<Any>()

    override fun showPet(petDetailsDto: PetDetailsDto) {
        petDetails.value = petDetailsDto
    }

    override fun updateTitle() {
        // Runs the base onStart first, then posts the title only if showPet has already supplied a
        // pet; otherwise nothing is sent.
        super.onStart()

        petDetails.value?.let {
            val petName = it.name
            messageCommand.postValue(
                ViewCommand.ShowListCommand(R.string.ADD_PET_MEDICAL_PROFILE_SPECIALREQUIREMENTS_TITLE, listOf(petName))
            )
        }
    }

    override fun setNotes(editable: Editable?) {
        // Finish is enabled only for text with a non-whitespace character, so "  " disables it,
        // yet the raw "  " is still stored below and would be saved as is.
        finishEnabledCommand.postValue(ViewCommand.SetEnabledCommand(editable != null && !editable.toString().isBlank()))

        // Null or blank text labels the button Skip, anything else Done.
        val commandTextResId = if (editable?.toString().isNullOrBlank())
            R.string.COMMON_SKIP
        else
            R.string.COMMON_DONE
        buttonLabelCommand.postValue(ViewCommand.ShowListCommand(commandTextResId))

        specialCareNotes.value = editable?.toString()
    }

    override fun save() {
        petDetails.value?.let {
            // Without a pet from showPet the call does nothing; the coroutine runs on
            // Dispatchers.IO, which is why results are sent with postValue.
            CoroutineScope(getScope() + Dispatchers.IO).launch {
                showRequestProgress()
                val updateNameResult = petRepository.updatePetStringValue(it.id, UpdateStringValueDto(specialCareNotes.value ?: ""))
                // Progress is hidden before the result is inspected, so it ends on both success
                // and failure.
                hideRequestProgress()

                when (updateNameResult) {
                    is ApiResult.Success -> savedEvent.postValue(Any())
                    is ApiResult.Failure -> showNetworkError(updateNameResult)
                }
            }
        }
    }

    override fun setSpecialCareEnabled(hasSpecialCare: Boolean) {
        val backgroundToSet = if (hasSpecialCare)
            R.drawable.edit_text_corner_shape_green
        else
            R.drawable.edit_text_corner_shape

        buttonBackgroundCommand.postValue(ViewCommand.SetProgressCommand(backgroundToSet))
    }

    override fun observeSpecialCareState(): LiveData<Any> {
        return savedEvent
    }

    override fun observeErrors(): LiveData<ViewCommand.SetEnabledCommand> {
        return finishEnabledCommand
    }

    override fun observeNavigation(): LiveData<ViewCommand.ShowListCommand> {
        return buttonLabelCommand
    }

    override fun observeToolbarCommands(): LiveData<ViewCommand.SetProgressCommand> {
        return buttonBackgroundCommand
    }

    override fun observeHideKeyboard(): LiveData<Boolean> = loadingEvents(true)

    override fun observeScrollToTop(): LiveData<Boolean> = loadingEvents(false)

    /** The base loading events equal to loading. */
    private fun loadingEvents(loading: Boolean) = MediatorLiveData<Boolean>().apply {
        // Each call builds a new mediator that passes on only base loading values equal to the
        // flag, so observeHideKeyboard sees only true and observeScrollToTop only false.
        addSource(baseLoadingEvents) { if (it == loading) value = it }
    }

    override fun observeMessages(): LiveData<ViewCommand.ShowListCommand> {
        return messageCommand
    }
}
