package com.bralator.melmeno.lost

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.social.dto.LocationDto
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J41: the owner reports the pet lost from its profile: the place, the contact step (prefilled with the owner's phone and e-mail), what happened, then posts; the pet is then lost.
 * The place step (FoundPetLocationFragment) reverse-geocodes through Mapbox's geocoding service (outside host): the test hands the flow the place as that step does.
 */
@RunWith(RobolectricTestRunner::class)
class ReportLostPetJobTest : LostFoundJob() {
    @Test
    fun lostPetPostMarksThePetLost() {
        val owner = signUp("ann@example.org", "Ann Lee")
        server.users.get(owner).phone = "+43123456"
        signIn("ann@example.org")
        val id = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG"))["id"] as String
        val pet = Moshi.Builder().build().adapter(PetDetailsDto::class.java).fromJson(backendText("GET", "/pet/api/v3/pets/$id"))!!

        // As TelroNiaFlowActivity.startWithPetDetails starts it from the pet's profile
        val flow = Robolectric.buildActivity(TelroNiaFlowActivity::class.java, Intent(app, TelroNiaFlowActivity::class.java).putExtra("PetDetails", pet)).setup().get()
        fun tap(id: Int) {
            awaitMain { flow.findViewById<View>(id)?.let { it.isShown && it.isEnabled } == true }
            flow.findViewById<View>(id).performClick()
        }
        awaitMain { flow.supportFragmentManager.findFragmentByTag("FoundPetLocationFragmebt")?.view != null }
        ViewModelProvider(flow, flow.viewModelFactory).get(TelroNiaFlowViewModelImpl::class.java)
            .showLocation(LocationDto(LocationDetailsDto(48.2, 16.37, 5.0, 0.0, 1_700_000_000_000), "Stadtpark"))

        awaitMain { flow.findViewById<EditText>(R.id.contactDetailsEmailEditText)?.text?.toString() == "ann@example.org" }
        assertEquals("+43123456", flow.findViewById<EditText>(R.id.contactDetailsPhoneEditText).text.toString())
        tap(R.id.contactDetailsNextButton)
        awaitMain { flow.findViewById<EditText>(R.id.ralbeViaPostDetailsEditText) != null }
        flow.findViewById<EditText>(R.id.ralbeViaPostDetailsEditText).setText("Rex ran off near the lake")
        pickPhoto(flow)
        tap(R.id.whatHappenedNextButton)
        tap(R.id.ralbeViaReviewPostButton)

        awaitMain(20_000) { server.pets.get(id).lost }
        assertEquals("Rex ran off near the lake", server.social.posts.getValue(server.pets.get(id).lostPostId!!).body["message"])
    }
}
