package com.bralator.melmeno.lost

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.mapbox.mapboxsdk.geometry.LatLng
import app.auth.tap
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.widget.TextView
import com.bralator.melmeno.location.ShadowFusedLocation
import com.bralator.melmeno.missing_pet.pet_location.TelroNiaLocationViewModelImpl
import location.FoundPetLocationFragment

/** A finder found a pet without a tag: "found a pet", "create a post", the place (the phone's fix, then through the map button's picker the stand-in's stored place the camera is moved to), the contact step (prefilled with the finder's phone and e-mail), what happened (a second picture through the strip's add tile), then posts the found-pet post.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
class FoundPetWithoutTagJobTest : LostFoundJob() {
    @Test
    fun foundPetPostIsPosted() {
        val finder = signUp("bo@example.org", "Bo Berg")
        server.users.get(finder).phone = "+43999888"
        signIn("bo@example.org")
        backend("POST", "/user/api/user/homeLocation", mapOf("name" to "Prater", "details" to mapOf("latitude" to 48.2166, "longitude" to 16.3958, "accuracy" to 5.0, "altitude" to 0.0, "ts" to 1_700_000_000_000)))
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)

        // As TelroNiaFlowActivity.startForResult opens the flow
        val flow = Robolectric.buildActivity(TelroNiaFlowActivity::class.java, Intent(app, TelroNiaFlowActivity::class.java)).setup().get()
        tapWhenReady(flow, R.id.foundPetButton)
        tapWhenReady(flow, R.id.createRalbeViaPostButton)
        postFromThePlaceStep(flow, "bo@example.org", "+43999888", "Brown dog at the park", pictures = 2, place = "Prater", picked = LatLng(48.2168, 16.3961))

        awaitMain(20_000) { server.social.posts.values.any { it.userId == finder } }
        val post = server.social.posts.values.single { it.userId == finder }
        assertEquals("+43999888" to 2, (post.body["ralbeVia"] as Map<*, *>)["phone"] to (post.body["images"] as List<*>).size)
        val place = post.body["location"] as Map<*, *>
        val at = (place["details"] as Map<*, *>).let { LatLng(it["latitude"] as Double, it["longitude"] as Double) }
        assertEquals("Prater" to true, place["name"] to (at.distanceTo(LatLng(48.2168, 16.3961)) < 5))
    }

    /** As a guest: on the lost pets nearby, "Not here" leads to the found-pet post, which the guest fills in (their e-mail and phone) and posts with no account; Back from the review and Next open it once. */
    @Test
    fun guestPostsAFoundPetFromLostPetsNearby() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val flow = openLostPetsNearbyAsGuest()
        awaitMain { flow.findViewById<View>(R.id.ralbeViaListFooterButtonNotHere)?.isShown == true }
        tap(flow.findViewById(R.id.ralbeViaListFooterButtonNotHere))
        awaitMain { flow.supportFragmentManager.findFragmentByTag("FoundPetLocationFragmebt")?.view != null }
        placeStep(flow, 48.2, 16.37)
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
        awaitMain { ShadowFusedLocation.waiting() } // Post asks for the phone's position
        deliverFix(48.21, 16.37)

        awaitMain(20_000) { server.social.posts.values.any { it.body["message"] == "Grey cat by the river" } }
        val post = server.social.posts.values.single { it.body["message"] == "Grey cat by the river" }
        assertEquals(listOf(null, "+43111222", "48.20000, 16.37000"), listOf(post.userId, (post.body["ralbeVia"] as Map<*, *>)["phone"], (post.body["location"] as Map<*, *>)["name"]))
    }

    /** The found-pet post's place step, location allowed: it shows its title for a pet without a name, asks for the position, and takes the fix as the place (current location, Next hands it on with the address the stand-in's geocoder gives). */
    @Test
    fun placeStepTakesThePhonesPosition() {
        signUp("di@example.org", "Di Dahl")
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val flow = Robolectric.buildActivity(TelroNiaFlowActivity::class.java, Intent(app, TelroNiaFlowActivity::class.java)).setup().get()
        tapWhenReady(flow, R.id.foundPetButton)
        tapWhenReady(flow, R.id.createRalbeViaPostButton)
        val text = { id: Int -> flow.findViewById<TextView>(id).text.toString() }
        awaitMain { ShadowFusedLocation.waiting() } // allowed already: the step asks for the position
        assertEquals(app.getString(R.string.LOST_PET_ADD_POST_LOCATION_TITLE_NO_NAME), text(R.id.ralbeViaLocationTextViewTitle))
        val step = flow.supportFragmentManager.findFragmentByTag("FoundPetLocationFragmebt") as FoundPetLocationFragment
        val description = flow.findViewById<TextView>(R.id.locationDescriptionTextView)
        val place = await(ViewModelProvider(step, flow.viewModelFactory).get(TelroNiaLocationViewModelImpl::class.java).observeLocation()) { placeStep(flow, 48.2, 16.37) }
        assertEquals(listOf(app.getString(R.string.LOST_PET_ADD_POST_LOCATION_CURRENT_LOCATION), 48.2, 16.37, "48.20000, 16.37000"),
            listOf(description.text.toString(), place.details.latitude, place.details.longitude, place.name))
        awaitMain { flow.findViewById<View>(R.id.contactDetailsEmailEditText)?.isShown == true }
    }
}
