package editpet

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import app.auth.await
import app.auth.next
import app.auth.pickPicture
import app.auth.tap as fingerTap
import app.petlist2.myPets
import app.petlist2.openPet
import app.petlist2.pet
import app.petlist2.tap
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.pet.dto.PetColor
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.edit_profile.EditPetProfileActivity
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import com.bralator.melmeno.ui.Toolbar
import com.bralator.melmeno.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The pet editor screen, opened from the pet's profile: its gender step (with no toolbar title) saves the picked gender and returns to the
 * form, which shows it, the back key leaves a step; the breed and behaviour steps' checks save the picked row and return to the form with its Save; it saves the typed name and description on the backend and hands the pet back;
 * its colour screen lists the colours by name and saves two picked ones, which the profile shows; its focused special requirements field frames its section in green;
 * a name typed before the photo is changed is still saved with it.
 */
@RunWith(RobolectricTestRunner::class)
class EditPetProfileTest : LostFoundJob() {
    @Test
    fun savesTheEditedNameAndDescription() {
        val main = myPets("kim@example.org", "Rex")
        // The pet's profile opens its editor from its Edit profile button; with no info yet, it shows no general info header (and its edit icon)
        val profile = Robolectric.buildActivity(PetProfileActivity::class.java, openPet(main, "Rex")).setup().get()
        await { profile.findViewById<View>(R.id.editProfileButton)?.isShown == true && profile.findViewById<View>(R.id.addMoreDetailsButton)?.isShown == true }
        assertFalse(profile.findViewById<View>(R.id.generalInfoPlusIcon).isShown)
        fingerTap(profile.findViewById(R.id.editProfileButton))
        val editor = Robolectric.buildActivity(EditPetProfileActivity::class.java, next(profile)).setup().get()
        await { editor.findViewById<EditText>(R.id.petNameEditText)?.text.toString() == "Rex" }
        // A step: Next saves the picked gender and brings the form back, showing it; the back key leaves a step.
        val step = { tag: String -> editor.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed }?.view }
        fingerTap(editor.findViewById(R.id.genderLabel))
        await { step("selectGenderFragment") != null }
        assertEquals("", editor.findViewById<Toolbar>(R.id.editPetProfileToolbar).binding.toolbarTitle.text.toString()) // a step has no title ("Empty")
        step("selectGenderFragment")!!.findViewById<View>(R.id.femaleContainer).tap()
        fingerTap(step("selectGenderFragment")!!.findViewById(R.id.petGenderNextButton))
        await { editor.findViewById<View>(R.id.genderLabel)?.findViewById<TextView>(R.id.valueTextView)?.text == "Female" }
        assertEquals("FEMALE", server.pets.all.values.single().info["gender"])
        fingerTap(editor.findViewById(R.id.activityLabel)) // the activity level's choice, as the gender's
        await { step("selectActivityFragment") != null }
        fingerTap(step("selectActivityFragment")!!.findViewById(R.id.petActivityHighContainer))
        fingerTap(step("selectActivityFragment")!!.findViewById(R.id.petActivityLevelNextButton))
        await { server.pets.all.values.single().info["activityLevel"] != null && step("editPetProfileFragment") != null }
        fingerTap(editor.findViewById(R.id.sizeLabel))
        await { step("selectSizeFragment") != null }
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) editor.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        await { step("editPetProfileFragment") != null }
        // The breed and the behaviour steps: a picked row, the check saves it and brings the form back, once, with its Save
        val saveText = { editor.findViewById<View>(R.id.editPetProfileToolbar).findViewById<TextView>(R.id.toolbarRightTextView) }
        for ((label, tag) in listOf(R.id.breedLabel to "selectBreedsFragment", R.id.behaviourLabel to "selectBehaviorFragment")) {
            fingerTap(editor.findViewById(label))
            await { step(tag) != null }
            val list = step(tag)!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
            await { list.findViewHolderForAdapterPosition(0) != null }
            fingerTap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.holderContainer))
            val check = editor.findViewById<View>(R.id.editPetProfileToolbar).findViewById<View>(R.id.toolbarRightIcon)
            await { check.isShown }
            fingerTap(check)
            await { step("editPetProfileFragment") != null && saveText().isShown && saveText().text.toString() == "Save" }
        }
        assertEquals(listOf(1, 1), server.pets.all.values.single().info.let { listOf(it["breeds"], it["behavior"]) }.map { (it as List<*>).size })
        assertEquals(false, editor.isFinishing)
        editor.findViewById<EditText>(R.id.petNameEditText).setText("Max")
        editor.findViewById<EditText>(R.id.aboutEditText).setText("Loves long walks")
        val save = editor.findViewById<View>(R.id.editPetProfileToolbar).findViewById<View>(R.id.toolbarRightTextContainer)
        assertEquals("Save", save.findViewById<TextView>(R.id.toolbarRightTextView).text.toString())
        save.tap()

        await { editor.isFinishing }
        assertEquals("Max", shadowOf(editor).resultIntent.getParcelableExtra<PetDetailsDto>("UPDATED_PET")!!.name)
        val stored = server.pets.all.values.single { it.name == "Max" }
        assertEquals("Max", stored.name)
        assertEquals("Loves long walks", stored.info["description"])
    }

    @Test
    fun theTypedNameIsSavedWithAPhotoChangedBeforeSaving() {
        val screen = editor("sam@example.org", "Tom")
        val editor = screen.get()
        await { editor.findViewById<EditText>(R.id.petNameEditText)?.text.toString() == "Tom" }
        editor.findViewById<EditText>(R.id.petNameEditText).setText("Milo")
        val pet = server.pets.all.values.single { it.name == "Tom" }
        val before = pet.imageId
        fingerTap(editor.findViewById(R.id.changePhotoButton))
        await { ShadowPopupMenu.getLatestPopupMenu() != null }
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.selectPhoto)) }
        val photo = java.io.File(editor.cacheDir, "milo.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
        pickPicture(screen, next(editor), photo)
        await { pet.imageId != before } // the new photo is the pet's
        val settled = System.currentTimeMillis() + 2_000
        await { System.currentTimeMillis() > settled } // the photo's last answer reaches the screen
        editor.findViewById<View>(R.id.editPetProfileToolbar).findViewById<View>(R.id.toolbarRightTextContainer).tap()
        await { editor.isFinishing }
        assertEquals("Milo", pet.name)
        assertEquals("Milo", shadowOf(editor).resultIntent.getParcelableExtra<PetDetailsDto>("UPDATED_PET")!!.name)
    }

    @Test
    fun theFocusedSpecialRequirementsFieldFramesItsSectionInGreen() {
        val editor = editor("ada@example.org", "Bo").get()
        await { editor.findViewById<View>(R.id.specialRequirementsEditText)?.isShown == true }
        editor.findViewById<View>(R.id.specialRequirementsEditText).requestFocus()
        await { editor.findViewById<View>(R.id.specialRequirementsContainer).background != null }
        assertEquals(R.drawable.edit_text_corner_shape_green, shadowOf(editor.findViewById<View>(R.id.specialRequirementsContainer).background).createdFromResId)
    }

    @Test
    fun savesTwoPickedColoursThatTheProfileShows() {
        val editor = editor("lee@example.org", "Mia").get()
        await { editor.findViewById<View>(R.id.colorLabel)?.isShown == true }
        fingerTap(editor.findViewById(R.id.colorLabel))
        await { editor.findViewById<View>(R.id.petColorRecyclerView) != null }
        pickColours(editor.findViewById(R.id.petColorRecyclerView), 0, 3)
        // The orange row's swatch is orange
        assertEquals(Color.rgb(205, 68, 19), (editor.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.petColorRecyclerView)
            .findViewHolderForAdapterPosition(PetColor.ORANGE.ordinal)!!.itemView.findViewById<View>(R.id.petColorHolderImageView).background as ColorDrawable).color)
        fingerTap(editor.findViewById(R.id.petColorNextButton))
        await { server.pets.all.values.single { it.name == "Mia" }.info["colors"] == listOf("BLACK", "LIGHT_BROWN") }

        // The app opened again: My pets, then the pet's profile, shows a dot of each colour.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        again.findViewById<View>(R.id.navigation_my_pets).tap()
        val profile = Robolectric.buildActivity(PetProfileActivity::class.java, openPet(again, "Mia")).setup().get()
        val dot = { id: Int -> profile.findViewById<View>(id) }
        await { dot(R.id.color2)?.isShown == true }
        assertEquals(listOf(Color.BLACK, Color.rgb(133, 76, 23)),
            listOf(R.id.color1, R.id.color2).map { (dot(it).background as GradientDrawable).color!!.defaultColor })
        assertFalse(dot(R.id.color3).isShown)
        // Its toolbar tops the screen, and the info it has no value for (a breed) shows nothing
        assertEquals(0, IntArray(2).also { dot(R.id.petProfileToolbar).getLocationInWindow(it) }[1])
        assertFalse(dot(R.id.breedValue).isShown)
    }

    /** My pets' [pet] opened in its edit screen, as its profile's Edit does. */
    private fun editor(email: String, pet: String): ActivityController<EditPetProfileActivity> {
        val main = myPets(email, pet)
        EditPetProfileActivity.start(main, openPet(main, pet).pet)
        return Robolectric.buildActivity(EditPetProfileActivity::class.java, next(main)).setup()
    }
}
