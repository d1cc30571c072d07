package com.bralator.melmeno.social

import android.view.View
import android.widget.EditText
import app.auth.await
import app.auth.next
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.activity.AddPostActivity
import com.bralator.melmeno.social.ui.activity.LocationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J31: the feed's new-post icon opens the add-post screen; the user opens the place picker, backs out of it and shares; the server keeps the post without a place and the feed shows it. */
@RunWith(RobolectricTestRunner::class)
class AddPostJobTest : SocialScreens() {
    @Test
    fun postWrittenFromTheFeed() {
        val userId = signUp("ann@example.org", "Ann Lee")
        val main = mainScreen("ann@example.org", R.id.navigation_feed)
        val newPost = { main.findViewById<View>(R.id.feedListToolbar)?.findViewById<View>(R.id.toolbarRightIcon) }
        await { newPost()?.isShown == true }
        tap(newPost()!!)
        val open = next(main)
        val activity = Robolectric.buildActivity(AddPostActivity::class.java, open).setup().get()
        activity.findViewById<EditText>(R.id.socialAddPostEditText).setText("Walk in the #park")
        tap(activity.findViewById(R.id.addPostOptionsLocationButton))
        assertEquals(LocationActivity::class.java.name, next(activity).component?.className) // backed out: no result
        val share = { activity.binding.toolbar.toolbarActionbar.menu.findItem(R.id.addPostShare) } // the toolbar's overflow entry
        await { share()?.isVisible == true && share().isEnabled }
        activity.onOptionsItemSelected(share())
        await { activity.isFinishing }
        val post = server.social.posts.values.single()
        assertEquals(listOf(userId, "Walk in the #park", null), listOf(post.userId, post.body["message"], post.body["location"]))
        shadowOf(main).receiveResult(open, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        shown(main, "FeedFragment", "Walk in the #park")
    }
}
