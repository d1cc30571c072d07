package com.bralator.melmeno.social

import android.view.View
import app.auth.await
import app.auth.commentWithPicture
import app.auth.next
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.activity.PostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.auth.tap

/** J32: the comment button of a post in the feed opens the post's screen, which sends the signed-in user's comment with a picture (the field's image icon, "Image", picked through MediaHelperActivity) to the server. */
@RunWith(RobolectricTestRunner::class)
class PostDetailsJobTest : SocialScreens() {
    @Test
    fun commentOnAnotherUsersPost() {
        val postId = OtherUser(server, "ann@example.org", "Ann Lee").post("Hello park")
        val bobId = signUp("bob@example.org", "Bob Ray")
        val main = mainScreen("bob@example.org", R.id.navigation_feed)
        val post = shown(main, "FeedFragment", "Hello park")
        tap(generateSequence(post) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.commentContainer) })
        val intent = next(main)
        assertEquals(PostActivity::class.java.name, intent.component?.className)
        commentWithPicture(Robolectric.buildActivity(PostActivity::class.java, intent).setup(), "Nice dog")
        val comments = server.social.posts.getValue(postId).comments.values
        await { comments.isNotEmpty() }
        assertEquals(bobId to "Nice dog", comments.single().let { it.userId to it.body["message"] })
        assertNotNull(comments.single().body["imageId"])
    }
}
