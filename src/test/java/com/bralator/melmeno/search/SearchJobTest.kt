package com.bralator.melmeno.search

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import app.auth.await
import com.bralator.melmeno.R
import com.bralator.melmeno.social.SocialScreens
import com.bralator.melmeno.social.OtherUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.auth.tap

/** J35: from the discover tab's search button, the users tab of search lists the users matching the name typed by finger; the clear icon empties the field. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest : SocialScreens() {
    @Test
    fun userSearchListsTheMatchingUsers() {
        OtherUser(server, "zora@example.org", "Zora Vinter")
        signUp("ann@example.org", "Ann Lee")
        val main = mainScreen("ann@example.org", R.id.navigation_discover)
        await { main.findViewById<View>(R.id.discoverListToolbar) != null }
        tap(main.findViewById<View>(R.id.discoverListToolbar).findViewById<View>(R.id.toolbarRightIcon))
        await { main.findViewById<ViewPager>(R.id.viewPager) != null }
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val search = main.findViewById<View>(R.id.searchView)
        val field = search.findViewById<EditText>(R.id.textInput)
        // A finger on the field (the view drawn there takes the touch and the focus), then the keyboard types into the focused view
        val at = IntArray(2).also { field.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + field.width / 2f, at[1] + field.height / 2f, 0))
        main.window.decorView.findFocus().onCreateInputConnection(EditorInfo())!!.commitText("vint", 1)
        val rows = { ArrayList<View>().also { main.window.decorView.findViewsWithText(it, "Zora Vinter", View.FIND_VIEWS_WITH_TEXT) }.count { it.isShown } }
        await { rows() == 2 } // the match, then the same user among the popular ones
        tap(search.findViewById(R.id.rightIcon))
        assertEquals("", field.text.toString())
    }
}
