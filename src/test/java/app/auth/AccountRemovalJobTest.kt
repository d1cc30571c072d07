package app.auth

import account.removal.AccountRemovalModule
import account.removal.AccountRemovalViewModelFactory
import analytics.AnalyticsModule
import analytics.AnalyticsRepository
import analytics.AnalyticsRepositoryFactory
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.backupprefs.NoBackupPreferences
import app.core2.InstallIdProvider
import app.network.NetworkModule
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.ZendeskRepository
import zendesk.support.Support

/** J10: the removal steps file the leaving feedback as a support ticket, then remove the account and sign out. */
@RunWith(RobolectricTestRunner::class)
class AccountRemovalJobTest {
    @Test
    fun feedbackThenRemoval() = AuthBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        runBlocking { backend.authManager.signUp(LocalSignUpDto("ann@example.org", "Ann Lee", "secret")) }
        val bus = EventBus()
        val module = AnalyticsModule()
        val analytics = AnalyticsRepository(module.provideAnalyticsTracker(), AnalyticsRepositoryFactory.newInstance(
            { module.provideAnalyticsApi(backend.signedIn) }, { module.provideEventLogApi(NetworkModule().provideRetrofit()) },
            { backend.authManager }, { backend.handler }, { backend.dispatchers }))
        val support = Support.INSTANCE.provider()
        val zendesk = ZendeskRepository(bus, support.helpCenterProvider(), support.requestProvider(), support.uploadProvider(), analytics)
        val app = ApplicationProvider.getApplicationContext<MelmenoApplication>()
        val viewModel = AccountRemovalViewModelFactory(
            { app }, { zendesk }, { bus }, { backend.users }, { InstallIdProvider(NoBackupPreferences(app)) }, { backend.authManager }, { analytics }).get()

        viewModel.restoreState(null)
        assertEquals(FragmentCommand.Screen.Start, viewModel.navigateCommands.value!!.destination)
        viewModel.clearSession()
        viewModel.showToast("Moving abroad")
        viewModel.navigateBack()
        assertEquals(FragmentCommand.Screen.End, viewModel.navigateCommands.value!!.destination)
        viewModel.showRemovalSuccess()

        val deadline = System.currentTimeMillis() + 30_000
        while (backend.authManager.isLoggedIn() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertFalse(backend.authManager.isLoggedIn())
        assert(backend.server.users.all.values.single().removalRequested)
        assertNotNull(bus.getStickyEvent(AccountRemovalModule::class.java))
    }
}
