package com.bralator.melmeno.social

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.auth.await
import com.bralator.melmeno.R
import com.bralator.melmeno.social.dto.NewPostDto
import com.bralator.melmeno.social.ui.activity.PostActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import social.api.SocialApi

/** J32: opened from a notification by its id, a post's screen sends the signed-in user's comment to the server. */
@RunWith(RobolectricTestRunner::class)
class PostDetailsJobTest : SocialScreens() {
    @Test
    fun commentOnAnotherUsersPost() {
        val (_, ann) = SocialWiring.signUp("ann@example.org", "Ann Lee")
        val postId = runBlocking { ann.create(SocialApi::class.java).createPost(NewPostDto(null, false, null, null, "Hello park", null, null, null, null, null)) }.body()!!.post!!.id
        val bobId = signUp("bob@example.org", "Bob Ray")
        val intent = Intent(app, PostActivity::class.java).putExtra("postId", postId)
        val activity = Robolectric.buildActivity(PostActivity::class.java, intent).setup().get()
        await { activity.findViewById<EditText>(R.id.commentEditText) != null }
        activity.findViewById<EditText>(R.id.commentEditText).setText("Nice dog")
        activity.findViewById<View>(R.id.addCommentButtonContainer).performClick()
        val comments = server.social.posts.getValue(postId).comments.values
        await { comments.isNotEmpty() }
        assertEquals(bobId to "Nice dog", comments.single().let { it.userId to it.body["message"] })
    }
}
