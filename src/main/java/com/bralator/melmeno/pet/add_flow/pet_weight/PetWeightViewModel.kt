/*
 * Drives the weight step of adding a pet. restoreState posts a picker setup sized by pet type,
 * plus the stored weight as a starting value. selectWeight records the user's choice, and
 * submitWeight sends it to the repository. Both the primary button state and submission read the
 * chosen weight from selectedWeight.
 */
package com.bralator.melmeno.pet.add_flow.pet_weight

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.AddPetFlowBaseViewModel
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.pet.dto.PetUpdateWeightDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ResIdCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowListCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowPickerCommand
import app.core.ApiResult
import app.core.EventLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pet.data.PetRepository

class PetWeightViewModel(
    private val app: Application,
    private val petRepository: PetRepository,
) : AddPetFlowBaseViewModel() {

    /**
     * Stays null until selectWeight runs; while null, submitWeight does nothing and
     * createPrimaryCommand picks its other state.
     */
    private val selectedWeight = MutableLiveData<Int>()
    private val _pickerConfig = EventLiveData<ShowPickerCommand>()
    private val _initialNumberPickerValues = EventLiveData<Int>()

    val pickerConfigs: LiveData<ShowPickerCommand>
        get() = _pickerConfig

    val initialWeights: LiveData<Int>
        get() = _initialNumberPickerValues

    override fun createSecondaryButton() =
        ShowListCommand(R.string.ADD_PET_WEIGHT_TITLE, listOf(getPetDetails().value?.name.orEmpty()))

    override fun createPrimaryCommand(): ResIdCommand {
        // The state depends only on whether any weight was selected, not on its value.
        val primaryButtonState =
            if (selectedWeight.value != null) 0 else 4
        return ResIdCommand(primaryButtonState)
    }

    override fun createTertiaryCommand() = ResIdCommand(View.VISIBLE)

    private fun buildWeightOptions(petType: PetType): List<String> {
        val maxWeight = when (petType) {
            PetType.DOG -> 100
            PetType.CAT -> 40
        }
        // Label i-1 belongs to weight i, so with the picker's minValue of 1 a picker value equals
        // pounds; a cat gets 40 labels for 1 to 40.
        return (1..maxWeight).map(::poundsLabel)
    }

    override fun restoreState() {
        super.restoreState()
        val pet = getPetDetails().value ?: return
        val options = buildWeightOptions(pet.petType)
        _pickerConfig.postValue(
            ShowPickerCommand(
                PickerConfigData(
                    minValue = 1,
                    maxValue = options.size,
                    displayedValues = options
                )
            )
        )

        // Converted with toInt and posted as the picker's starting value; skipped when the pet has
        // no info or no weight.
        pet.petInfo?.weight?.toInt()?.let(_initialNumberPickerValues::postValue)
    }


    fun submitWeight() {
        // Returns without a request when no pet id is loaded or no weight was selected.
        val petId = getPetDetails().value?.id ?: return
        selectedWeight.value?.let {
            updatePetWeight(petId, it)
        }
    }

    fun selectWeight(weight: Int) {
        selectedWeight.value = weight
        refreshEvents()
    }

    private fun poundsLabel(weight: Int) =
        app.getString(R.string.POUNDS_TITLE, weight)

    /**
     * Runs on Dispatchers.IO in this ViewModel's scope, so it is cancelled with it; results
     * go through postValue.
     */
    private fun updatePetWeight(petId: String, weight: Int) = CoroutineScope(getScope() + Dispatchers.IO).launch {
        showRequestProgress()
        val result = petRepository.updateWeight(petId, PetUpdateWeightDto(weight))
        // Progress is hidden before branching so both outcomes clear it; on success the returned
        // pet replaces the shared pet details.
        hideRequestProgress()
        when (result) {
            is ApiResult.Success -> getMutablePetDetails().postValue(result.data)
            is ApiResult.Failure -> showNetworkError(result)
        }
    }
}
