package com.bralator.melmeno.search

import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import app.auth.await
import com.bralator.melmeno.R
import com.bralator.melmeno.social.SocialScreens
import com.bralator.melmeno.social.OtherUser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.auth.tap

/** J35: from the discover tab's search button, the users tab of search lists the users matching the typed name. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest : SocialScreens() {
    @Test
    fun userSearchListsTheMatchingUsers() {
        OtherUser(server, "zoe@example.org", "Zoe Quill")
        signUp("ann@example.org", "Ann Lee")
        val main = mainScreen("ann@example.org", R.id.navigation_discover)
        await { main.findViewById<View>(R.id.discoverListToolbar) != null }
        tap(main.findViewById<View>(R.id.discoverListToolbar).findViewById<View>(R.id.toolbarRightIcon))
        await { main.findViewById<ViewPager>(R.id.viewPager) != null }
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        main.findViewById<EditText>(R.id.textInput).setText("quill")
        val rows = { ArrayList<View>().also { main.window.decorView.findViewsWithText(it, "Zoe Quill", View.FIND_VIEWS_WITH_TEXT) }.count { it.isShown } }
        await { rows() == 2 } // the match, then the same user among the popular ones
    }
}
