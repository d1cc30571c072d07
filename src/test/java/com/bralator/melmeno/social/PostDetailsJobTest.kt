package com.bralator.melmeno.social

import android.app.AlertDialog
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.auth.await
import app.auth.next
import app.auth.pickPicture
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.activity.PostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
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
        val screen = Robolectric.buildActivity(PostActivity::class.java, intent).setup()
        val activity = screen.get()
        await { activity.findViewById<EditText>(R.id.commentEditText) != null }
        val field = activity.findViewById<EditText>(R.id.commentEditText)
        field.setText("Nice dog")
        // A finger on the field (it takes the focus and shows its image icon), again on its centre (the cursor), then on that icon at its right end
        val choice = { (ShadowAlertDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.listView }
        for (x in listOf(0.5f, 0.5f, 1f)) for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(); assertNull(choice())
            val at = IntArray(2).also { field.getLocationInWindow(it) }
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + field.width * x - 2f, at[1] + field.height / 2f, 0))
        }
        await { (choice()?.childCount ?: 0) > 0 }
        choice()!!.let { list -> tap(list.getChildAt(0)); list.performItemClick(list.getChildAt(0), 0, 0) } // "Image", which the list takes as an item click
        val photo = java.io.File(activity.cacheDir, "dog.png").apply { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", this) }
        pickPicture(screen, next(activity), photo)
        await { activity.findViewById<View>(R.id.addedImageImageView).isShown }
        tap(activity.findViewById<View>(R.id.addCommentButtonContainer))
        val comments = server.social.posts.getValue(postId).comments.values
        await { comments.isNotEmpty() }
        assertEquals(bobId to "Nice dog", comments.single().let { it.userId to it.body["message"] })
        assertNotNull(comments.single().body["imageId"])
    }
}
