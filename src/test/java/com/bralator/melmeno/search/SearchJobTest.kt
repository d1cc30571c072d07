package com.bralator.melmeno.search

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import app.auth.await
import app.auth.next
import com.bralator.melmeno.social.ui.activity.HashTagActivity
import com.bralator.melmeno.social.ui.activity.UserProfileActivity
import org.robolectric.Robolectric
import com.bralator.melmeno.R
import com.bralator.melmeno.social.SocialScreens
import com.bralator.melmeno.social.OtherUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.auth.tap

/** From the discover tab's search button, the users tab of search lists the users matching the name typed by finger; the clear icon empties the field;
 * a hashtag found there, and one in the user's following list, opens its own page. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest : SocialScreens() {
    @Test
    fun searchFindsUsersAndHashtags() {
        val zora = OtherUser(server, "zora@example.org", "Zora Vinter")
        val ann = signUp("ann@example.org", "Ann Lee")
        val main = mainScreen("ann@example.org", R.id.navigation_discover)
        await { main.findViewById<View>(R.id.discoverListToolbar) != null }
        tap(main.findViewById<View>(R.id.discoverListToolbar).findViewById<View>(R.id.toolbarRightIcon))
        val search = type(main, 1, "vint")
        val field = search.findViewById<EditText>(R.id.textInput)
        val rows = { ArrayList<View>().also { main.window.decorView.findViewsWithText(it, "Zora Vinter", View.FIND_VIEWS_WITH_TEXT) }.count { it.isShown } }
        await { rows() == 2 } // the match, then the same user among the popular ones
        tap(search.findViewById(R.id.rightIcon))
        assertEquals("", field.text.toString())
        // A hashtag row of the search, then of the following list, opens its own page; Follow on the search row reaches the server
        zora.post("Found on the beach #seaglass")
        type(main, 2, "seag")
        val row = shown(main, "#seaglass").parent as View
        tap(row.findViewById(R.id.button))
        await { server.social.follows(ann, "tag", "seaglass") }
        tap(row)
        hashtagPage(next(main))
        tap(main.findViewById(R.id.navigation_settings))
        await { main.supportFragmentManager.findFragmentByTag("SettingsFragment")?.isResumed == true }
        tap(main.findViewById<View>(R.id.settingsToolbar).findViewById(R.id.rightSideImageContainer)) // the avatar: her own profile
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, next(main)).setup().get()
        await { profile.findViewById<View>(R.id.followingsContainer)?.isShown == true }
        tap(profile.findViewById(R.id.followingsContainer))
        await { profile.findViewById<ViewPager>(R.id.viewPager) != null }
        profile.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(2, false) // its hashtags page
        tap(shown(profile, "#seaglass").parent as View)
        hashtagPage(next(profile))
    }

    /** The hashtag page [open] starts: titled with the tag, listing its post. */
    private fun hashtagPage(open: Intent) {
        val page = Robolectric.buildActivity(HashTagActivity::class.java, open).setup().get()
        shown(page, "Found on the beach")
        assertEquals("#seaglass", page.supportActionBar!!.title)
    }

    /** Opens the search's tab [tab] and types [text] by finger into its field; returns the search view. */
    private fun type(main: Activity, tab: Int, text: String): View {
        await { main.findViewById<ViewPager>(R.id.viewPager) != null }
        main.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(tab, false) // swiped there (no frames run the slide)
        val search = main.findViewById<View>(R.id.searchView)
        val field = search.findViewById<EditText>(R.id.textInput)
        // A finger on the field (the view drawn there takes the touch and the focus), then the keyboard types into the focused view
        val at = IntArray(2).also { field.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + field.width / 2f, at[1] + field.height / 2f, 0))
        main.window.decorView.findFocus().onCreateInputConnection(EditorInfo())!!.commitText(text, 1)
        return search
    }
}
