package app.auth

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import android.view.ViewGroup
import android.widget.TextView
import com.bralator.melmeno.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings' remove-account row, confirmed, opens the removal steps; the feedback and the final tap remove the account and sign out, and the user lands on onboarding with its account-removed snackbar. */
@RunWith(RobolectricTestRunner::class)
class AccountRemovalJobTest : BackendJob() {
    @Test
    fun feedbackThenRemoval() {
        val app = ApplicationProvider.getApplicationContext<MelmenoApplication>()
        val main = openSettings(server, "ann@example.org")
        main.tapSetting(R.string.SETTINGS_SUPPORT_REMOVE_ACCOUNT)
        await { main.supportFragmentManager.findFragmentByTag("confirmActionDialog")?.isResumed == true }
        tap((main.supportFragmentManager.findFragmentByTag("confirmActionDialog") as DialogFragment).dialog!!
            .findViewById<View>(R.id.confirmActionButton).also { assertTrue(it.isEnabled && it.isShown) })
        await { main.supportFragmentManager.findFragmentByTag("AccountRemovalHost")?.isResumed == true }
        val host = main.supportFragmentManager.findFragmentByTag("AccountRemovalHost")!!
        fun step(id: Int): View {
            await { host.view?.findViewById<View>(id) != null }
            return host.requireView().findViewById(id)
        }
        fun tap(id: Int) = tap(step(id).also { assertTrue(it.isEnabled && it.isShown) })
        tap(R.id.continueButton)
        step(R.id.feedbackEditText).let { (it as EditText).setText("Moving abroad") }
        tap(R.id.removeButton)
        await { host.view?.findViewById<View>(R.id.feedbackEditText) == null }
        tap(R.id.removeButton)
        await { !app.authManager.isLoggedIn() }
        assertTrue(server.users.all.values.single { it.email == "ann@example.org" }.removalRequested)
        val onboarding = next(main)
        assertEquals(OnBoardingActivity::class.java.name, onboarding.component!!.className)
        assertTrue(main.isFinishing)
        val shown = Robolectric.buildActivity(OnBoardingActivity::class.java, onboarding).setup().get()
        await { shown.window.decorView.shows(app.getString(R.string.ACCOUNT_REMOVED_SNACKBAR)) }
    }

    private fun View.shows(text: String): Boolean = (this as? TextView)?.text?.toString() == text && isShown ||
        (this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) })
}
