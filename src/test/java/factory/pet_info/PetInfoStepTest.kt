package factory.pet_info

import androidx.test.core.app.ApplicationProvider
import app.core.ApiResult
import app.pet.PetBackend
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J12: a step of the add-pet form (the description) saves the new pet's details through the backend. */
@RunWith(RobolectricTestRunner::class)
class PetInfoStepTest {
    @Test
    fun descriptionStepSavesTheNewPet() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto("", "Mia", PetType.CAT)) } as ApiResult.Success).data
        val step = PetInfoViewModelFactory.newInstance({ backend.repository }, { backend.analytics })
        step.updatePetDetails(pet, false)
        step.setDescription("Shy with strangers")
        step.save()

        val saved = PetBackend.await(step.petDetailsEvent)
        assertEquals(pet.id, saved.id)
        assertEquals("Shy with strangers", saved.petInfo?.description)
    }
}
