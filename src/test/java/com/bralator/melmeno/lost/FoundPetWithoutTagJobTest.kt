package com.bralator.melmeno.lost

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.auth.tap
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.social.dto.LocationDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.location.Location
import android.widget.TextView
import com.bralator.melmeno.location.ShadowFusedLocation
import com.bralator.melmeno.missing_pet.pet_location.TelroNiaLocationViewModelImpl
import location.FoundPetLocationFragment
import com.mapbox.core.exceptions.ServicesException
import org.junit.Assert.assertThrows

/** J45: a finder found a pet without a tag: "found a pet", "create a post", the place, the contact step (prefilled with the finder's phone and e-mail), what happened (a second picture through the strip's add tile), then posts the found-pet post.
 */
@RunWith(RobolectricTestRunner::class)
class FoundPetWithoutTagJobTest : LostFoundJob() {
    @Test
    fun foundPetPostIsPosted() {
        val finder = signUp("bo@example.org", "Bo Berg")
        server.users.get(finder).phone = "+43999888"
        signIn("bo@example.org")

        // As TelroNiaFlowActivity.startForResult opens the flow
        val flow = Robolectric.buildActivity(TelroNiaFlowActivity::class.java, Intent(app, TelroNiaFlowActivity::class.java)).setup().get()
        tapWhenReady(flow, R.id.foundPetButton)
        tapWhenReady(flow, R.id.createRalbeViaPostButton)
        postFromThePlaceStep(flow, "bo@example.org", "+43999888", "Brown dog at the park", pictures = 2)

        awaitMain(20_000) { server.social.posts.values.any { it.userId == finder } }
        val post = server.social.posts.values.single { it.userId == finder }
        assertEquals("+43999888" to 2, (post.body["ralbeVia"] as Map<*, *>)["phone"] to (post.body["images"] as List<*>).size)
    }

    /** J45 as a guest: on the lost pets nearby, "Not here" leads to the found-pet post, which the guest fills in (their e-mail and phone) and posts with no account; Back from the review and Next open it once. */
    @Test
    fun guestPostsAFoundPetFromLostPetsNearby() {
        val flow = openLostPetsNearbyAsGuest()
        awaitMain { flow.findViewById<View>(R.id.ralbeViaListFooterButtonNotHere)?.isShown == true }
        tap(flow.findViewById(R.id.ralbeViaListFooterButtonNotHere))
        awaitMain { flow.supportFragmentManager.findFragmentByTag("FoundPetLocationFragmebt")?.view != null }
        // The place is handed to the flow as its place step does (it reverse-geocodes through Mapbox's outside service).
        ViewModelProvider(flow, flow.viewModelFactory).get(TelroNiaFlowViewModelImpl::class.java)
            .showLocation(LocationDto(LocationDetailsDto(48.2, 16.37, 5.0, 0.0, 1_700_000_000_000), "Stadtpark"))
        awaitMain { flow.findViewById<View>(R.id.contactDetailsEmailEditText)?.isShown == true }
        flow.findViewById<EditText>(R.id.contactDetailsEmailEditText).setText("cy@example.org")
        flow.findViewById<EditText>(R.id.contactDetailsPhoneEditText).setText("+43111222")
        tap(flow.findViewById(R.id.contactDetailsNextButton))
        awaitMain { flow.findViewById<View>(R.id.ralbeViaPostDetailsEditText)?.isShown == true }
        flow.findViewById<EditText>(R.id.ralbeViaPostDetailsEditText).setText("Grey cat by the river")
        pickPhoto(flow)
        awaitMain { flow.findViewById<View>(R.id.whatHappenedNextButton)?.let { it.isShown && it.isEnabled } == true }
        tap(flow.findViewById(R.id.whatHappenedNextButton))
        awaitMain { flow.findViewById<View>(R.id.ralbeViaReviewPostButton)?.isShown == true }
        val steps = flow.supportFragmentManager.backStackEntryCount
        flow.onBackPressedDispatcher.onBackPressed() // back to what happened and Next again: the review opens once
        tapWhenReady(flow, R.id.whatHappenedNextButton)
        awaitMain { flow.findViewById<View>(R.id.ralbeViaReviewPostButton)?.isShown == true }
        assertEquals(steps, flow.supportFragmentManager.backStackEntryCount)
        // The review shows the post as it will stand: no owner's contact button or found/not found label, no toolbar title placeholder
        for (id in listOf(R.id.lostPostHolderContactOwner, R.id.lostPostHolderDisabledFail, R.id.lostPostHolderDisabledSuccess, R.id.progressToolbarTitle))
            assertEquals(false, flow.findViewById<View>(id).isShown)
        tapWhenReady(flow, R.id.ralbeViaReviewPostButton)

        awaitMain(20_000) { server.social.posts.values.any { it.body["message"] == "Grey cat by the river" } }
        val post = server.social.posts.values.single { it.body["message"] == "Grey cat by the river" }
        assertEquals(null to "+43111222", post.userId to (post.body["ralbeVia"] as Map<*, *>)["phone"])
    }

    /** J45's place step, location allowed: it shows its title for a pet without a name, asks for the position, and takes the fix as the place (current location, Next hands it on) after handing it to the address lookup. */
    @Test
    @Config(shadows = [ShadowFusedLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun placeStepTakesThePhonesPosition() {
        signUp("di@example.org", "Di Dahl")
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val flow = Robolectric.buildActivity(TelroNiaFlowActivity::class.java, Intent(app, TelroNiaFlowActivity::class.java)).setup().get()
        tapWhenReady(flow, R.id.foundPetButton)
        tapWhenReady(flow, R.id.createRalbeViaPostButton)
        val text = { id: Int -> flow.findViewById<TextView>(id).text.toString() }
        awaitMain { ShadowFusedLocation.waiting() } // allowed already: the step asks for the position
        assertEquals(app.getString(R.string.LOST_PET_ADD_POST_LOCATION_TITLE_NO_NAME), text(R.id.ralbeViaLocationTextViewTitle))
        // The address lookup refuses the placeholder token (README, "What can't run here")
        val lookup = assertThrows(ServicesException::class.java) { ShadowFusedLocation.deliver(Location("fused").apply { latitude = 48.2; longitude = 16.37; accuracy = 5f; time = System.currentTimeMillis() }) }
        assertEquals(true, lookup.message!!.contains("access token"))
        awaitMain { text(R.id.locationDescriptionTextView) == app.getString(R.string.LOST_PET_ADD_POST_LOCATION_CURRENT_LOCATION) }
        val step = flow.supportFragmentManager.findFragmentByTag("FoundPetLocationFragmebt") as FoundPetLocationFragment
        val place = await(ViewModelProvider(step, flow.viewModelFactory).get(TelroNiaLocationViewModelImpl::class.java).observeLocation()) { tapWhenReady(flow, R.id.ralbeViaLocationNextButton) }.details
        assertEquals(48.2 to 16.37, place.latitude to place.longitude)
        awaitMain { flow.findViewById<View>(R.id.contactDetailsEmailEditText)?.isShown == true }
    }
}
