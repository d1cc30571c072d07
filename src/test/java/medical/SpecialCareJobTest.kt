package medical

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
import com.bralator.melmeno.pet.medical_profile.FillMilaRoActivity
import com.bralator.melmeno.walk.WalkWiring
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J15: the medical profile screen goes from diseases through medications to special care, whose notes it saves on the backend. */
@RunWith(RobolectricTestRunner::class)
class SpecialCareJobTest {
    @Test
    fun savesTheSpecialCareNotes() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        WalkWiring.joinApp()
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto(backend.photo(), "Rex", PetType.DOG)) } as ApiResult.Success).data
        val summary = Robolectric.buildActivity(Activity::class.java).setup().get()
        FillMilaRoActivity.start(summary, pet)
        val form = Robolectric.buildActivity(FillMilaRoActivity::class.java, shadowOf(summary).nextStartedActivity).setup().get()
        for (step in listOf("DISEASES_TAG", "MEDICATIONS_TAG")) {
            await { form.supportFragmentManager.findFragmentByTag(step)?.isResumed == true }
            form.findViewById<View>(R.id.progressToolbarRightContainer).performClick()
        }
        await { form.supportFragmentManager.findFragmentByTag("SPECIAL_CARE_TAG")?.isResumed == true }
        val care = form.supportFragmentManager.findFragmentByTag("SPECIAL_CARE_TAG")!!.requireView()
        care.findViewById<EditText>(R.id.milaRoSpecialCareEditText).setText("Insulin twice a day")
        care.findViewById<View>(R.id.finishButton).performClick()

        await { form.supportFragmentManager.findFragmentByTag("SUMMARY_TAG") != null }
        val stored = (runBlocking(Dispatchers.IO) { backend.repository.getPetDetailsFromServer(pet.id) } as ApiResult.Success<PetDetailsDto>).data
        assertEquals("Insulin twice a day", stored.milaRoDetails?.requirements)
    }
}
