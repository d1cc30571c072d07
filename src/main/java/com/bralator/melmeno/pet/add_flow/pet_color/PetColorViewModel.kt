/*
 * Runs the add-pet color step. It keeps an editable copy of the pet's colors and builds the header
 * and button commands from that copy. On save it sends the list to the repository. restoreState
 * must run once pet details are loaded: it fills the list, refreshes the base events, then pushes
 * the color list and a close-screen command. A successful update replaces the shared pet details
 * with the data the server returns.
 */
package com.bralator.melmeno.pet.add_flow.pet_color

import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ApiResult
import app.core.EventLiveData
import app.pet.data.PetRepository
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.AddPetFlowBaseViewModel
import com.bralator.melmeno.pet.dto.PetColor
import com.bralator.melmeno.pet.dto.PetUpdateColorsDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PetColorViewModel(private val petRepository: PetRepository) : AddPetFlowBaseViewModel() {
    // Color list
    private val colors = MutableLiveData<MutableList<PetColor>>()

    // Navigation
    private val doneCommand = EventLiveData<ViewCommand.CloseScreen>()

    // Color list
    private val colorListEvent = EventLiveData<ViewCommand.ShowColorsCommand>()

    override fun createSecondaryButton(): ViewCommand.ShowListCommand {
        val pet = petDetails.value
        // If no pet details are loaded, the title gets an empty string as the name.
        val petName = pet?.name ?: ""

        return ViewCommand.ShowListCommand(R.string.ADD_PET_COLOR_TITLE, listOf(petName))
    }

    override fun createPrimaryCommand(): ViewCommand.ResIdCommand {
        // A null list counts as empty. Example: removing the last color leaves an empty list, so
        // the primary button turns INVISIBLE.
        return ViewCommand.ResIdCommand(if (colors.value.isNullOrEmpty()) INVISIBLE else VISIBLE)
    }

    override fun createTertiaryCommand(): ViewCommand.ResIdCommand {
        return ViewCommand.ResIdCommand(VISIBLE)
    }

    override fun restoreState() {
        // Set color list
        colors.value = petDetails.value?.petInfo?.colors.orEmpty().toMutableList()

        // Refresh events
        super.restoreState()
        colorListEvent.value = ViewCommand.ShowColorsCommand(colors.value ?: listOf())

        // Set done
        doneCommand.value = ViewCommand.CloseScreen
    }


    override fun save() {
        val petDto = petDetails.value ?: return
        val petId = petDto.id ?: return
        // Saving does nothing if the details, their id or the list is missing.
        val colorList = colors.value ?: return

        updatePetColors(petId, colorList)
    }

    fun addColor(petColor: PetColor) {
        colors.value?.let {
            it.add(petColor)
            // The primary button is rebuilt because its visibility depends on whether the list is
            // empty.
            refreshPrimaryCommand()
        }
    }

    fun removeColor(petColor: PetColor) {
        colors.value?.let {
            it.remove(petColor)
            refreshPrimaryCommand()
        }
    }

    private fun updatePetColors(petId: String?, colors: List<PetColor>) =
        CoroutineScope(getScope() + Dispatchers.Main).launch {
            showLoading()
            val result = petRepository.updateColor(petId!!, PetUpdateColorsDto(colors))
            hideRequestProgress()

            when (result) {
                is ApiResult.Success -> mutablePetDetails.value = result.data
                is ApiResult.Failure -> showNetworkError(result)
            }
        }

    fun getDoneCommand(): LiveData<ViewCommand.CloseScreen> = doneCommand
    fun getColorListState(): LiveData<ViewCommand.ShowColorsCommand> = colorListEvent
}
