package app.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.bralator.melmeno.R
import com.bralator.melmeno.login_register.InitActivity
import com.bralator.melmeno.login_register.select_country_code.CountryActivity
import com.bralator.melmeno.models.Country
import com.bralator.melmeno.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J06: a signed-in user without a phone picks a dial code, enters the number, then the texted code, and reaches the main screen. */
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationJobTest : BackendJob() {
    @Test
    fun codeSentThenVerified() {
        signUpInApp(server, "ann@example.org", phone = null)
        val init = Robolectric.buildActivity(InitActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), InitActivity::class.java).putExtra("OPEN_PHONE_REGISTRATION", true)).setup().get()
        fun screen(tag: String): View {
            await { init.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
            return init.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        }
        screen("registerPhoneFragment").findViewById<View>(R.id.phoneRegistrationConstraintLayoutPrefix).performClick()
        val picker = next(init)
        assertEquals(CountryActivity::class.java.name, picker.component!!.className)
        shadowOf(init).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("country", Country("Austria", "+43", "AT")))
        screen("registerPhoneFragment").findViewById<EditText>(R.id.phoneRegistrationEditTextPhoneNumber).setText("6641234567")
        screen("registerPhoneFragment").findViewById<View>(R.id.phoneRegistrationButtonNext).performClick()
        val confirm = screen("confirmPhoneFragment")
        confirm.findViewById<EditText>(R.id.smsCodeEditText).setText(server.users.phoneCodes.values.single().third)
        confirm.findViewById<View>(R.id.smsCodeButtonVerify).performClick()
        assertEquals(MainActivity::class.java.name, next(init).component!!.className)
        assertEquals("6641234567", server.users.all.values.single().phone)
    }
}
