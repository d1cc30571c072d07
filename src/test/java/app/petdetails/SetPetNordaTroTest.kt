package app.petdetails

import androidx.test.core.app.ApplicationProvider
import app.core.ApiResult
import app.dialog.PendingAction
import app.nordatro.PetIdentifierType
import app.pet.PetBackend
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.ui.InfoActionExtraData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import petdata.PetDetailsLoader_Factory

/** J17: the safety-numbers step saves a pet's microchip and license through the backend. */
@RunWith(RobolectricTestRunner::class)
class SetPetNordaTroTest {
    @Test
    fun savesThePetsIdNumbers() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto("", "Rex", PetType.DOG)) } as ApiResult.Success).data
        val viewModel = SetPetNordaTroViewModelFactory.createViewModel(
            { PetDetailsLoader_Factory.newInstance({ backend.repository }, { backend.requestHandler }) }, { backend.analytics })
        viewModel.showPetDetails(pet)
        viewModel.onNumberSelected("985112003456789", PetIdentifierType.MICRO_CHIP_NUMBER)
        viewModel.onNumberToggled(true, PetIdentifierType.LICENSE_NUMBER)
        viewModel.onInfoActionSelected(InfoActionExtraData("", PendingAction.SET_SAFETY_NUMBERS_CONFIRMATION))

        val saved = PetBackend.await(viewModel.observePetDetails())
        assertEquals("985112003456789", saved.microchip?.value)
        assertTrue(saved.license!!.disabled)
        val stored = (runBlocking(Dispatchers.IO) { backend.repository.getPetDetailsFromServer(pet.id) } as ApiResult.Success<PetDetailsDto>).data
        assertEquals("985112003456789", stored.microchip?.value)
    }
}
