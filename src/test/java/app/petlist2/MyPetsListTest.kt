package app.petlist2

import androidx.test.core.app.ApplicationProvider
import app.core.ApiResult
import app.pet.PetBackend
import app.tag.type.PetTagType
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J11: the user's pets come from the backend (and stay in the local cache) into the my-pets sheet, where one is picked. */
@RunWith(RobolectricTestRunner::class)
class MyPetsListTest {
    @Test
    fun listsTheUsersPetsAndPicksOne() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        runBlocking { backend.repository.addPet(PetInfoCreateDto("", "Rex", PetType.DOG)); backend.repository.addPet(PetInfoCreateDto("", "Mia", PetType.CAT)) }
        val pets = (runBlocking { backend.repository.getPets() } as ApiResult.Success).data.data
        assertEquals(pets.map { it.id }, runBlocking { backend.repository.getCachedPets() }.map { it.id })

        val sheet = PetListBottomSheetDialogViewModel_Factory.newInstance({ backend.application }, { backend.analytics })
        sheet.showDetails(PetTagType.BLUETOOTH_TAG)
        sheet.showPets(pets)
        assertEquals(listOf("Rex", "Mia"), PetBackend.await(sheet.smallPets) { sheet.onViewCreated() }.map { it.name })
        val picked = PetBackend.await(sheet.state) { sheet.onPetClicked(1) }
        assertEquals("Mia", picked.pet.name)
        assertEquals(PetTagType.BLUETOOTH_TAG, picked.deviceContext)
    }
}
