package com.bralator.melmeno.user_profile

import backend.BackendServer
import com.bralator.melmeno.social.SocialWiring
import com.bralator.melmeno.user_profile.user_followers.UserFollowersListViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import social.api.SocialApi
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J36: a profile's followers list shows who follows the user. */
@RunWith(RobolectricTestRunner::class)
class FollowersJobTest {
    @Test
    fun followersListShowsTheFollower() {
        val server = BackendServer.start()
        try {
            val (ann, _) = SocialWiring.signUp("ann@example.org", "Ann Lee")
            val (_, bob) = SocialWiring.signUp("bob@example.org", "Bob Ray")
            runBlocking { bob.create(SocialApi::class.java).followUser(ann) }
            val viewModel = UserFollowersListViewModel(SocialWiring.socialRepository())
            viewModel.loadFollowers(ann)
            SocialWiring.awaitMain { viewModel.users.value != null }
            assertEquals(listOf("Bob Ray"), viewModel.users.value!!.map { it.name })
        } finally {
            server.stop()
        }
    }
}
