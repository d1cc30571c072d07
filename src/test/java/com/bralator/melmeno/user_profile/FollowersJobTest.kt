package com.bralator.melmeno.user_profile

import android.view.View
import android.widget.TextView
import app.auth.await
import app.auth.next
import com.bralator.melmeno.R
import com.bralator.melmeno.social.OtherUser
import com.bralator.melmeno.social.SocialScreens
import com.bralator.melmeno.social.tap
import com.bralator.melmeno.social.ui.activity.UserProfileActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J36: the avatar of a post in the feed opens its author's profile: Follow and Message (no Edit profile), the author's posts, still there after a look at the Badges tab; Follow raises the followers count, which opens the list of followers. */
@RunWith(RobolectricTestRunner::class)
class FollowersJobTest : SocialScreens() {
    @Test
    fun followFromAnotherUsersProfile() {
        OtherUser(server, "ann@example.org", "Ann Lee").post("Hello park")
        signUp("bob@example.org", "Bob Ray")
        val main = mainScreen("bob@example.org", R.id.navigation_feed)
        generateSequence(shown(main, "FeedFragment", "Hello park")) { it.parent as? View }
            .firstNotNullOf { it.findViewById<View>(R.id.postUserAvatarComponent) }.let(::tap)
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, next(main)).setup().get()
        val view = { id: Int -> profile.findViewById<View>(id) }
        shown(profile, "Hello park") // the Posts tab
        // Posts -> Badges -> Posts: the pager pauses the posts page and resumes it, its view kept.
        for (tab in listOf(1, 0)) profile.findViewById<TabLayout>(R.id.userProfileTabLayout).getTabAt(tab)!!.select()
        shown(profile, "Hello park")
        assertEquals(listOf(true, true, false, false), listOf(R.id.followButton, R.id.messageButton, R.id.editProfileButton, R.id.unblockButton).map { view(it).isShown })
        await { (view(R.id.followersCountTextView) as TextView).text.toString() == "0" }
        tap(view(R.id.followButton))
        await { (view(R.id.followersCountTextView) as TextView).text.toString() == "1" }
        tap(view(R.id.followersContainer))
        shown(profile, "Bob Ray")
    }
}
