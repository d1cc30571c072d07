package com.bralator.melmeno.social

import android.widget.EditText
import app.auth.await
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.activity.AddPostActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** J31: a signed-in user writes a post on the add-post screen and shares it; the server stores it and the screen returns it. */
@RunWith(RobolectricTestRunner::class)
class AddPostJobTest : SocialScreens() {
    @Test
    fun sharedPostReachesTheServer() {
        val userId = signUp("ann@example.org", "Ann Lee")
        val activity = Robolectric.buildActivity(AddPostActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.socialAddPostEditText).setText("Walk in the #park")
        activity.onOptionsItemSelected(RoboMenuItem(R.id.addPostShare))
        await { activity.isFinishing }
        val post = server.social.posts.values.single()
        assertEquals(userId to "Walk in the #park", post.userId to post.body["message"])
        assertEquals(91, shadowOf(activity).resultCode)
    }
}
