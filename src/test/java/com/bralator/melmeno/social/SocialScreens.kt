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
import app.auth.texts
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

    /** [activity] set up shown and focused as on a device, which a text field's suggestions' popup asks of its window (Robolectric marks it so on request). */
    fun <T : Activity> focused(activity: Class<T>, intent: android.content.Intent) = try {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        Robolectric.buildActivity(activity, intent).setup().windowFocusChanged(true)
    } finally { System.clearProperty("robolectric.areWindowsMarkedVisible") }

    /** Types [keys] at the end of [field], waits for its suggestions' popup and taps its first row as a finger does; returns the rows' texts. */
    fun pickFirstSuggestion(field: android.widget.AutoCompleteTextView, keys: String): List<List<String>> {
        field.requestFocus()
        field.setSelection(field.length())
        field.text.append(keys)
        val popup = org.robolectric.util.ReflectionHelpers.getField<android.widget.ListPopupWindow>(field, "mPopup")
        val rows = { popup.listView?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty() }
        await { field.isPopupShowing && rows().isNotEmpty() }
        return rows().map { texts(it) }.also { tap(rows()[0]); popup.performItemClick(0) } // the list takes the finger as an item click
    }

    private fun session(email: String, call: suspend () -> Any): String {
        val session = CoroutineScope(Dispatchers.IO).async { call() }
        await { session.isCompleted }
        return server.users.all.values.single { it.email == email }.id
    }
}
