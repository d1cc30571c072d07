package com.bralator.melmeno.user_profile

import android.app.Activity
import android.view.View
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import app.auth.await
import app.auth.next
import com.bralator.melmeno.R
import com.bralator.melmeno.social.OtherUser
import com.bralator.melmeno.social.SocialScreens
import com.bralator.melmeno.social.tap
import com.bralator.melmeno.social.ui.activity.UserProfileActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/** The avatar of a post in the feed opens its author's profile: Follow and Message (no Edit profile), the author's posts, still there after a look at the Badges tab; Follow raises the followers count, which opens the list of followers;
 * its tabs name its pages (Posts, Badges; with a pet Pets, Posts, Badges, the pets page showing its picture). */
@RunWith(RobolectricTestRunner::class)
class FollowersJobTest : SocialScreens() {
    @Test
    fun followFromAnotherUsersProfile() {
        val ann = OtherUser(server, "ann@example.org", "Ann Lee")
        ann.post("Hello park")
        signUp("bob@example.org", "Bob Ray")
        val main = mainScreen("bob@example.org", R.id.navigation_feed)
        generateSequence(shown(main, "FeedFragment", "Hello park")) { it.parent as? View }
            .firstNotNullOf { it.findViewById<View>(R.id.postUserAvatarComponent) }.let(::tap)
        val open = next(main)
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, open).setup().get()
        val view = { id: Int -> profile.findViewById<View>(id) }
        shown(profile, "Hello park") // the Posts tab
        assertEquals(listOf("Posts", "Badges"), tabs(profile))
        // The profile's toolbar tops it, the profile ends at the window's bottom, and no loading error shows
        val top = { id: Int -> IntArray(2).also { view(id).getLocationInWindow(it) }[1] }
        assertEquals(top(R.id.userProfileContainer), top(R.id.profileToolbar))
        assertEquals(profile.window.decorView.height, top(R.id.userProfileContainer) + view(R.id.userProfileContainer).height)
        assertFalse(view(R.id.errorLayout).isShown)
        // Posts -> Badges -> Posts: the pager pauses the posts page and resumes it, its view kept.
        for (tab in listOf(1, 0)) tap(profile.findViewById<TabLayout>(R.id.userProfileTabLayout).getTabAt(tab)!!.view)
        shown(profile, "Hello park")
        assertEquals(listOf(true, true, false, false), listOf(R.id.followButton, R.id.messageButton, R.id.editProfileButton, R.id.unblockButton).map { view(it).isShown })
        await { (view(R.id.followersCountTextView) as TextView).text.toString() == "0" }
        tap(view(R.id.followButton))
        await { (view(R.id.followersCountTextView) as TextView).text.toString() == "1" }
        tap(view(R.id.followersContainer))
        shown(profile, "Bob Ray")
        ann.call("POST", "/pet/api/v3/pets", mapOf("name" to "Bo", "type" to "DOG")) // with a pet, her profile has a pets page first
        val withPets = Robolectric.buildActivity(UserProfileActivity::class.java, open).setup().get()
        assertEquals(listOf("Pets", "Posts", "Badges"), tabs(withPets))
        await { withPets.findViewById<ImageView>(R.id.userPetListItemImageView)?.drawable is BitmapDrawable } // Bo's picture on the pets page
    }

    /** Pulling the followers list down loads it again: a follower who came since shows, and the spinner stops. */
    @Test
    fun pullDownShowsANewFollower() {
        val amy = OtherUser(server, "amy@example.org", "Amy Lin")
        amy.post("Hello pond")
        OtherUser(server, "cyd@example.org", "Cid Roe").call("POST", "/social/api/v3/follow/users/${amy.id}/follow")
        signUp("ben@example.org", "Ben Orr")
        val main = mainScreen("ben@example.org", R.id.navigation_feed)
        generateSequence(shown(main, "FeedFragment", "Hello pond")) { it.parent as? View }
            .firstNotNullOf { it.findViewById<View>(R.id.postUserAvatarComponent) }.let(::tap)
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, next(main)).setup().get()
        await { (profile.findViewById<TextView>(R.id.followersCountTextView)).text.toString() == "1" }
        tap(profile.findViewById(R.id.followersContainer))
        shown(profile, "Cid Roe")
        OtherUser(server, "don@example.org", "Dan Moe").call("POST", "/social/api/v3/follow/users/${amy.id}/follow")
        val refresh = profile.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh() // as a pull down does
        shown(profile, "Dan Moe")
        await { !refresh.isRefreshing }
    }

    /** The profile's tab names, once its pager has its pages: a tab for each page. */
    private fun tabs(profile: Activity): List<String> {
        val tabs = profile.findViewById<TabLayout>(R.id.userProfileTabLayout)
        val pages = { profile.findViewById<ViewPager>(R.id.userProfileViewPager).adapter?.count }
        await { pages() != null && tabs.tabCount > 0 }
        assertEquals(pages(), tabs.tabCount)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }
}
