package app.galtavo

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.auth.await
import app.core.ApiResult
import app.pet.PetBackend
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import com.bralator.melmeno.walk.WalkWiring
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J13: a pet's profile screen opens for its owner; on its tag & actions tab the remove button, confirmed in its popup, removes the pet on the backend and closes the profile. */
@RunWith(RobolectricTestRunner::class)
class PetTagAndActionsTest {
    @Test
    fun removesThePetFromItsProfile() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        WalkWiring.joinApp()
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto(backend.photo(), "Bo", PetType.DOG)) } as ApiResult.Success).data
        // As the my-pets tab opens a pet's card
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PetProfileActivity.start(home, pet)
        val intent = shadowOf(home).nextStartedActivity
        val profile = Robolectric.buildActivity(PetProfileActivity::class.java, intent).setup().get()
        val tabs = { profile.findViewById<TabLayout>(R.id.petProfileTabLayout) }
        await { (tabs()?.tabCount ?: 0) == 3 }
        tabs().getTabAt(1)!!.select()
        val tab = { profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PetTagAndActionsFragment>().firstOrNull() }
        await { tab()?.view?.findViewById<View>(R.id.removePetButton)?.visibility == View.VISIBLE }
        tab()!!.requireView().findViewById<View>(R.id.removePetButton).performClick()
        val popup = { profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true } }
        await { popup() != null }
        popup()!!.dialog!!.findViewById<View>(R.id.cancelActionContainer).performClick()
        await { profile.isFinishing }
        assertTrue(runBlocking(Dispatchers.IO) { backend.repository.getPetDetails(pet.id) } is ApiResult.Failure)
    }
}
