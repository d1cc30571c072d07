package addpet

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.await
import app.auth.next
import app.auth.tap as fingerTap
import app.petdetails.SetPetNordaTroFragment
import app.petgender.PetGenderFragment
import app.selnorix.SelnoRixFragment
import app.pet.stay.PetPreferredStayFragment
import app.pet2.PetActivityLevelFragment
import app.petlist2.myPets
import app.petlist2.tap
import app.auth.pickPicture
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.pet.add_flow.AddPetActivity
import editpet.pickColours
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/**
 * From My pets a user adds a pet (type, photo picked in its menu, name, safety numbers), then its details:
 * Skip and back move one step each way, a picked size shows Next (once, also after back to it), and breed, colours (listed by name, two
 * picked) and behaviours are steps of the flow; the stand-in holds what was picked.
 */
@RunWith(RobolectricTestRunner::class)
class AddPetFlowTest : LostFoundJob() {
    @Test
    fun addsAPetThroughItsSteps() {
        val main = myPets("kim@example.org")
        await { main.findViewById<View>(R.id.homeAddFirstPet)?.isShown == true }
        main.findViewById<View>(R.id.homeAddFirstPet).tap()
        val screen = Robolectric.buildActivity(AddPetActivity::class.java, next(main)).setup()
        val flow = screen.get()
        val step = { flow.supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.takeIf { it.isResumed } }
        fun on(id: Int): View = step()!!.requireView().findViewById(id)
        fun at(type: Class<*>) = await { type.isInstance(step()) }
        val menu = { flow.findViewById<TextView>(R.id.progressToolbarMenuText).text.toString() }
        fun skip() {
            await { menu() == "Skip" }
            flow.findViewById<View>(R.id.progressToolbarRightContainer).tap()
        }
        fun pickFirstRow() {
            val list = on(R.id.recyclerView) as RecyclerView
            await { list.findViewHolderForAdapterPosition(0) != null }
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.holderContainer).tap()
            await { menu() == "Next" }
            flow.findViewById<View>(R.id.progressToolbarRightContainer).tap()
        }

        at(pet.add_type.AddPetTypeFragment::class.java)
        on(R.id.dogHolder).tap()
        on(R.id.nextButton).tap()
        at(addpet2.AddPetFragment::class.java)
        (on(R.id.addPetName) as EditText).setText("Rex")
        // The photo's menu: Select photo opens the picker, where the user picks the file.
        fingerTap(on(R.id.addPetCamera))
        await { ShadowPopupMenu.getLatestPopupMenu() != null }
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.selectPhoto)) }
        val photo = java.io.File(app.cacheDir, "rex.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
        pickPicture(screen, next(flow), photo)
        on(R.id.addPetImageHolderPetImageView).let { image -> await { (image as android.widget.ImageView).drawable is android.graphics.drawable.BitmapDrawable && image.isShown && image.height > 0 } } // the photo (a bitmap, where the placeholder is a shape) shows in the camera's place
        await { on(R.id.addBaseInfoButton).isEnabled } // the photo is uploaded
        on(R.id.addBaseInfoButton).tap()
        at(SetPetNordaTroFragment::class.java)
        on(R.id.microChipNumberLayout).findViewById<EditText>(R.id.nordaTroEditText).setText("985112003456789")
        on(R.id.licenseNumberLayout).findViewById<View>(R.id.safetyNumberCheckbox).tap()
        on(R.id.addPetButton).tap()
        val popup = { flow.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().firstOrNull { it.tag == "confirmActionDialog" && it.dialog?.isShowing == true } }
        await { popup() != null }
        popup()!!.dialog!!.findViewById<View>(R.id.confirmActionButton).tap()

        at(injection2.PetSummaryFragment::class.java)
        on(R.id.petSummaryButtonAddMoreDetails).tap()
        at(PetGenderFragment::class.java)
        skip()
        at(petsize.PetSizeFragment::class.java)
        on(R.id.petSizeView).findViewById<View>(R.id.petSizeSmall).tap()
        on(R.id.petSizeNextButton).tap()
        at(petweight.PetWeightFragment::class.java)
        val steps = flow.supportFragmentManager.backStackEntryCount
        flow.findViewById<View>(R.id.progressToolbarLeftContainer).tap() // back to the size and Next again: the weight opens once
        at(petsize.PetSizeFragment::class.java)
        on(R.id.petSizeNextButton).tap()
        at(petweight.PetWeightFragment::class.java)
        assertEquals(steps, flow.supportFragmentManager.backStackEntryCount)
        skip()
        at(petform.PetFormFragment::class.java)
        flow.findViewById<View>(R.id.progressToolbarLeftContainer).tap()
        at(petweight.PetWeightFragment::class.java)
        skip()
        at(petform.PetFormFragment::class.java)
        pickFirstRow()
        at(SelnoRixFragment::class.java)
        skip()
        at(pet.color.ui.PetColorFragment::class.java)
        pickColours(on(R.id.petColorRecyclerView) as RecyclerView, 0, 3)
        fingerTap(on(R.id.petColorNextButton))
        for ((next, choice, nextButton) in listOf(Triple(PetActivityLevelFragment::class.java, R.id.petActivityMediumContainer, R.id.petActivityLevelNextButton),
                Triple(PetPreferredStayFragment::class.java, R.id.petPreferredStayMixedContainer, R.id.petPreferredStayNextButton))) {
            at(next)
            on(choice).tap() // a level, then a place: its Next button shows
            on(nextButton).tap()
        }
        at(pet.ui.PetDetailsFragment::class.java)
        pickFirstRow()
        at(factory.pet_info.PetInfoFragment::class.java)

        val stored = server.pets.all.values.single()
        assertEquals(listOf("Rex", "985112003456789", true), listOf(stored.name, (stored.microchip as Map<*, *>)["value"], stored.imageId != null))
        assertEquals("SMALL", stored.info["size"])
        assertEquals(listOf("BLACK", "LIGHT_BROWN"), stored.info["colors"])
        assertEquals(listOf(1, 1), listOf(stored.info["breeds"], stored.info["behavior"]).map { (it as List<*>).size })
    }
}
