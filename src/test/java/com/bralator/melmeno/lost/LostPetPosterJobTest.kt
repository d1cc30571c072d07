package com.bralator.melmeno.lost

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.event.EventType
import app.petlist2.myPets
import app.petlist2.premium
import app.ralbevia.RalbeViaPosterFragment
import app.ralbevia.RalbeViaPosterSaveFragment
import com.bralator.melmeno.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.auth.tap

/** On the poster sheet the owner starts, writes the poster's text and has the server make the printable poster, which the save step then shows and saves. */
@RunWith(RobolectricTestRunner::class)
class LostPetPosterJobTest : LostFoundJob() {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the launcher's 720 x 1280 px window: the sheet's toolbar above the poster and Save
    fun posterIsMadeFromThePost() {
        val main = myPets("ann@example.org")
        val pet = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG", "imageId" to "rex-photo"))["id"]
        val post = backend("POST", "/social/api/v3/posts", mapOf("petId" to pet, "message" to "Rex ran off", "ralbeVia" to mapOf("lostTimestamp" to 1)))["id"] as String
        // The printable poster is paid: the test switches it on, as premium would.
        main.premium(EventType.BoostedRalbeViaPost)
        // As the pet's profile opens the sheet for its lost-pet post
        val sheet = RalbeViaPosterFragment.newInstance(post, "Rex ran off")
        sheet.show(main.supportFragmentManager, "RalbeViaPosterHost")
        awaitMain { sheet.view?.findViewById<View>(R.id.startButton) != null }
        tap(sheet.requireView().findViewById<View>(R.id.startButton))
        awaitMain { sheet.view?.findViewById<View>(R.id.generateButton) != null }
        sheet.requireView().findViewById<EditText>(R.id.lppDescriptionEditText).setText("Brown dog, answers to Rex")
        awaitMain { sheet.requireView().findViewById<View>(R.id.generateButton).isEnabled }
        tap(sheet.requireView().findViewById<View>(R.id.generateButton))
        awaitMain(30_000) { sheet.childFragmentManager.findFragmentByTag("SaveRalbeViaPoster") is RalbeViaPosterSaveFragment }
        // The preview shows the poster; Save hands the poster file to a viewer
        awaitMain { sheet.requireView().findViewById<ImageView>(R.id.posterImageView).drawable != null }
        val save = sheet.requireView().findViewById<View>(R.id.saveButton)
        awaitMain { save.isShown && save.isEnabled }
        tap(save)
        // A collection runs meanwhile: the poster's load must not be dropped
        System.gc()
        awaitMain(20_000) { shadowOf(main).peekNextStartedActivity() != null }
        val view = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data?.scheme)
    }
}
