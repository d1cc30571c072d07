package com.bralator.melmeno.login_register

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthBackend
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J03/J06/J09: the sign-in screens' view model routes a signed-in user without a phone to phone registration; the toolbar signs out. */
@RunWith(RobolectricTestRunner::class)
class InitActivityJobTest {
    private val backend = AuthBackend(ApplicationProvider.getApplicationContext())

    @After
    fun stop() = backend.close()

    @Test
    fun signedInUserWithoutPhoneRegistersOneThenSignsOut() {
        runBlocking { backend.authManager.signUp(LocalSignUpDto("ann@example.org", "Ann Lee", "secret")) }
        val viewModel: viewmodel.InitActivityViewModel = InitActivityViewModelImpl(backend.authManager, backend.users, EventBus.getDefault())
        viewModel.showSuccess()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(viewModel.openPhoneRegistrationEvent().value)
        viewModel.onRightClicked()
        // sign-out runs its requests off the main thread: idle the main looper until it returns
        repeat(100) { if (backend.authManager.isLoggedIn()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertFalse(backend.authManager.isLoggedIn())
    }
}
