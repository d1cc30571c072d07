package app.notification2

import androidx.test.core.app.ApplicationProvider
import app.core.ApiResult
import app.di.guardians.GuardianModule
import app.di.guardians.GuardianModuleRepositoryFactory
import app.invite2.DeclineInviteFactory
import app.invite2.GetInviteDetailsFactory
import app.notification.DismissNotificationUseCaseFactory
import app.notification.IgnoreNotificationUseCaseFactory
import app.notification.NotificationStreamUseCaseFactory
import app.notification.NotificationTypeStreamUseCaseFactory
import app.notification.data2.NotificationRepositoryFactory
import app.notification.model.NotificationItem
import app.network.NetworkModule
import app.network.api2.AuthApi
import app.pet.PetBackend
import com.bralator.common.room.MelmenoDatabase
import com.bralator.melmeno.auth.dto.LocalLoginAuthenticationDto
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import notifications.NotificationsApi
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J67 the notifications list: a pet tab's notification loads from the stand-in, and opening it marks it read there. */
@RunWith(RobolectricTestRunner::class)
class NotificationListTest {
    @Test
    fun loadsAndDismissesANotification() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto("", "Bo", PetType.DOG)) } as ApiResult.Success).data
        val kim = backend.server.users.all.values.first { it.email == "kim@example.org" }
        val p = backend.server.pets.all[pet.id]!!
        backend.server.notes.notify(kim.id, "PET", "UNLOST_PET_FOUND", "Bo was found", "Someone found Bo",
            mapOf("type" to "OPEN_UNLOST_PET_FOUND_REPORT", "pet" to backend.server.pets.smallPet(p)), backend.server.pets.petAvatar(p))
        val plain = NetworkModule().provideRetrofit()
        val token = runBlocking { plain.create(AuthApi::class.java).signIn(LocalLoginAuthenticationDto("kim@example.org", "secret")).body()!! }.token.accessToken
        val retrofit = plain.newBuilder().client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()).build()
        val notifications = NotificationRepositoryFactory.create({ retrofit.create(NotificationsApi::class.java) },
            { MelmenoDatabase.getDatabase(ApplicationProvider.getApplicationContext()).notificationDao }, { network3.NetworkStateProvider { true } })
        val invites = GuardianModuleRepositoryFactory.create(GuardianModule()) { retrofit }
        fun screen() = NotificationListViewModelFactory.newInstance({ EventBus.getDefault() }, NotificationStreamUseCaseFactory.create(notifications) { backend.requestHandler },
            DismissNotificationUseCaseFactory.create(notifications), NotificationTypeStreamUseCaseFactory.create(notifications), IgnoreNotificationUseCaseFactory.create(notifications),
            GetInviteDetailsFactory.create(invites) { backend.requestHandler }, DeclineInviteFactory.create(invites) { backend.requestHandler }, { backend.analytics })
            .apply { selectTab(HomeTab.PET) }

        val list = screen()
        val row = PetBackend.await(list.items) { list.onViewReady() }.filterIsInstance<NotificationItem.Notification2>().single()
        assertEquals("Bo was found", row.title)
        PetBackend.await(list.events) { list.onAcceptClick(row.id) } // opening it marks it read
        val read = { screen().let { again -> PetBackend.await(again.items) { again.onViewReady() } }.filterIsInstance<NotificationItem.Notification2>().single().dismissed }
        assertTrue((1..50).any { read() || run { Thread.sleep(100); false } })
    }
}
