package app.auth

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J10: settings' remove-account row, confirmed, opens the removal steps; the feedback and the final tap remove the account and sign out. */
@RunWith(RobolectricTestRunner::class)
class AccountRemovalJobTest : BackendJob() {
    @Test
    fun feedbackThenRemoval() {
        val app = ApplicationProvider.getApplicationContext<MelmenoApplication>()
        val main = openSettings(server, "ann@example.org")
        main.tapSetting(R.string.SETTINGS_SUPPORT_REMOVE_ACCOUNT)
        await { main.supportFragmentManager.findFragmentByTag("confirmActionDialog")?.isResumed == true }
        (main.supportFragmentManager.findFragmentByTag("confirmActionDialog") as DialogFragment).dialog!!
            .findViewById<View>(R.id.confirmActionButton).performClick()
        await { main.supportFragmentManager.findFragmentByTag("AccountRemovalHost")?.isResumed == true }
        val host = main.supportFragmentManager.findFragmentByTag("AccountRemovalHost")!!
        fun step(id: Int): View {
            await { host.view?.findViewById<View>(id) != null }
            return host.requireView().findViewById(id)
        }
        step(R.id.continueButton).performClick()
        step(R.id.feedbackEditText).let { (it as EditText).setText("Moving abroad") }
        step(R.id.removeButton).performClick()
        await { host.view?.findViewById<View>(R.id.feedbackEditText) == null }
        step(R.id.removeButton).performClick()
        await { !app.authManager.isLoggedIn() }
        assertTrue(server.users.all.values.single { it.email == "ann@example.org" }.removalRequested)
    }
}
