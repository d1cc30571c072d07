package com.bralator.melmeno.social

import androidx.test.core.app.ApplicationProvider
import com.bralator.melmeno.auth.dto.LocalLoginAuthenticationDto
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import kotlinx.coroutines.Dispatchers
import android.app.Activity
import android.view.View
import app.auth.await
import com.bralator.melmeno.R
import com.bralator.melmeno.ui.main.MainActivity
import app.auth.tap
import org.robolectric.Robolectric
import com.bralator.melmeno.MelmenoApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Base of the social screen tests: the backend stand-in for the class, users signed up through the real MelmenoApplication. */
abstract class SocialScreens : app.auth.BackendJob() {
    val app: MelmenoApplication get() = ApplicationProvider.getApplicationContext()

    /** Signs [email] up (or in) through the app: the user the screens then act for; returns the user id. */
    fun signUp(email: String, name: String) = session(email) { app.authManager.signUp(LocalSignUpDto(email, name, "secret")) }
    fun signIn(email: String) = session(email) { app.authManager.signIn(LocalLoginAuthenticationDto(email, "secret")) }

    /** The main screen of [email] (signed in, with a phone), on the bottom navigation's [tab] (its item tapped). */
    fun mainScreen(email: String, tab: Int): MainActivity {
        server.users.get(signIn(email)).phone = "6641234567"
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().apply {
            var polls = 0 // the first tab, then a second for what its start posts
            await { ++polls > 10 && supportFragmentManager.findFragmentById(R.id.mainContainer) != null }
            tap(findViewById(tab))
        }
    }

    /** Waits until a shown view of [activity] (or of the main screen's [tab] fragment) carries [text]; returns it. */
    fun shown(activity: MainActivity, tab: String, text: String) =
        shown(activity, text) { activity.supportFragmentManager.findFragmentByTag(tab)?.view }

    fun shown(activity: Activity, text: String, root: () -> View? = { activity.window.decorView }): View {
        val views = { ArrayList<View>().also { root()?.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.filter { it.isShown } }
        await { views().isNotEmpty() }
        return views().first()
    }

    private fun session(email: String, call: suspend () -> Any): String {
        val session = CoroutineScope(Dispatchers.IO).async { call() }
        await { session.isCompleted }
        return server.users.all.values.single { it.email == email }.id
    }
}
