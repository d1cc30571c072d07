package com.bralator.melmeno.social

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.auth.await
import app.auth.commentWithPicture
import app.auth.next
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.activity.PostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import app.auth.tap

/** The comment button of a post in the feed opens the post's screen, which sends the signed-in user's comment, with a hashtag of the post's author picked from the suggestions and a picture (the field's image icon, "Image", picked through MediaHelperActivity) to the server. */
@RunWith(RobolectricTestRunner::class)
class PostDetailsJobTest : SocialScreens() {
    @Test
    fun commentOnAnotherUsersPost() {
        val ann = OtherUser(server, "ann@example.org", "Ann Lee").apply { post("At the #seafront"); post("#seaglass on the #seafront") }
        val postId = ann.post("Hello park")
        val bobId = signUp("bob@example.org", "Bob Ray")
        val main = mainScreen("bob@example.org", R.id.navigation_feed)
        val post = shown(main, "FeedFragment", "Hello park")
        tap(generateSequence(post) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.commentContainer) })
        val intent = next(main)
        assertEquals(PostActivity::class.java.name, intent.component?.className)
        val screen = focused(PostActivity::class.java, intent)
        val field = { screen.get().findViewById<View>(R.id.addCommentEditText)?.findViewById<SocialAutoCompleteTextView>(R.id.commentEditText) }
        await { field() != null }
        field()!!.setText("Lovely ")
        assertEquals(listOf(listOf("#seafront", "2 items"), listOf("#seaglass", "1 item")), pickFirstSuggestion(field()!!, "#se"))
        commentWithPicture(screen, field()!!.text.toString())
        val comments = server.social.posts.getValue(postId).comments.values
        await { comments.isNotEmpty() }
        assertEquals(bobId to "Lovely #seafront ", comments.single().let { it.userId to it.body["message"] })
        assertNotNull(comments.single().body["imageId"])
    }

    /** A comment deleted elsewhere is gone from the post's screen after a pull to refresh. */
    @Test
    fun refreshDropsACommentDeletedElsewhere() {
        val cy = OtherUser(server, "cy@example.org", "Cy Moss")
        val postId = cy.post("Picnic spot")
        val commentId = cy.call("POST", "/social/api/v3/posts/$postId/comments", mapOf("message" to "First look"))["id"] as String
        signUp("dee@example.org", "Dee Fox")
        val main = mainScreen("dee@example.org", R.id.navigation_feed)
        tap(generateSequence(shown(main, "FeedFragment", "Picnic spot")) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.commentContainer) })
        val screen = focused(PostActivity::class.java, next(main)).get()
        shown(screen, "First look")
        server.social.posts.getValue(postId).comments.remove(commentId) // deleted elsewhere
        val refresh = screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh() // as a pull down does
        val list = screen.findViewById<View>(R.id.commentsRecyclerView) // hidden until the comments are in again
        await { list.isShown && ArrayList<View>().also { list.findViewsWithText(it, "First look", View.FIND_VIEWS_WITH_TEXT) }.none { it.isShown } }
    }
}
