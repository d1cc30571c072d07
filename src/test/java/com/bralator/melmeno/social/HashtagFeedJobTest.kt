package com.bralator.melmeno.social

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.auth.next
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.activity.HashTagActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A hashtag tapped in a feed post opens its page, which lists the posts that carry the tag, and only those. */
@RunWith(RobolectricTestRunner::class)
class HashtagFeedJobTest : SocialScreens() {
    @Test
    fun hashtagPageListsTaggedPosts() {
        val ann = OtherUser(server, "ann@example.org", "Ann Lee")
        ann.post("Rainy day")
        ann.post("Walk in the #park")
        signUp("bob@example.org", "Bob Ray")
        val main = mainScreen("bob@example.org", R.id.navigation_feed)
        val post = shown(main, "FeedFragment", "Walk in the #park") as TextView
        (post.text as Spanned).getSpans(0, post.text.length, ClickableSpan::class.java).single().onClick(post)
        val page = Robolectric.buildActivity(HashTagActivity::class.java, next(main)).setup().get()
        shown(page, "Walk in the #park")
        assertTrue(ArrayList<View>().also { page.window.decorView.findViewsWithText(it, "Rainy day", View.FIND_VIEWS_WITH_TEXT) }.isEmpty())
    }
}
