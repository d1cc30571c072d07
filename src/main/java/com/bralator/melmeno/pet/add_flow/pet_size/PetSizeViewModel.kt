/*
 * Holds the add-pet step where the pet's size is picked. The chosen size drives the title text,
 * the primary command (VISIBLE once chosen) and the tertiary command (the reverse). restoreState
 * reloads the saved size and pet type from the pet details and posts them. save sends the size in
 * the background and posts the returned details on success.
 */
package com.bralator.melmeno.pet.add_flow.pet_size

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ApiResult
import app.core.EventLiveData
import app.pet.data.PetRepository
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.AddPetFlowBaseViewModel
import com.bralator.melmeno.pet.add_flow.ui.PetSizeView
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.pet.dto.PetUpdateSizeDto
import com.bralator.melmeno.pet.dto.Size
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PetSizeViewModel(
    private val petRepository: PetRepository
) : AddPetFlowBaseViewModel(), PetSizeView.SizeListener {

    /**
     * This is the current pick, and null means nothing is chosen, which gives the general title.
     */
    private val selectedSize = MutableLiveData<Size?>()

    private val sizeEvents = EventLiveData<Size?>()
    val sizeLiveData: LiveData<Size?> get() = sizeEvents

    /**
     * Emitted only from restoreState, and the pet type may be posted as null.
     */
    private val petTypeEvents = EventLiveData<PetType?>()
    val petTypeLiveData: LiveData<PetType?> get() = petTypeEvents

    override fun createSecondaryButton(): ViewCommand.ShowListCommand {
        val name = petDetails.value?.name ?: ""
        return ViewCommand.ShowListCommand(
            when (selectedSize.value) {
                null -> R.string.ADD_PET_SIZE_TITLE_GENERAL
                Size.SMALL -> R.string.ADD_PET_SIZE_TITLE_SMALL
                Size.MEDIUM -> R.string.ADD_PET_SIZE_TITLE_MEDIUM
                Size.LARGE -> R.string.ADD_PET_SIZE_TITLE_LARGE
            },
            listOf(name)
        )
    }

    /**
     * Without a selection the value is INVISIBLE, with one it is VISIBLE.
     */
    override fun createPrimaryCommand(): ViewCommand.ResIdCommand =
        if (selectedSize.value == null) {
            ViewCommand.ResIdCommand(View.INVISIBLE)
        } else {
            ViewCommand.ResIdCommand(View.VISIBLE)
        }

    override fun restoreState() {
        // super runs first here, and the size and type events below come after it.
        super.restoreState()
        petDetails.value?.let { petDetailsDto ->
            selectedSize.value = petDetailsDto.petInfo?.size
            petTypeEvents.postValue(petDetailsDto.petType)
            // A size event is posted only when a saved size exists, while the type event is posted
            // even when it is null.
            petDetailsDto.petInfo?.size?.let { sizeEvents.postValue(it) }
            refreshEvents()
        }
    }

    /**
     * This is the inverse of the primary command: VISIBLE without a selection, INVISIBLE with one.
     */
    override fun createTertiaryCommand(): ViewCommand.ResIdCommand =
        if (selectedSize.value == null) {
            ViewCommand.ResIdCommand(View.VISIBLE)
        } else {
            ViewCommand.ResIdCommand(View.INVISIBLE)
        }

    override fun save() {
        petDetails.value?.let { petDetailsDto ->
            selectedSize.value?.let { size ->
                updatePetSize(petDetailsDto.id, size)
            }
        }
    }

    override fun onSizeSelected(size: Size) {
        // Calls refreshEvents rather than refreshPrimaryCommand as the other steps do.
        selectedSize.value = size
        refreshEvents()
    }

    private fun updatePetSize(id: String?, size: Size): Job {
        return CoroutineScope(getScope() + Dispatchers.IO).launch {
            showLoading()

            val requestBody = PetUpdateSizeDto(size)

            val result = petRepository.updateSize(id!!, requestBody)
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
}
