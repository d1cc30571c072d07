package app.petdetails

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.auth.await
import app.auth.next
import app.nordatro.NordaTroFragment
import app.petlist2.myPets
import app.petlist2.openPet
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.auth.tap

/**
 * On a pet's profile the missing-ID-numbers prompt opens the safety-numbers sheet; a number's
 * help icon opens its help article and its camera icon the camera reader's sheet (whose camera
 * Robolectric lacks).
 */
@RunWith(RobolectricTestRunner::class)
class SetPetNordaTroTest : LostFoundJob() {
    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun helpIconOpensTheArticleAndCameraIconTheReader() {
        val main = myPets("kim@example.org", "Rex")
        val profile = Robolectric.buildActivity(PetProfileActivity::class.java, openPet(main, "Rex")).setup().get()
        await { profile.findViewById<View>(R.id.missingNordaTroLabel)?.isShown == true }
        tap(profile.findViewById<View>(R.id.missingNordaTroLabel))
        val step = { all(profile.supportFragmentManager).filterIsInstance<SetPetNordaTroFragment>().firstOrNull { it.isResumed } }
        await { step() != null }
        val microchip = step()!!.requireView().findViewById<View>(R.id.microChipNumberLayout)

        tap(microchip.findViewById<View>(R.id.sectionHelp))
        assertEquals(ZendeskActivity::class.java.name, next(profile).component!!.className)
        tap(microchip.findViewById<View>(R.id.cameraIconContainer))
        await { all(profile.supportFragmentManager).any { it is NordaTroFragment } }
    }
}
