package com.bralator.melmeno.social

import androidx.test.core.app.ApplicationProvider
import app.pet.PetBackend
import com.bralator.melmeno.search.discover.DiscoverListViewModelImpl
import com.bralator.melmeno.social.dto.NewPostDto
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import social.api.SocialApi
import zendesk.ZendeskRepository
import zendesk.support.Support

/** J29/J30: the feed's view model (SocialListViewModelImpl, as the discover tab runs it) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SocialFeedJobTest {
    private fun annPostsAndBobDiscovers(backend: PetBackend, test: (DiscoverListViewModelImpl, Retrofit) -> Unit) {
        val (_, ann) = SocialWiring.signUp("ann@example.org", "Ann Lee")
        val (_, bob) = SocialWiring.signUp("bob@example.org", "Bob Ray")
        runBlocking { ann.create(SocialApi::class.java).createPost(NewPostDto(null, false, null, null, "Hello park", null, null, null, null, null)) }
        val support = Support.INSTANCE.provider()
        val zendesk = ZendeskRepository(EventBus(), support.helpCenterProvider(), support.requestProvider(), support.uploadProvider(), backend.analytics)
        val viewModel = DiscoverListViewModelImpl(SocialWiring.socialRepository(bob), zendesk, EventBus())
        viewModel.onResume()
        SocialWiring.awaitMain { viewModel.observeFeedList().value != null }
        test(viewModel, ann)
    }

    @Test
    fun discoverListsAnotherUsersPost() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        annPostsAndBobDiscovers(backend) { viewModel, _ ->
            assertEquals(listOf("Hello park"), viewModel.observeFeedList().value!!.map { it.post?.message?.message })
        }
    }

    @Test
    fun likingAFeedPostReachesTheServer() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        annPostsAndBobDiscovers(backend) { viewModel, ann ->
            val postId = viewModel.observeFeedList().value!!.single().post!!.id
            viewModel.onSaveChanged(postId, true)
            val likes = { runBlocking { ann.create(SocialApi::class.java).getPost(postId).body()!!.post!!.metadata.likes } }
            SocialWiring.awaitMain { likes() == 1 }
            assertEquals(1, likes())
        }
    }
}
