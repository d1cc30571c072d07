package com.bralator.melmeno.social

import androidx.test.core.app.ApplicationProvider
import app.pet.PetBackend
import com.bralator.melmeno.social.dto.NewPostDto
import com.bralator.melmeno.social.ui.fragment.SocialHashTagViewModel
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import social.api.SocialApi
import zendesk.ZendeskRepository
import zendesk.support.Support

/** J33: a hashtag page lists the posts that carry the tag. */
@RunWith(RobolectricTestRunner::class)
class HashtagFeedJobTest {
    @Test
    fun hashtagPageListsTaggedPosts() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val (_, ann) = SocialWiring.signUp("ann@example.org", "Ann Lee")
        val api = ann.create(SocialApi::class.java)
        runBlocking {
            api.createPost(NewPostDto(null, false, null, null, "Walk in the #park", null, null, null, null, null))
            api.createPost(NewPostDto(null, false, null, null, "Rainy day", null, null, null, null, null))
        }
        val support = Support.INSTANCE.provider()
        val zendesk = ZendeskRepository(EventBus(), support.helpCenterProvider(), support.requestProvider(), support.uploadProvider(), backend.analytics)
        val viewModel = SocialHashTagViewModel(SocialWiring.socialRepository(ann), zendesk, EventBus())
        viewModel.setHashtag("park")
        viewModel.onResume()
        SocialWiring.awaitMain { viewModel.observeFeedList().value != null }
        assertEquals(listOf("Walk in the #park"), viewModel.observeFeedList().value!!.map { it?.post?.message?.message })
    }
}
