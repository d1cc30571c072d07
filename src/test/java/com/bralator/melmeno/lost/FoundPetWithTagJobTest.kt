package com.bralator.melmeno.lost

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.data.UnRalbeViaDetails
import com.bralator.melmeno.pet.dto.UnRalbeViaFoundDto
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.owner_contact.OwnerContactListFragment
import app.auth.next
import app.auth.tap

/**
 * A finder has scanned a pet's QR tag (the camera can't run here: the flow starts after the scan, as the
 * scanned code's details sheet starts it, with the find reported); the finder sees the pet's photo and medical info, confirms the pet and lists the owner's contacts,
 * whose Call and Message open the dialer and the SMS screen with the owner's number.
 */
@RunWith(RobolectricTestRunner::class)
class FoundPetWithTagJobTest : LostFoundJob() {
    @Test
    fun scannedTagShowsThePetAndListsTheOwner() {
        val owner = signUp("ann@example.org", "Ann Lee")
        server.users.get(owner).phone = "+43123456"
        val rex = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG", "qrUrl" to "https://qr.example/q/ABC1"))["id"] as String
        server.pets.get(rex).milaRo["requirements"] = "Insulin twice a day"
        server.pets.get(rex).imageId = "no-picture" // a photo at the server (the stand-in's blank picture)
        signUp("bo@example.org", "Bo Berg")
        val found = Moshi.Builder().build().adapter(UnRalbeViaFoundDto::class.java)
            .fromJson(backendText("POST", "/pet/api/v4/pets/found", mapOf("qrCode" to "https://qr.example/q/ABC1")))!!

        val intent = Intent(app, TelroNiaFlowActivity::class.java).putExtra("UnRalbeVia", UnRalbeViaDetails(found, qrCode = "https://qr.example/q/ABC1"))
        val flow = Robolectric.buildActivity(TelroNiaFlowActivity::class.java, intent).setup().get()
        // The medical section's title heads its rows
        awaitMain { flow.findViewById<TextView>(R.id.specialCareTextView)?.let { it.isShown && it.text == "Insulin twice a day" } == true }
        fun top(id: Int) = IntArray(2).also { flow.findViewById<View>(id).getLocationInWindow(it) }[1]
        assertTrue(top(R.id.milaRoSectionTitle) < top(R.id.specialCareSectionTitle))
        awaitMain { flow.findViewById<ImageView>(R.id.petImageView).drawable is BitmapDrawable } // Rex's photo
        contactOwner(flow, "Rex", "+43123456")
    }

    private fun contacts() = synchronized(server.notes.events) { server.notes.events.toList() }.filter { it is Map<*, *> && it["action"] == "CONTACT_PET_PARENT" }

    /**
     * In the found-pet [flow] showing [pet]: "yes, that's it", the report's place step and Back, Back to the pet ("No" asks once, cancelled) and "yes" again, then Contact owner (one list); the owner's one contact is listed, and its Call and Message reach [phone]
     * and are recorded at the server (signed in or out).
     */
    private fun contactOwner(flow: TelroNiaFlowActivity, pet: String, phone: String) {
        val recorded = contacts().size
        awaitMain { flow.findViewById<TextView>(R.id.petNameTextView)?.text?.contains(pet) == true }
        tap(flow.findViewById<View>(R.id.yesButton))
        awaitMain { flow.findViewById<View>(R.id.contactOwnerButton) != null }
        tap(flow.findViewById<View>(R.id.fillFoundPetReportButton)) // the report's place step, and Back
        awaitMain { flow.supportFragmentManager.findFragmentByTag("FoundPetLocationFragmebt")?.view != null }
        flow.onBackPressedDispatcher.onBackPressed()
        awaitMain { flow.findViewById<View>(R.id.contactOwnerButton)?.isShown == true }
        flow.onBackPressedDispatcher.onBackPressed() // and back to the pet: "No" asks once, cancelled
        awaitMain { flow.findViewById<View>(R.id.noButton)?.isShown == true }
        tap(flow.findViewById<View>(R.id.noButton))
        val asks = { flow.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().filter { it.tag == "confirmActionDialog" } }
        awaitMain { asks().firstOrNull()?.dialog?.isShowing == true }
        assertEquals(1, asks().size)
        tap(asks().single().requireDialog().findViewById<View>(R.id.cancelActionContainer))
        awaitMain { asks().isEmpty() }
        tap(flow.findViewById<View>(R.id.yesButton))
        awaitMain { flow.findViewById<View>(R.id.contactOwnerButton)?.isShown == true }
        tap(flow.findViewById<View>(R.id.contactOwnerButton))
        lateinit var contacts: OwnerContactListFragment
        awaitMain { flow.supportFragmentManager.fragments.filterIsInstance<OwnerContactListFragment>().firstOrNull()?.also { contacts = it }?.view != null }
        assertEquals(1, flow.supportFragmentManager.fragments.count { it is OwnerContactListFragment }) // one list
        val list = contacts.requireView().findViewById<RecyclerView>(R.id.ownerContactListRecyclerView)
        awaitMain { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, list.adapter?.itemCount)
        // Call opens the dialer, Message the SMS screen, each with the owner's number
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        tap(row.findViewById(R.id.phoneImageView))
        val dial = next(flow)
        tap(row.findViewById(R.id.messageImageView))
        val sms = next(flow)
        assertEquals(listOf(Intent.ACTION_DIAL to "tel:$phone", Intent.ACTION_SENDTO to "smsto:$phone"),
            listOf(dial, sms).map { it.action to "${it.data?.scheme}:${it.data?.schemeSpecificPart}" })
        awaitMain { contacts().size == recorded + 2 }
    }

    /** Signed out: a finder with no account opens the tag's link at the launcher, reports the pet from its sheet and lists the owner's contacts. */
    @Test
    fun signedOutFinderReachesTheOwner() {
        val owner = signUp("cy@example.org", "Cy Moss")
        server.users.get(owner).phone = "+43123457"
        backend("POST", "/pet/api/v3/pets", mapOf("name" to "Max", "type" to "DOG", "qrUrl" to "https://qr.example/q/NP7731"))
        onIo { app.authManager.signOut() }

        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://melmeno.example/n/NP7731"))
        val intro = Robolectric.buildActivity(com.bralator.melmeno.activities.IntroActivity::class.java, link).setup().get()
        awaitMain { org.robolectric.Shadows.shadowOf(intro).peekNextStartedActivity() != null }
        val onboarding = Robolectric.buildActivity(com.bralator.melmeno.onboarding.OnBoardingActivity::class.java, org.robolectric.Shadows.shadowOf(intro).nextStartedActivity).setup().get()
        awaitMain { onboarding.supportFragmentManager.findFragmentByTag("QrCodeDeepLinkDetails")?.view?.findViewById<View>(R.id.petDetailsButton)?.isShown == true }
        val details = onboarding.supportFragmentManager.findFragmentByTag("QrCodeDeepLinkDetails")!!.requireView().findViewById<View>(R.id.petDetailsButton)
        assertEquals(true, details.isEnabled)
        tap(details)
        awaitMain { org.robolectric.Shadows.shadowOf(onboarding).peekNextStartedActivity() != null }
        val flow = Robolectric.buildActivity(TelroNiaFlowActivity::class.java, org.robolectric.Shadows.shadowOf(onboarding).nextStartedActivity).setup().get()
        contactOwner(flow, "Max", "+43123457")
    }
}
