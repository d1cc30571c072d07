package app.notifications

import android.content.Context
import alerts.CaretakingAlertsViewModel
import androidx.test.core.app.ApplicationProvider
import app.core2.CoroutineDispatchers
import app.mobile.data.MobileLocalDataSource
import app.mobile.data.MobileRemoteDataSource
import app.mobile.data.MobileRepository
import app.network.NetworkModule
import app.pet.PetBackend
import auth.MobileTokenInterceptor
import auth.TokenRepository
import com.bralator.melmeno.manage_notifications.base.SwitchableItemType
import kotlinx.coroutines.Dispatchers
import notifications3.NotificationDeviceApi
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J68 push-notification settings and J66 caretaking alerts: the lists load from the stand-in and a switch is stored there. */
@RunWith(RobolectricTestRunner::class)
class PushSettingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun devices(backend: PetBackend): MobileRepository {
        val tokens = TokenRepository { context.getSharedPreferences("tokens", Context.MODE_PRIVATE) } // the signed-in user's, as PetBackend stored them
        val mobile = NetworkModule().provideRetrofit().newBuilder().client(OkHttpClient.Builder().addInterceptor(MobileTokenInterceptor(tokens)).build()).build()
        return MobileRepository(MobileRemoteDataSource({ mobile.create(NotificationDeviceApi::class.java) }, backend.requestHandler,
            CoroutineDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main)), MobileLocalDataSource({ context.getSharedPreferences("mobile", Context.MODE_PRIVATE) }, context))
    }

    @Test
    fun turnsAPushNotificationOff() = PetBackend(context).use { backend ->
        val repository = devices(backend)
        val screen = NotificationManagementViewModel(repository)
        val items = PetBackend.await(screen.items) { screen.loadSettings() }
        assertEquals(SwitchableItemType.SECTION, items.first().type)
        val social = items.first { it.id == "SOCIAL" }
        PetBackend.await(screen.filteredItems) { screen.onItemToggled(social) }
        assertFalse(social.set)
        val again = NotificationManagementViewModel(repository)
        assertFalse(PetBackend.await(again.items) { again.loadSettings() }.first { it.id == "SOCIAL" }.set)
    }

    @Test
    fun listsTheCaretakingAlerts() = PetBackend(context).use { backend ->
        val screen = CaretakingAlertsViewModel(devices(backend))
        assertEquals(listOf("", "AMBER_ALERT"), PetBackend.await(screen.items) { screen.loadSettings() }.map { it.id })
    }
}
