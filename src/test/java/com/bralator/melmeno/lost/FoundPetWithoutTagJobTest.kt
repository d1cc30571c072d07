package com.bralator.melmeno.lost

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.social.dto.LocationDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J45: a finder found a pet without a tag: "found a pet", "create a post", the place, the contact step (prefilled with the finder's phone and e-mail), what happened, then posts the found-pet post.
 * The place step (FoundPetLocationFragment) reverse-geocodes through Mapbox's geocoding service (outside host): the test hands the flow the place as that step does.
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
        fun tap(id: Int) {
            awaitMain { flow.findViewById<View>(id)?.let { it.isShown && it.isEnabled } == true }
            flow.findViewById<View>(id).performClick()
        }
        tap(R.id.foundPetButton)
        tap(R.id.createRalbeViaPostButton)
        awaitMain { flow.supportFragmentManager.findFragmentByTag("FoundPetLocationFragmebt")?.view != null }
        ViewModelProvider(flow, flow.viewModelFactory).get(TelroNiaFlowViewModelImpl::class.java)
            .showLocation(LocationDto(LocationDetailsDto(48.2, 16.37, 5.0, 0.0, 1_700_000_000_000), "Stadtpark"))

        awaitMain { flow.findViewById<EditText>(R.id.contactDetailsPhoneEditText)?.text?.toString() == "+43999888" }
        assertEquals("bo@example.org", flow.findViewById<EditText>(R.id.contactDetailsEmailEditText).text.toString())
        tap(R.id.contactDetailsNextButton)
        awaitMain { flow.findViewById<EditText>(R.id.ralbeViaPostDetailsEditText) != null }
        flow.findViewById<EditText>(R.id.ralbeViaPostDetailsEditText).setText("Brown dog at the park")
        pickPhoto(flow)
        tap(R.id.whatHappenedNextButton)
        tap(R.id.ralbeViaReviewPostButton)

        awaitMain(20_000) { server.social.posts.values.any { it.userId == finder } }
        assertEquals("+43999888", (server.social.posts.values.single { it.userId == finder }.body["ralbeVia"] as Map<*, *>)["phone"])
    }
}
