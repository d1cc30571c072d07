/*
 * Drives the activity-level step of the add-pet flow. _selectedActivityLevel holds the user's
 * current pick and decides whether the primary button is shown. _activityLevel is a one-shot event
 * that hands a restored level back to the view. restoreState copies any level already stored on
 * the pet into both before the base restore. saveActivityLevel sends the pick to the repository on
 * an IO coroutine and then publishes either the updated pet or a network error.
 */
package com.bralator.melmeno.pet.add_flow.pet_acitivity_level

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.AddPetFlowBaseViewModel
import com.bralator.melmeno.pet.add_flow.ui.PetActivityLevelView
import com.bralator.melmeno.pet.dto.ActivityLevel
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.ApiResult
import app.core.EventLiveData
import app.pet.data.PetRepository

class PetActivityLevelViewModel(
    private val petRepository: PetRepository,
) : AddPetFlowBaseViewModel(),
    PetActivityLevelView.ActivityLevelListener {

    private val _selectedActivityLevel: MutableLiveData<ActivityLevel> = MutableLiveData()
    private val _activityLevel: EventLiveData<ActivityLevel> = EventLiveData()

    override fun createPrimaryCommand(): ViewCommand.ResIdCommand {
        // The primary button stays invisible until a level is chosen by the user or restored from
        // the pet.
        return if (_selectedActivityLevel.value != null) {
            ViewCommand.ResIdCommand(View.VISIBLE)
        } else {
            ViewCommand.ResIdCommand(View.INVISIBLE)
        }
    }

    override fun createSecondaryButton(): ViewCommand.ShowListCommand {
        // If the pet details or the name are still null, the title argument falls back to an empty
        // string.
        return ViewCommand.ShowListCommand(R.string.ADD_PET_ACTIVITY_TITLE, listOf(petDetails.value?.name.orEmpty()))
    }

    override fun createTertiaryCommand(): ViewCommand.ResIdCommand {
        return ViewCommand.ResIdCommand(View.VISIBLE)
    }

    override fun onActivityLevelSelected(activityLevel: ActivityLevel) {
        _selectedActivityLevel.value = activityLevel
        // The visibility is recomputed on every pick, so the first selection turns the primary
        // button from INVISIBLE to VISIBLE.
        refreshPrimaryCommand()
    }

    override fun restoreState() {
        // Nothing is restored when the pet has no stored level, and the button then stays hidden.
        petDetails.value?.petInfo?.activityLevel?.let {
            _selectedActivityLevel.value = it
            _activityLevel.post(it)
        }
        super.restoreState()
    }

    fun saveActivityLevel() {
        val activityLevel = _selectedActivityLevel.value
        val petId = petDetails.value?.id
        // Quietly does nothing when there is no selection or when the pet has no id yet.
        if (activityLevel != null && petId != null) {
            updateActivityLevel(activityLevel, petId)
        }
    }

    private fun updateActivityLevel(level: ActivityLevel, petId: String) =
        CoroutineScope(coroutineContext + Dispatchers.IO).launch {
            showLoading()
            val result = petRepository.updateActivityLevel(level, petId)
            hideLoading()
            when (result) {
                is ApiResult.Success -> {
                    // On success the repository's returned pet replaces the shared pet details.
                    mutablePetDetails.post(result.value)
                }
                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }

    fun getActivityLevelData(): LiveData<ActivityLevel> = _activityLevel
}
