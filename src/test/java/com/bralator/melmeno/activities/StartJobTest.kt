package com.bralator.melmeno.activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.auth.BackendJob
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import com.bralator.melmeno.login_register.InitActivity
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.onboarding.OnBoardingActivity
import com.bralator.melmeno.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import app.auth.await
import app.auth.inApp
import app.auth.next
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.auth.tap

/** The launcher sends a signed-out user to onboarding, whose first page shows its title and whose buttons open the sign-in and found-pet flows, and a signed-in user with a phone to the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartJobTest : BackendJob() {
    @Test
    fun signedOutUserGoesThroughOnboarding() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val onboardingIntent = next(intro)
        assertEquals(OnBoardingActivity::class.java.name, onboardingIntent.component!!.className)

        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, onboardingIntent).setup().get()
        await { onboarding.findViewById<TextView>(R.id.onBoardingPageTitle) != null }
        assertEquals(onboarding.getString(R.string.ONBOARDING_HELP_LOST_PETS_TITLE), onboarding.findViewById<TextView>(R.id.onBoardingPageTitle).text.toString())
        tap(onboarding.findViewById<View>(R.id.onBoardingButtonGetStarted))
        assertEquals(InitActivity::class.java.name, next(onboarding).component!!.className)
        tap(onboarding.findViewById<View>(R.id.foundPetButton))
        assertEquals(TelroNiaFlowActivity::class.java.name, next(onboarding).component!!.className)
    }

    /** Signed out: a tag link opened at the launcher with no account reaches the server and shows the tag's sheet. */
    @Test
    fun signedOutTagLinkShowsTheTagSheet() {
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://melmeno.example/n/NP7731"))
        val intro = Robolectric.buildActivity(IntroActivity::class.java, link).setup().get()
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next(intro)).setup().get()
        await { onboarding.supportFragmentManager.findFragmentByTag("QrCodeDeepLinkDetails")?.view != null }
        val sheet = onboarding.supportFragmentManager.findFragmentByTag("QrCodeDeepLinkDetails")!!
        assertEquals("NP7731", sheet.requireArguments().getParcelable<com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto>("QR_DATA")!!.qrCode.id)
    }

    private fun signUpWithPhone(email: String) {
        val app = ApplicationProvider.getApplicationContext<MelmenoApplication>()
        val signUp = CoroutineScope(Dispatchers.IO).async { app.authManager.signUp(LocalSignUpDto(email, "Ben Ray", "secret")) }
        await { signUp.isCompleted }
        server.users.all.values.single { it.email == email }.phone = "6641234567"
    }

    /** The class names of the screens [activity] starts within 30 s, until [wanted] is among them. */
    private fun startedUntil(activity: Activity, wanted: Class<*>): List<String> {
        val started = mutableListOf<String>()
        await {
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started += it.component!!.className }
            wanted.name in started
        }
        return started
    }

    @Test
    fun signedInUserWithPhoneLandsOnMainScreen() {
        signUpWithPhone("ben@example.org")
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        assertEquals(0, (intro.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).childCount) // the splash shows no other screen's views
        val mainIntent = next(intro)
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        assertTrue(main.supportFragmentManager.fragments.isNotEmpty())
        // Each tab opens from its item of the bottom navigation, which a finger reaches (tap checks it lies inside the window)
        for ((item, tab) in listOf(R.id.navigation_feed to "FeedFragment", R.id.navigation_discover to "DiscoverFragment",
                R.id.navigation_notifications to "NotificationsFragment", R.id.navigation_settings to "SettingsFragment", R.id.navigation_my_pets to "MyPetsFragment")) {
            tap(main.findViewById(item))
            await { main.supportFragmentManager.findFragmentById(R.id.mainContainer)?.let { it.tag == tab && it.isResumed } == true }
        }
        // Each tab has its own icon, in its own colour
        fun View.icon(): ImageView? = this as? ImageView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).icon() } }
        val icons = listOf(R.id.navigation_feed, R.id.navigation_discover, R.id.navigation_my_pets, R.id.navigation_notifications, R.id.navigation_settings)
            .map { (main.findViewById<View>(it).icon()!!.drawable.current as GradientDrawable).color!!.defaultColor }
        assertEquals(5, icons.toSet().size)
        // My pets fills the window above the navigation
        val pets = main.supportFragmentManager.findFragmentById(R.id.mainContainer)!!.requireView()
        val at = IntArray(2).also { pets.getLocationInWindow(it) }
        assertTrue(pets.isShown && pets.height > 0 && at[1] + pets.height <= main.findViewById<View>(R.id.mainNavigation).top)
        // and offers no retry: its list loaded
        assertTrue(!main.findViewById<View>(R.id.homeEmptyListErrorRefresh).isShown)
    }

    /** A server under maintenance (503) opens the maintenance screen and keeps the user signed in, an app version it no longer serves (406, code 13) the update screen. */
    @Test
    fun maintenanceAndOutdatedVersionOpenTheirScreens() {
        signUpWithPhone("cal@example.org")
        server.maintenance = true
        try {
            val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
            assertTrue(UnderMaintenanceActivity::class.java.name in startedUntil(intro, UnderMaintenanceActivity::class.java))
            // The socket's token refresh meets the maintenance too: it fails without signing the user out
            val app = ApplicationProvider.getApplicationContext<MelmenoApplication>()
            inApp { app.stompConnection.connect({}, {}, {}) }
            assertTrue(app.authManager.isLoggedIn())
        } finally {
            server.maintenance = false
        }
        server.minimumVersionCode = 2
        try {
            val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
            assertTrue(UpdateApplicationActivity::class.java.name in startedUntil(intro, UpdateApplicationActivity::class.java))
        } finally {
            server.minimumVersionCode = 0
        }
    }
}
