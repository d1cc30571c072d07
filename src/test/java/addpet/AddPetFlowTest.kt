package addpet

import androidx.test.core.app.ApplicationProvider
import app.core.ApiResult
import app.pet.PetBackend
import app.safety.model.SafetyNumber
import app.safety.model.SafetyNumberData
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import factory.pet_info.PetInfoViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J12: the add-pet flow creates the pet on the backend, and its form steps then fill in the details. */
@RunWith(RobolectricTestRunner::class)
class AddPetFlowTest {
    @Test
    fun addsAPetThenSavesItsDescription() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val flow = AddPetFlowViewModel_Factory.createInstance({ EventBus.getDefault() }, { backend.repository }, { backend.config },
            { backend.application }, { backend.analytics })
        flow.selectPetType(PetType.DOG)
        flow.setPetName("Rex")
        flow.setUploadedImageId("")
        val opened = PetBackend.await(flow.navigateCommands) {
            flow.onNordaTroEntered(SafetyNumberData(SafetyNumber("985112003456789", false), SafetyNumber(null, true)))
        }
        assertEquals(FragmentCommand.OpenPetAddedScreen, opened.destination)
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.getPets() } as ApiResult.Success).data.data.single()
        assertEquals("Rex", pet.name)
        assertEquals("985112003456789", pet.microchip?.value)

        val step = PetInfoViewModelFactory.newInstance({ backend.repository }, { backend.analytics })
        step.updatePetDetails(pet, false)
        step.setDescription("Shy with strangers")
        val saved = PetBackend.await(step.petDetailsEvent) { step.save() }
        assertEquals("Shy with strangers", saved.petInfo?.description)
    }
}
