package backend

import app.network.NetworkModule
import app.network.api2.AuthApi
import com.bralator.melmeno.auth.dto.LocalLoginAuthenticationDto
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** The stand-in answers the app's own AuthApi over HTTPS at the address that the setting names. */
class BackendServerTest {
    @Test
    fun signUpThenSignIn() {
        val server = BackendServer.start()
        try {
            // The app's own Retrofit, pointed at the stand-in by the setting that start() set
            val api = NetworkModule().provideRetrofit().create(AuthApi::class.java)
            runBlocking {
                val up = api.signUp(LocalSignUpDto("ann@example.org", "Ann Lee", "secret")).body()!!
                assertEquals("Ann", up.user.firstName)
                val signedIn = api.signIn(LocalLoginAuthenticationDto("ANN@example.org", "secret")).body()!!
                assertEquals(up.user.userId, signedIn.user.userId)
                assertNotEquals(up.token.accessToken, signedIn.token.accessToken)
                val wrong = api.signIn(LocalLoginAuthenticationDto("ann@example.org", "guess"))
                assertFalse(wrong.isSuccessful)
                assertEquals(400, wrong.code())
            }
        } finally {
            server.stop()
        }
    }
}
