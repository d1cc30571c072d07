package app.petdetails

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.auth.await
import app.auth.inApp
import app.core.ApiResult
import app.pet.PetBackend
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.safety_numbers.model.SafetyNumberDto
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import com.bralator.melmeno.walk.WalkWiring
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J17: on a pet's profile the missing-ID-numbers prompt opens the safety-numbers sheet, where the
 * typed microchip and the "no license" box, confirmed, are saved on the backend. (Its camera text
 * reader needs a camera and is not run.)
 */
@RunWith(RobolectricTestRunner::class)
class SetPetNordaTroTest {
    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun savesThePetsIdNumbers() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        WalkWiring.joinApp()
        val photo = backend.photo()
        val pet = (inApp { backend.repository.addPet(PetInfoCreateDto(photo, "Rex", PetType.DOG, SafetyNumberDto(null, false), SafetyNumberDto(null, false))) } as ApiResult.Success).data
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        PetProfileActivity.start(home, pet)
        val profile = Robolectric.buildActivity(PetProfileActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        await { profile.findViewById<View>(R.id.missingNordaTroLabel)?.visibility == View.VISIBLE }
        profile.findViewById<View>(R.id.missingNordaTroLabel).performClick()

        val step = { all(profile.supportFragmentManager).filterIsInstance<SetPetNordaTroFragment>().firstOrNull { it.isResumed } }
        await { step() != null }
        val numbers = step()!!.requireView()
        numbers.findViewById<View>(R.id.microChipNumberLayout).findViewById<EditText>(R.id.nordaTroEditText).setText("985112003456789")
        numbers.findViewById<View>(R.id.licenseNumberLayout).findViewById<View>(R.id.safetyNumberCheckbox).performClick()
        numbers.findViewById<View>(R.id.addPetButton).performClick()
        val popup = { all(profile.supportFragmentManager).filterIsInstance<DialogFragment>().firstOrNull { it.tag == "confirmActionDialog" && it.dialog?.isShowing == true } }
        await { popup() != null }
        popup()!!.dialog!!.findViewById<View>(R.id.confirmActionButton).performClick()

        val stored = { (inApp { backend.repository.getPetDetailsFromServer(pet.id) } as ApiResult.Success<PetDetailsDto>).data }
        await { stored().microchip?.value != null }
        assertEquals("985112003456789", stored().microchip?.value)
        assertTrue(stored().license!!.disabled)
    }
}
