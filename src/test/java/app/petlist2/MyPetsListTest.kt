package app.petlist2

import android.view.View
import app.auth.texts
import androidx.recyclerview.widget.RecyclerView
import app.auth.await
import app.auth.next
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen's my-pets tab shows the user's pets from the backend as cards, and no card without content; tapping one opens that pet's profile. */
@RunWith(RobolectricTestRunner::class)
class MyPetsListTest : LostFoundJob() {
    @Test
    fun listsTheUsersPetsAndOpensOne() {
        val main = myPets("kim@example.org", "Rex", "Mia")
        val list = { main.findViewById<RecyclerView>(R.id.homeRecyclerView) }
        val cards = { (0 until (list()?.childCount ?: 0)).map { list().getChildAt(it) }.filter { it.isShown && it.height > 0 } }
        // The privilege banner shows only as the loaded list asks (HomeFragment.showCommand): not while it loads, nor for untagged pets.
        await { check(main.findViewById<View>(R.id.privilegeListInfoBanner)?.isShown != true); cards().count { card -> texts(card).any { it == "Rex" || it == "Mia" } } == 2 }
        // The entry after the pets (a banner) shows only with what its state gives it: none here.
        assertEquals(3, list().adapter!!.itemCount)
        list().scrollToPosition(2)
        await { list().findViewHolderForAdapterPosition(2) != null }
        assertEquals(0, list().findViewHolderForAdapterPosition(2)!!.itemView.let { if (it.isShown) it.height else 0 })

        val opened = openPet(main, "Mia")
        assertEquals(PetProfileActivity::class.java.name, opened.component!!.className)
        assertEquals("Mia", opened.pet.name)
        // With pets listed, the toolbar's add icon adds another
        main.findViewById<com.bralator.melmeno.ui.Toolbar>(R.id.homeToolbar).binding.rightIcon.tap()
        assertEquals(com.bralator.melmeno.pet.add_flow.AddPetActivity::class.java.name, next(main).component!!.className)
    }
}
