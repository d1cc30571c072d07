package app.galtavo

import android.view.View
import androidx.fragment.app.DialogFragment
import app.auth.await
import app.lorbero.PetPostListFragment
import app.petlist2.myPets
import app.petlist2.openPet
import app.petlist2.tap
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A pet's profile screen opens for its owner from My pets; its posts tab survives leaving the app and coming back; on its tag & actions tab the remove button, confirmed in its popup, removes the pet on the backend and closes the profile. */
@RunWith(RobolectricTestRunner::class)
class PetTagAndActionsTest : LostFoundJob() {
    @Test
    fun removesThePetFromItsProfile() {
        val main = myPets("kim@example.org", "Bo")
        val screen = Robolectric.buildActivity(PetProfileActivity::class.java, openPet(main, "Bo")).setup()
        val profile = screen.get()
        val tabs = { profile.findViewById<TabLayout>(R.id.petProfileTabLayout) }
        await { (tabs()?.tabCount ?: 0) == 3 }
        // The Posts tab, left for another app and back: its page is paused and resumed again.
        tabs().getTabAt(2)!!.view.tap()
        await { profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is PetPostListFragment && it.isResumed } }
        screen.pause().stop().restart().resume()
        tabs().getTabAt(1)!!.view.tap()
        val tab = { profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PetTagAndActionsFragment>().firstOrNull() }
        await { tab()?.view?.findViewById<View>(R.id.removePetButton)?.isShown == true }
        tab()!!.requireView().findViewById<View>(R.id.removePetButton).tap()
        val popup = { profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true } }
        await { popup() != null }
        popup()!!.dialog!!.findViewById<View>(R.id.cancelActionContainer).tap()
        await { profile.isFinishing }
        assertTrue(server.pets.all.isEmpty())
    }
}
