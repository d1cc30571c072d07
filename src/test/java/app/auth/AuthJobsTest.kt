package app.auth

import androidx.test.core.app.ApplicationProvider
import app.core.ApiResult
import com.bralator.melmeno.auth.dto.LocalLoginAuthenticationDto
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import android.os.Looper
import com.bralator.melmeno.login_register.change_password.ChangePasswordViewModelImpl
import com.bralator.melmeno.login_register.forgot_password.ForgotPasswordFragmentViewModelImpl
import com.bralator.melmeno.login_register.login.LoginViewModelImpl
import com.bralator.melmeno.login_register.register.RegisterFragmentViewModelImpl
import com.bralator.melmeno.social.SocialWiring
import org.greenrobot.eventbus.EventBus
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.login_register.forgot_password_code_sent.ForgotPasswordCodeSentViewModelImpl
import com.bralator.melmeno.login_register.reset_password.ResetPasswordViewModelImpl
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J03, J05, J07, J08, J09: the account jobs against the backend stand-in (J03, J05, J07 and J08 through their screens' view models). */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    private val backend = AuthBackend(ApplicationProvider.getApplicationContext())
    private val auth get() = backend.authManager

    @After
    fun stop() = backend.close()

    private fun signUp() = runBlocking { auth.signUp(LocalSignUpDto("ann@example.org", "Ann Lee", "secret")) }

    @Test
    fun signUpStartsASession() {
        val register = RegisterFragmentViewModelImpl(ApplicationProvider.getApplicationContext(), auth, SocialWiring.socialRepository())
        register.setName("Ann Lee")
        register.setEmail("ann@example.org")
        register.setPassword("secret")
        register.submit()
        await { register.observeNavigation().value != null }
        assertTrue(auth.isLoggedIn())
        assertEquals("Ann Lee", backend.users.getUserFullName())
    }

    @Test
    fun signInWithEmailAndPassword() {
        signUp()
        runBlocking { auth.signOut() }
        val wrong = runBlocking { auth.signIn(LocalLoginAuthenticationDto("ann@example.org", "guess")) }
        assertTrue(wrong is ApiResult.Failure)
        assertFalse(auth.isLoggedIn())
        val login = LoginViewModelImpl(ApplicationProvider.getApplicationContext(), auth, EventBus())
        login.showMessage("ann@example.org")
        login.showErrorMessage("secret")
        login.navigateHome()
        await { login.generalError.value != null }
        assertTrue(auth.isLoggedIn())
        assertEquals("ann@example.org", backend.users.getUserEmail())
    }

    @Test
    fun signOutEndsTheSession() {
        signUp()
        runBlocking { auth.signOut() }
        assertFalse(auth.isLoggedIn())
        assertEquals("", backend.users.getUserId())
    }

    @Test
    fun resetPasswordWithTheMailedCode() {
        signUp()
        runBlocking { auth.signOut() }
        val forgot = ForgotPasswordFragmentViewModelImpl(auth)
        forgot.showMessage("ann@example.org")
        forgot.goBack()
        await { forgot.errorMessage.value == "ann@example.org" }
        val codeSent = ForgotPasswordCodeSentViewModelImpl(auth)
        codeSent.showMessage("ann@example.org")
        codeSent.navigateBack()
        await { backend.server.users.resetCodes.size == 2 }
        val reset = ResetPasswordViewModelImpl(auth)
        reset.showToast(backend.server.users.resetCodes.keys.last())
        reset.showEmailError("better")
        reset.goBack()
        await { reset.observeResetResult().value != null }
        assertTrue(runBlocking { auth.signIn(LocalLoginAuthenticationDto("ann@example.org", "better")) } is ApiResult.Success)
    }

    @Test
    fun changePasswordOfTheSignedInUser() {
        signUp()
        val change = ChangePasswordViewModelImpl(auth)
        change.setEmail("secret")
        change.showErrorMessage("better")
        change.navigateBack()
        await { change.navigateCommands.value?.destination == FragmentCommand.NavigateToSuccess }
        runBlocking { auth.signOut() }
        assertTrue(runBlocking { auth.signIn(LocalLoginAuthenticationDto("ann@example.org", "better")) } is ApiResult.Success)
    }
}
