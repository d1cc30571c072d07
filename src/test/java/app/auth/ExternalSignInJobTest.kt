package app.auth

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.activities.IntroActivity
import com.bralator.melmeno.auth.dto.FacebookAuthenticationDto
import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmExternalServiceDataActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J04: an account made by a Facebook sign-in (the SDK's login dialog can't run here: the app's AuthManager takes its token) has no
 * e-mail, so the start screen opens the confirm screen, which sends the name and e-mail the user types.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalSignInJobTest : BackendJob() {
    @Test
    fun facebookAccountConfirmsItsData() {
        val app = ApplicationProvider.getApplicationContext<MelmenoApplication>()
        inApp { app.authManager.signUpOrSignIn(FacebookAuthenticationDto("fb-1", "token")) }
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val intent = next(intro)
        assertEquals(ConfirmExternalServiceDataActivity::class.java.name, intent.component!!.className)
        val confirm = Robolectric.buildActivity(ConfirmExternalServiceDataActivity::class.java, intent).setup().get()
        confirm.findViewById<EditText>(R.id.confirmFbDataName).setText("Ann Lee")
        confirm.findViewById<EditText>(R.id.confirmFbDataMail).setText("ann@example.org")
        tap(confirm.findViewById<android.view.View>(R.id.confirmDataButton))
        await { confirm.isFinishing }
        assertEquals("ann@example.org", server.users.all.values.single().email)
    }
}
