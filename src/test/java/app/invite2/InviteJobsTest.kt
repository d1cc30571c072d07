package app.invite2

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.auth.await
import app.auth.next
import app.auth.tap
import app.invite.InviteUserHostFragment
import app.petlist2.myPets
import app.petlist2.openPet
import app.petlist2.premium
import app.petlist2.tap
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.activities.IntroActivity
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import com.bralator.melmeno.ui.main.MainActivity
import invites.ui.InviteManuallyFragmentCompanion
import invites2.InviteSentFragment
import app.event.EventType
import backend.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A pet parent invites a carer from the pet's profile, then another, and closes the sheet; the invited user accepts on the invitation screen, which then offers no answer buttons. */
@RunWith(RobolectricTestRunner::class)
class InviteJobsTest : LostFoundJob() {
    /** The shown step of [type] in [host], once it has its view. */
    private fun <T : Fragment> step(host: Fragment, type: Class<T>): T {
        await { host.isAdded && host.childFragmentManager.fragments.filterIsInstance(type).any { it.view != null } }
        return host.childFragmentManager.fragments.filterIsInstance(type).last { it.view != null }
    }

    @Test
    fun invitesACarerFromThePetProfile() {
        val main = myPets("kim@example.org", "Bo")
        val intent = openPet(main, "Bo")
        // Inviting carers is paid: the test switches it on in the app's own feature store, as premium would.
        main.premium(EventType.InviteGuardian)
        val profile = Robolectric.buildActivity(PetProfileActivity::class.java, intent).setup().get()
        await { profile.findViewById<View>(R.id.inviteGuardiansButton)?.isShown == true }
        profile.findViewById<View>(R.id.inviteGuardiansButton).tap()
        await { profile.supportFragmentManager.findFragmentByTag("InviteUserHost") != null }
        val host = profile.supportFragmentManager.findFragmentByTag("InviteUserHost") as InviteUserHostFragment
        val manual = step(host, InviteManuallyFragmentCompanion::class.java).requireView()
        manual.findViewById<EditText>(R.id.contactEditText).setText("lee@example.org")
        manual.findViewById<View>(R.id.continueButton).tap()
        // "Send another invite" goes back to the form, the sheet still up; "Close" closes the sheet
        tap(step(host, InviteSentFragment::class.java).requireView().findViewById(R.id.sendAnotherInviteButton))
        await { host.isAdded && host.childFragmentManager.fragments.none { it is InviteSentFragment } }
        val again = step(host, InviteManuallyFragmentCompanion::class.java).requireView()
        again.findViewById<EditText>(R.id.contactEditText).setText("max@example.org")
        again.findViewById<View>(R.id.continueButton).tap()
        tap(step(host, InviteSentFragment::class.java).requireView().findViewById(R.id.closeButton))
        await { !host.isAdded }
        val pet = server.pets.all.values.single { it.name == "Bo" }.id
        assertEquals(listOf("lee@example.org", "max@example.org"),
            Json.list(backend("GET", "/invite/api/v5/invites/pet/$pet/guardians")["data"]).map { Json.map(it)["contact"] }.sortedBy { it.toString() })
    }

    @Test
    fun invitedUserAcceptsFromTheInviteLink() {
        signUp("pat@example.org", "Pat Park")
        val pet = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Max", "type" to "DOG"))["id"] as String
        val invite = Json.map(backend("POST", "/invite/api/v5/invites/$pet",
            mapOf("petId" to pet, "contact" to "lee@example.org", "name" to "Lee", "relation" to "SHARED", "force" to false))["invite"])["id"]
        val lee = signUp("lee@example.org", "Lee Chan")
        // Lee opens the invite link; the launcher screen hands it on to the main screen
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://melmeno.example/invite/$invite"))
        val intro = Robolectric.buildActivity(IntroActivity::class.java, link).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, next(intro)).setup().get()
        val screen = { main.supportFragmentManager.findFragmentByTag("InvitationDetailsDialogFragment")?.view }
        // the invitation's details are in (its header is worded) and its buttons shown
        await { screen()?.findViewById<TextView>(R.id.header)?.text?.toString().let { it != null && it != "Header" } &&
            screen()!!.findViewById<View>(R.id.acceptButtonContainer).isShown }
        screen()!!.findViewById<View>(R.id.acceptInvitationButton).tap()
        await { lee in server.pets.all[pet]!!.guardians }
        // then the sheet has no answer buttons left: no Decline for a finger to turn the accepted invitation down
        await { screen()!!.run { !findViewById<View>(R.id.acceptInvitationButton).isShown && !findViewById<View>(R.id.declineInvitationButton).isShown } }
        assertEquals("ACCEPTED", backend("GET", "/invite/api/v5/invites/search/$invite")["status"])
    }
}
