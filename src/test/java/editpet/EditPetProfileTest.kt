package editpet

import androidx.test.core.app.ApplicationProvider
import app.core.ApiResult
import app.core2.CoroutineDispatchers
import app.di.provider.ImageRepository
import app.pet.PetBackend
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import dagger.internal.DoubleCheck
import image.api.ImageApi
import image.api.ImageUploadApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import petdata.PetDetailsLoader_Factory

/** J14: the pet editor saves the changed name and description one after the other, then hands the pet back. */
@RunWith(RobolectricTestRunner::class)
class EditPetProfileTest {
    @Test
    fun savesTheEditedNameAndDescription() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto("", "Rex", PetType.DOG)) } as ApiResult.Success).data
        val images = ImageRepository(backend.application, DoubleCheck.lazy(javax.inject.Provider { backend.retrofit.create(ImageApi::class.java) }),
            DoubleCheck.lazy(javax.inject.Provider { backend.retrofit.create(ImageUploadApi::class.java) }), backend.requestHandler,
            CoroutineDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main), backend.authManager)
        val editor = EditPetProfileViewModel_Factory.createInstance({ backend.application }, { backend.repository }, { images },
            { PetDetailsLoader_Factory.newInstance({ backend.repository }, { backend.requestHandler }) }, { backend.analytics })
        editor.populatePetForm(pet)
        editor.showBreedName("Max")
        editor.setPetNameError("Loves long walks")

        val result = PetBackend.await(editor.resultCommands) { editor.onRightClicked() }.result as PetDetailsDto
        assertEquals("Max", result.name)
        val stored = (runBlocking(Dispatchers.IO) { backend.repository.getPetDetailsFromServer(pet.id) } as ApiResult.Success<PetDetailsDto>).data
        assertEquals("Max", stored.name)
        assertEquals("Loves long walks", stored.petInfo?.description)
    }
}
