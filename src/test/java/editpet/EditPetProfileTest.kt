package editpet

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.auth.await
import app.core.ApiResult
import app.pet.PetBackend
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.pet.edit_profile.EditPetProfileActivity
import com.bralator.melmeno.walk.WalkWiring
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J14: the pet editor screen, opened from the pet's profile, saves the typed name and description on the backend and hands the pet back. */
@RunWith(RobolectricTestRunner::class)
class EditPetProfileTest {
    @Test
    fun savesTheEditedNameAndDescription() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        WalkWiring.joinApp()
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto(backend.photo(), "Rex", PetType.DOG)) } as ApiResult.Success).data
        val profile = Robolectric.buildActivity(Activity::class.java).setup().get()
        EditPetProfileActivity.start(profile, pet)
        val editor = Robolectric.buildActivity(EditPetProfileActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        await { editor.findViewById<EditText>(R.id.petNameEditText)?.text.toString() == "Rex" }
        editor.findViewById<EditText>(R.id.petNameEditText).setText("Max")
        editor.findViewById<EditText>(R.id.aboutEditText).setText("Loves long walks")
        editor.findViewById<View>(R.id.toolbarRightIcon).performClick()

        await { editor.isFinishing }
        assertEquals("Max", shadowOf(editor).resultIntent.getParcelableExtra<PetDetailsDto>("UPDATED_PET")!!.name)
        val stored = (runBlocking(Dispatchers.IO) { backend.repository.getPetDetailsFromServer(pet.id) } as ApiResult.Success<PetDetailsDto>).data
        assertEquals("Max", stored.name)
        assertEquals("Loves long walks", stored.petInfo?.description)
    }
}
