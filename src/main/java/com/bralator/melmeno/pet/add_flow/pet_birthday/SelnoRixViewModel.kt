/*
 * Drives the pet-birthday step of the add-pet flow by keeping the chosen birthday in epoch
 * milliseconds and the zodiac sign derived from its day and month, and by emitting commands for
 * the date picker, the title and control visibility. restoreState seeds the birthday from the pet
 * details, or from the current time, and opens the picker at that value, while onBirthdayPicked
 * replaces it. save sends the birthday to PetRepository and, only after that succeeds, sends the
 * sign in a second request, then publishes the returned pet details.
 */
package com.bralator.melmeno.pet.add_flow.pet_birthday

import android.app.Application
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.core.ApiResult
import app.location2.ZodiacSigns
import app.pet.AstroSign
import app.pet.data.PetRepository

import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.AddPetFlowBaseViewModel
import com.bralator.melmeno.pet.dto.AstrologicalSignUpdateDto
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetUpdateBirthdayDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Calendar

class SelnoRixViewModel(
    private val app: Application,
    private val petRepository: PetRepository,
) : AddPetFlowBaseViewModel() {

    /**
     * Chosen birthday in epoch milliseconds; it is null until restoreState or onBirthdayPicked
     * sets it, and save does nothing while it is null.
     */
    private val birthdayLiveData = MutableLiveData<Long>()
    /**
     * Last sign resolved by applyAstrologicalSign, read once when a save starts.
     */
    private val astrologicalSignLiveData = MutableLiveData<AstroSign>()

    private val titleCommandLiveData = MutableLiveData<ViewCommand.TextCommand>()
    val titleCommand: LiveData<ViewCommand.TextCommand> = titleCommandLiveData

    private val datePickerCommandLiveData = MutableLiveData<ViewCommand.ShowDatePickerCommand>()
    val datePickerCommand: LiveData<ViewCommand.ShowDatePickerCommand> = datePickerCommandLiveData

    private fun applyAstrologicalSign(day: Int, month: Int) {
        val astrologicalSign = ZodiacSigns.getZodiacSign(day, month)
        // When getZodiacSign returns null, neither the stored sign nor the title changes, so the
        // earlier sign stays in place.
        astrologicalSign?.let {
            // Set synchronously because updateSelnoRix reads this value right away.
            astrologicalSignLiveData.value = it
            // postValue delivers the title later, unlike the sign set just above.
            titleCommandLiveData.postValue(
                ViewCommand.TextCommand(
                    R.string.PET_BIRTHDAY_ASTROLOGICAL_SIGN,
                    listOf(
                        app.getString(it.nameResId)
                    )
                )
            )
        }
    }

    override fun createSecondaryButton(): ViewCommand.ShowListCommand {
        val petDetailsDto = petDetails.value as? PetDetailsDto
        val petName = petDetailsDto?.name ?: ""

        return ViewCommand.ShowListCommand(
            R.string.ADD_PET_BIRTHDAY_TITLE,
            listOf(petName)
        )
    }

    override fun createPrimaryCommand(): ViewCommand.ResIdCommand {
        // The primary control is invisible only while no birthday exists; after restoreState one
        // always does, since it falls back to the current time.
        val visibility = if (birthdayLiveData.value != null) View.VISIBLE else View.INVISIBLE
        return ViewCommand.ResIdCommand(visibility)
    }

    override fun restoreState() {
        super.restoreState()
        // Falls back to now when the details are missing, are not a PetDetailsDto, or lack a
        // birthday.
        val birthday = (petDetails.value as? PetDetailsDto)?.petInfo?.birthday ?: System.currentTimeMillis()
        birthdayLiveData.value = birthday

        birthdayLiveData.value?.let {
            // The picker opens at the stored birthday and caps selection at the moment
            // restoreState runs.
            datePickerCommandLiveData.postValue(
                ViewCommand.ShowDatePickerCommand(
                    DatePickerConfigData(
                        it,
                        System.currentTimeMillis(),
                    )
                )
            )

            Calendar.getInstance().apply {
                timeInMillis = it
            }.run {
                val day = get(Calendar.DAY_OF_MONTH)
                // Calendar.MONTH is zero-based, so a March birthday gives 2, and both fields are
                // read in the device's default time zone.
                val month = get(Calendar.MONTH)

                applyAstrologicalSign(day, month)
            }
        }
    }

    /**
     * Does nothing unless the details are a PetDetailsDto with an id and a birthday has been set.
     */
    override fun save() {
        (petDetails.value as? PetDetailsDto)?.let { petDetailsDto ->
            petDetailsDto.id?.let { petId ->
                birthdayLiveData.value?.let { birthday ->
                    updateSelnoRix(petId, birthday)
                }
            }
        }
    }

    fun onBirthdayPicked(
        birthdayMilliSeconds: Long,
        day: Int,
        month: Int,
    ) {
        // setValue requires the main thread, so this callback must be invoked there.
        birthdayLiveData.value = birthdayMilliSeconds
        applyAstrologicalSign(day, month)
        refreshEvents()
    }

    /**
     * The sign is read once at launch; without one the coroutine ends and not even the birthday
     * request is made.
     */
    private fun updateSelnoRix(petId: String, birthday: Long) = viewModelScope.launch(Dispatchers.Default) {
        astrologicalSignLiveData.value?.let { astrologicalSign ->
            showRequestProgress()

            val result = petRepository.updateBirthday(
                petId,
                PetUpdateBirthdayDto(
                    birthday,
                )
            )
            hideRequestProgress()

            // The sign update is chained only on success, so a failed birthday request shows its
            // error and leaves the sign unsent.
            if (result is ApiResult.Success) {
                updatePetAstrologicalSign(
                    petId,
                    astrologicalSign,
                )
            } else if (result is ApiResult.Failure) {
                showNetworkError(result)
            }
        }
    }

    private fun updatePetAstrologicalSign(
        petId: String,
        astrologicalSign: AstroSign
    ) = viewModelScope.launch(Dispatchers.IO) {
        showRequestProgress()

        val result = petRepository.updateAstrologicalSign(
            AstrologicalSignUpdateDto(
                astrologicalSign,
            ),
            petId
        )
        hideRequestProgress()

        if (result is ApiResult.Success) {
            // postValue because this runs off the main thread; the returned details replace the
            // shared pet details.
            mutablePetDetails.postValue(result.data)
        }  else if (result is ApiResult.Failure) {
            showNetworkError(result)
        }
    }

    override fun createTertiaryCommand(): ViewCommand.ResIdCommand {
        // The tertiary control is visible whatever the state.
        return ViewCommand.ResIdCommand(View.VISIBLE)
    }
}
