package app.auth

import androidx.test.core.app.ApplicationProvider
import app.core.ApiResult
import com.bralator.melmeno.auth.dto.CodeAndPasswordDto
import com.bralator.melmeno.auth.dto.EmailDto
import com.bralator.melmeno.auth.dto.LocalLoginAuthenticationDto
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import com.bralator.melmeno.auth.dto.PasswordChangeDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J03, J05, J07, J08, J09: the account jobs through AuthManager against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    private val backend = AuthBackend(ApplicationProvider.getApplicationContext())
    private val auth get() = backend.authManager

    @After
    fun stop() = backend.close()

    private fun signUp() = runBlocking { auth.signUp(LocalSignUpDto("ann@example.org", "Ann Lee", "secret")) }

    @Test
    fun signUpStartsASession() {
        val result = signUp()
        assertTrue(result is ApiResult.Success)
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
        val result = runBlocking { auth.signIn(LocalLoginAuthenticationDto("ann@example.org", "secret")) }
        assertEquals("ann@example.org", (result as ApiResult.Success).data.email)
        assertTrue(auth.isLoggedIn())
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
        assertTrue(runBlocking { auth.requestPasswordReset(EmailDto("ann@example.org")) } is ApiResult.Success)
        val code = backend.server.users.resetCodes.keys.single()
        assertTrue(runBlocking { auth.resetPasswordWithCode(CodeAndPasswordDto(code, "better")) } is ApiResult.Success)
        assertTrue(runBlocking { auth.signIn(LocalLoginAuthenticationDto("ann@example.org", "better")) } is ApiResult.Success)
    }

    @Test
    fun changePasswordOfTheSignedInUser() {
        signUp()
        assertTrue(runBlocking { auth.changePassword(PasswordChangeDto("better", "secret")) } is ApiResult.Success)
        runBlocking { auth.signOut() }
        assertTrue(runBlocking { auth.signIn(LocalLoginAuthenticationDto("ann@example.org", "better")) } is ApiResult.Success)
    }
}
