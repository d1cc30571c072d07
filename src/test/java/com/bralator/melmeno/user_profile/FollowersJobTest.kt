package com.bralator.melmeno.user_profile

import android.content.Intent
import android.view.View
import app.auth.await
import com.bralator.melmeno.R
import com.bralator.melmeno.social.SocialScreens
import com.bralator.melmeno.social.SocialWiring
import com.bralator.melmeno.social.ui.activity.UserProfileActivity
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import social.api.SocialApi

/** J36: on a user's profile, the followers count opens the list of who follows the user. */
@RunWith(RobolectricTestRunner::class)
class FollowersJobTest : SocialScreens() {
    @Test
    fun followersListShowsTheFollower() {
        val ann = signUp("ann@example.org", "Ann Lee")
        val (_, bob) = SocialWiring.signUp("bob@example.org", "Bob Ray")
        runBlocking { bob.create(SocialApi::class.java).followUser(ann) }
        val intent = Intent(app, UserProfileActivity::class.java).putExtra("userId", ann).putExtra("username", "Ann Lee")
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        await { activity.findViewById<View>(R.id.followersContainer) != null }
        activity.findViewById<View>(R.id.followersContainer).performClick()
        val shown = { ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Bob Ray", View.FIND_VIEWS_WITH_TEXT) } }
        await { shown().any { it.isShown } }
    }
}
