package app.auth

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.core.ApiResult
import app.di.provider.ImageRepository
import com.bralator.melmeno.auth.dto.FacebookAuthenticationDto
import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmExternalServicesDataViewModelImpl
import image.api.ImageApi
import image.api.ImageUploadApi
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J04: a Facebook sign-in makes an account without e-mail; the confirm step sends the name and e-mail the user gives. */
@RunWith(RobolectricTestRunner::class)
class ExternalSignInJobTest {
    @Test
    fun facebookAccountConfirmsItsData() = AuthBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val signIn = runBlocking { backend.authManager.signUpOrSignIn(FacebookAuthenticationDto("fb-1", "token")) }
        assertNull((signIn as ApiResult.Success).data.email)
        val images = ImageRepository(ApplicationProvider.getApplicationContext(), { backend.signedIn.create(ImageApi::class.java) },
            { backend.signedIn.create(ImageUploadApi::class.java) }, backend.handler, backend.dispatchers, backend.authManager)
        val viewModel = ConfirmExternalServicesDataViewModelImpl(backend.users, images, backend.authManager)
        viewModel.onViewReady()
        await { viewModel.observeClose().value != null }
        viewModel.showError("Ann Lee")
        viewModel.showTitle("ann@example.org")
        viewModel.finishScreen()
        await { viewModel.resultCommands.value != null }
        assertEquals("ann@example.org", backend.server.users.all.values.single().email)
        assertEquals("ann@example.org", backend.users.getUserEmail())
    }
}
