package app.invite2

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.core.ApiResult
import app.invitation.details.InvitationDetailsFragment
import app.invite.InviteUserHostFragment
import app.network.NetworkModule
import app.network.api2.AuthApi
import auth.TokenRepository
import com.auth0.android.jwt.JWT
import com.bralator.melmeno.R
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import com.bralator.melmeno.invites.dto.CreateInviteDto
import com.bralator.melmeno.invites.dto.InvitePetRelation
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.shop.ShopScreens
import com.bralator.melmeno.util.InviteType
import com.bralator.melmeno.walk.WalkWiring
import invites.InviteApi
import invites.ui.InviteManuallyFragmentCompanion
import invites2.InviteSentFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J64 a pet parent invites a carer on the invite sheet; J65 the invited user accepts on the invitation screen. */
@RunWith(RobolectricTestRunner::class)
class InviteJobsTest {
    @Test
    fun invitesACarerOnTheInviteSheet() = ShopScreens.signedIn { backend ->
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto("", "Bo", PetType.DOG)) } as ApiResult.Success).data
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = InviteUserHostFragment.newInstance(pet, InviteType.GUARDIAN_INVITE).also { it.show(activity.supportFragmentManager, "invite") }
        val manual = ShopScreens.child(host, InviteManuallyFragmentCompanion::class.java).requireView()
        manual.findViewById<EditText>(R.id.contactEditText).setText("lee@example.org")
        val next = manual.findViewById<View>(R.id.continueButton)
        WalkWiring.awaitMain { next.isEnabled }
        next.performClick()
        ShopScreens.child(host, InviteSentFragment::class.java)
        val invites = runBlocking(Dispatchers.IO) { backend.retrofit.create(InviteApi::class.java).getPetGuardianInvites(pet.id).body()!! }
        assertEquals("lee@example.org", invites.data.single().contact)
    }

    @Test
    fun invitedUserAcceptsOnTheInvitationScreen() = ShopScreens.signedIn { backend ->
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto("", "Bo", PetType.DOG)) } as ApiResult.Success).data
        val lee = runBlocking(Dispatchers.IO) { NetworkModule().provideRetrofit().create(AuthApi::class.java).signUp(LocalSignUpDto("lee@example.org", "Lee Chan", "secret")).body()!! }
        val invite = runBlocking(Dispatchers.IO) { backend.retrofit.create(InviteApi::class.java)
            .createInvite(pet.id, CreateInviteDto(pet.id, "lee@example.org", null, "Lee", InvitePetRelation.SHARED, false)).body()!! }.invite!!
        // Lee is the app's signed-in user now
        TokenRepository { WalkWiring.context.getSharedPreferences("tokens", Context.MODE_PRIVATE) }
            .storeTokens(JWT(lee.token.refreshToken), JWT(lee.token.accessToken))

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = InvitationDetailsFragment.newInstance(invite.id, null).also { it.show(activity.supportFragmentManager, "invitation") }
        // the invitation's details are in (its header is worded) and its buttons shown
        WalkWiring.awaitMain { screen.view?.findViewById<android.widget.TextView>(R.id.header)?.text?.toString().let { it != null && it != "Header" } &&
            screen.requireView().findViewById<View>(R.id.acceptButtonContainer).visibility == View.VISIBLE }
        screen.requireView().findViewById<View>(R.id.acceptInvitationButton).performClick()
        WalkWiring.awaitMain { lee.user.userId in backend.server.pets.all[pet.id]!!.guardians }
        assertTrue(lee.user.userId in backend.server.pets.all[pet.id]!!.guardians)
    }
}
