package app.auth

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.premium.BillingManager
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import com.bralator.melmeno.permissions.permission_center.PermissionsCenterViewModelImpl
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.view.settings.presentation.SettingsViewModelImpl
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permissions.PermissionItemsBuilder
import settingitems.SettingAction
import settingitems.ToggleSettingItem

/** J70: the settings list and where its rows lead (share, rate, legal pages, account removal); J71: the permissions center's rows. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    @Test
    fun settingsRowsLeadToTheirScreens() = AuthBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        runBlocking { backend.authManager.signUp(LocalSignUpDto("ann@example.org", "Ann Lee", "secret")) }
        val viewModel = SettingsViewModelImpl(backend.users,
            BillingManager(ApplicationProvider.getApplicationContext(), backend.users, backend.authManager), backend.authManager, EventBus())
        viewModel.onStart()
        shadowOf(Looper.getMainLooper()).idle()
        val actions = viewModel.items.value!!.filterIsInstance<ToggleSettingItem>().mapNotNull { it.action }
        assertTrue(actions.containsAll(listOf(SettingAction.ShareMelmeno, SettingAction.RateApp, SettingAction.PrivacyPolicy, SettingAction.RemoveAccount)))

        fun destination(action: SettingAction): FragmentCommand {
            viewModel.onActionClick(action)
            shadowOf(Looper.getMainLooper()).idle()
            return viewModel.navigateCommands.value!!.destination
        }
        assertEquals(FragmentCommand.ShareApp, destination(SettingAction.ShareMelmeno))
        assertEquals(FragmentCommand.RateApp, destination(SettingAction.RateApp))
        assertEquals("https://petapp.example/privacy-policy/", (destination(SettingAction.PrivacyPolicy) as FragmentCommand.OpenUrl).url)
        viewModel.onActionClick(SettingAction.RemoveAccount)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.clearContent()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FragmentCommand.AccountRemoval, viewModel.navigateCommands.value!!.destination)
    }

    @Test
    fun permissionsCenterListsThePermissions() {
        val viewModel = PermissionsCenterViewModelImpl(PermissionItemsBuilder(ApplicationProvider.getApplicationContext()))
        viewModel.refresh()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6, viewModel.permissions.value!!.size)
    }
}
