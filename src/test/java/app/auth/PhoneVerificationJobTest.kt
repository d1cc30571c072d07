package app.auth

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import com.bralator.melmeno.login_register.phone_register.phone_confirmation.PhoneConfirmationViewModelImpl
import com.bralator.melmeno.login_register.phone_register.phone_verification.PhoneVerificationViewModelImpl
import com.bralator.melmeno.models.Country
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J06: the phone step has a code sent for the number, the confirmation step verifies it and the user has a phone. */
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationJobTest {
    @Test
    fun codeSentThenVerified() = AuthBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        runBlocking { backend.authManager.signUp(LocalSignUpDto("ann@example.org", "Ann Lee", "secret")) }
        val verification = PhoneVerificationViewModelImpl(backend.users)
        verification.showUser(Country("Austria", "+43", "AT"))
        verification.showMessage("6641234567 ")
        verification.showLoading()
        await { verification.observePhone().value != null }
        val phone = verification.observePhone().value!!
        val code = backend.server.users.phoneCodes.values.single().third

        val confirmation = PhoneConfirmationViewModelImpl(backend.users, ApplicationProvider.getApplicationContext<MelmenoApplication>())
        confirmation.showDialog(phone.countryPrefix, phone.phoneNumber)
        confirmation.showCode(code)
        confirmation.clearInput()
        await { confirmation.dialogCommands.value != null }
        assertTrue(backend.users.hasPhoneNumber())
    }
}
