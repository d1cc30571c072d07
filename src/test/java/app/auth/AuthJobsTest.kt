package app.auth

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.core.ApiResult
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.auth.dto.LocalLoginAuthenticationDto
import com.bralator.melmeno.login_register.InitActivity
import com.bralator.melmeno.login_register.change_password.ChangePasswordActivity
import com.bralator.melmeno.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import backend.BackendServer
import com.bralator.melmeno.social.ui.activity.UserProfileActivity
import com.bralator.melmeno.activities.IntroActivity
import com.bralator.melmeno.auth.dto.FacebookAuthenticationDto
import app.setpassword.SetPasswordFragment

/** Sign-in (after Back from forgot password, Facebook's popup shows once), sign-up and the forgot-password flow through InitActivity's screens as the user taps them; change password from the profile's edit screen, and set one for a Facebook account that has none. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest : BackendJob() {
    private val app get() = ApplicationProvider.getApplicationContext<MelmenoApplication>()

    /** The view of the screen [tag] once it shows. */
    private fun AppCompatActivity.showing(tag: String): View {
        await { supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        return supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /** Types a password: the field shows dots, not what is typed. */
    private fun View.typeSecret(id: Int, text: String) = type(id, text).also {
        assertTrue(findViewById<EditText>(id).transformationMethod is android.text.method.PasswordTransformationMethod)
    }
    private fun View.tap(id: Int): Boolean = tap(findViewById<View>(id))

    private fun signedOutAt(email: String): AppCompatActivity {
        signUpInApp(server, email)
        inApp { app.authManager.signOut() }
        return Robolectric.buildActivity(InitActivity::class.java).setup().get()
    }

    @Test
    fun signInWithEmailAndPassword() {
        val init = signedOutAt("ann@example.org")
        init.showing("welcomeFragment").tap(R.id.welcomeButtonLogIn)
        init.showing("loginTag").tap(R.id.forgotPasswordTextView) // forgot password and Back: Facebook's popup (its sign-in is off) shows once
        init.showing("forgotPasswordTag")
        init.onBackPressed()
        init.showing("loginTag").tap(R.id.signInFbLogin)
        val popups = { init.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().filter { it.tag == "confirmActionDialog" } }
        await { popups().firstOrNull()?.dialog?.isShowing == true }
        assertEquals(1, popups().size)
        tap(popups().single().requireDialog().findViewById<View>(R.id.confirmActionButton))
        await { popups().isEmpty() }
        val login = init.showing("loginTag")
        login.type(R.id.signInEmail, "ann@example.org")
        login.typeSecret(R.id.signInPassword, "guess1")
        login.tap(R.id.signInButton)
        // a wrong password marks the fields and keeps the user signed out
        await { login.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.signInPasswordError).error != null }
        assertFalse(app.authManager.isLoggedIn())
        login.type(R.id.signInPassword, "secret")
        login.tap(R.id.signInButton)
        await { shadowOf(init).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(init).nextStartedActivity.component!!.className)
        assertTrue(app.authManager.isLoggedIn())
    }

    @Test
    fun registerThenPhoneStep() {
        val init = Robolectric.buildActivity(InitActivity::class.java).setup().get()
        init.showing("welcomeFragment").tap(R.id.welcomeButtonSignUp)
        val register = init.showing("registerFragment")
        register.type(R.id.registerName, "Bea Moss")
        register.type(R.id.registerEmail, "bea@example.org")
        register.typeSecret(R.id.registerPassword, "secret12")
        register.tap(R.id.registerButton)
        init.showing("registerPhoneFragment")
        assertEquals("Bea Moss", server.users.all.values.single { it.email == "bea@example.org" }.name)
        assertTrue(app.authManager.isLoggedIn())
    }

    @Test
    fun forgotPasswordResetWithTheMailedCode() {
        val init = signedOutAt("cy@example.org")
        init.showing("welcomeFragment").tap(R.id.welcomeButtonLogIn)
        init.showing("loginTag").tap(R.id.forgotPasswordTextView)
        val forgot = init.showing("forgotPasswordTag")
        forgot.type(R.id.signInEmail, "cy@example.org")
        forgot.tap(R.id.resetPasswordButton)
        init.showing("resetPasswordCodeSentFragment").tap(R.id.gotCodeButton)
        val reset = init.showing("resetPasswordFragment")
        reset.type(R.id.resetPasswordCodeEditText, server.users.resetCodes.keys.last())
        reset.typeSecret(R.id.resetPasswordEditText, "better12")
        reset.tap(R.id.resetPasswordButton)
        init.showing("passwordChangedFragment")
        assertTrue(inApp { app.authManager.signIn(LocalLoginAuthenticationDto("cy@example.org", "better12")) } is ApiResult.Success)
    }

    @Test
    fun changePasswordFromTheProfile() {
        val profile = profileEdit(server, "dee@example.org").get()
        await { profile.findViewById<View>(R.id.socialUserProfileEditChangePassword).isShown }
        profile.window.decorView.tap(R.id.socialUserProfileEditChangePassword)
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java, next(profile)).setup().get()
        val form = change.showing("ChangePasswordFragment")
        form.type(R.id.changePasswordCurrentPassword, "guess1")
        form.type(R.id.changePasswordNewPassword, "better12")
        form.tap(R.id.changePasswordButton)
        // The server's code 19 (wrong current password) shows under the current password field
        await { form.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.changePasswordCurrentPasswordError).error == change.getString(R.string.CHANGE_PASSWORD_ERROR_WRONG_CURRENT_PASSWORD) }
        form.type(R.id.changePasswordCurrentPassword, "secret")
        form.tap(R.id.changePasswordButton)
        change.showing("PasswordChangedFragment")
        assertEquals("better12", server.users.all.values.single { it.email == "dee@example.org" }.password)
    }

    @Test
    fun setPasswordForAFacebookAccount() {
        // A Facebook account (no password) with its e-mail and phone, from the launcher to the profile's edit screen
        inApp { app.authManager.signUpOrSignIn(FacebookAuthenticationDto("fb-eve", "token")) }
        server.users.all.values.single { it.facebookId == "fb-eve" }.apply { email = "eve@example.org"; phone = "6641234567" }
        val main = Robolectric.buildActivity(MainActivity::class.java, next(Robolectric.buildActivity(IntroActivity::class.java).setup().get())).setup().get()
        tap(main.findViewById(R.id.navigation_settings))
        await { main.supportFragmentManager.findFragmentByTag("SettingsFragment")?.isResumed == true }
        val profile = profileEdit(server, "eve@example.org", main).get()
        await { profile.findViewById<View>(R.id.socialUserProfileEditSetPassword).isShown }
        profile.window.decorView.tap(R.id.socialUserProfileEditSetPassword)
        val host = profile.supportFragmentManager.findFragmentById(R.id.userProfileContainer)!!.childFragmentManager
        await { host.findFragmentById(R.id.userProfileFragmentContainer) is SetPasswordFragment }
        val form = host.findFragmentById(R.id.userProfileFragmentContainer)!!.requireView()
        form.typeSecret(R.id.setPassword, "better12")
        form.typeSecret(R.id.confirmPassword, "better12")
        form.tap(R.id.setPasswordButton)
        // Set, the screen closes back to the edit screen, which now offers a password change
        await { profile.findViewById<View>(R.id.socialUserProfileEditChangePassword)?.isShown == true }
        assertTrue(inApp { app.authManager.signIn(LocalLoginAuthenticationDto("eve@example.org", "better12")) } is ApiResult.Success)
    }
}

/** [email]'s own profile (signed up, or the user of [main] on its settings tab) with its edit screen open, reached from the settings tab's toolbar. */
fun profileEdit(server: BackendServer, email: String, main: MainActivity = openSettings(server, email)): ActivityController<UserProfileActivity> {
    tap(main.findViewById<View>(R.id.settingsToolbar).findViewById<View>(R.id.rightSideImageContainer).also { assertTrue(it.isEnabled && it.isShown) }) // the user's avatar
    val profile = Robolectric.buildActivity(UserProfileActivity::class.java, next(main)).setup()
    await { profile.get().findViewById<View>(R.id.editProfileButton)?.isShown == true }
    tap(profile.get().findViewById<View>(R.id.editProfileButton).also { assertTrue(it.isEnabled) })
    await { profile.get().findViewById<View>(R.id.socialUserProfileEditPhoneNumberContainer)?.isShown == true }
    return profile
}
