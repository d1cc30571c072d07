package medical

import android.text.SpannableStringBuilder
import androidx.test.core.app.ApplicationProvider
import app.core.ApiResult
import app.pet.PetBackend
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J15: the medical profile's special care step saves the pet's care notes on the backend. */
@RunWith(RobolectricTestRunner::class)
class SpecialCareJobTest {
    @Test
    fun savesTheSpecialCareNotes() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto("", "Rex", PetType.DOG)) } as ApiResult.Success).data
        val step = MilaRoSpecialCareViewModelFactory.newInstance({ backend.repository }, { backend.analytics })
        step.showPet(pet)
        assertTrue(PetBackend.await(step.observeErrors()) { step.setNotes(SpannableStringBuilder("Insulin twice a day")) }.enabled)
        PetBackend.await(step.observeSpecialCareState()) { step.save() }
        val stored = (runBlocking(Dispatchers.IO) { backend.repository.getPetDetailsFromServer(pet.id) } as ApiResult.Success<PetDetailsDto>).data
        assertEquals("Insulin twice a day", stored.milaRoDetails?.requirements)
    }
}
