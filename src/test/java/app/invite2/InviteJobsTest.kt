package app.invite2

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.invitation.details.InvitationDetailsViewModelFactory
import app.core.ApiResult
import app.di.guardians.GuardianModule
import app.di.guardians.GuardianModuleRepositoryFactory
import app.network.NetworkModule
import app.network.api2.AuthApi
import app.pet.PetBackend
import com.bralator.melmeno.auth.dto.LocalLoginAuthenticationDto
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import com.bralator.melmeno.invites.dto.CreateInviteDto
import com.bralator.melmeno.invites.dto.InvitePetRelation
import com.bralator.melmeno.invites.dto.InviteStatus
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J64 a pet parent invites a carer; J65 the invited user opens the invitation on its screen and accepts it. */
@RunWith(RobolectricTestRunner::class)
class InviteJobsTest {
    private fun <T> run(useCase: app.usecase.BackendUseCase<T, String>, id: String): ApiResult<T> {
        var result: ApiResult<T>? = null
        runBlocking { useCase.execute(id, this, Dispatchers.IO) { result = it } }
        return result!!
    }

    @Test
    fun invitesACarerWhoAccepts() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto("", "Bo", PetType.DOG)) } as ApiResult.Success).data
        val plain = NetworkModule().provideRetrofit()
        val auth = plain.create(AuthApi::class.java)
        fun as_(user: com.bralator.melmeno.auth.dto.UserDto) = GuardianModuleRepositoryFactory.create(GuardianModule()) {
            plain.newBuilder().client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${user.token.accessToken}").build())
            }.build()).build()
        }
        val kimInvites = as_(runBlocking { auth.signIn(LocalLoginAuthenticationDto("kim@example.org", "secret")).body()!! })
        val leeInvites = as_(runBlocking { auth.signUp(LocalSignUpDto("lee@example.org", "Lee Chan", "secret")).body()!! })

        val create = CreateInviteFactory.createInstance(kimInvites) { backend.requestHandler }
        var created: ApiResult<com.bralator.melmeno.invites.dto.CreateInviteResponseDto>? = null
        runBlocking { create.execute(CreateInviteDto(pet.id, "lee@example.org", null, "Lee", InvitePetRelation.SHARED, false), this, Dispatchers.IO) { created = it } }
        val invite = (created as ApiResult.Success).data.invite!!
        assertEquals(InviteStatus.INVITED, invite.status)

        // J65: the invited user's invitation screen, made by its factory as the component makes it
        val screen = InvitationDetailsViewModelFactory.newInstance({ EventBus.getDefault() }, { CancelInviteFactory.createInstance(leeInvites) { backend.requestHandler } },
            { GetInviteDetailsFactory.createInstance(leeInvites) { backend.requestHandler } }, { DeclineInviteFactory.createInstance(leeInvites) { backend.requestHandler } }, { backend.analytics })
        screen.showTitle(invite.id)
        assertEquals(View.VISIBLE, PetBackend.await(screen.observeDismiss()) { screen.fetchDetails() }.resId) // the pending invitation's buttons
        assertEquals(invite.id, PetBackend.await(screen.observeSubtitle()) { screen.openDetails() })
        val now = run(CancelInviteFactory.createInstance(kimInvites) { backend.requestHandler }, invite.id)
        assertEquals(InviteStatus.ACCEPTED, (now as ApiResult.Success).data.status)
    }
}
