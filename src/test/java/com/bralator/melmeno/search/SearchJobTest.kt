package com.bralator.melmeno.search

import app.search.data.SearchRemoteDataSourceFactory
import app.search.data.SearchRepositoryFactory
import backend.BackendServer
import com.bralator.melmeno.search.results.dto.SearchResultType
import com.bralator.melmeno.search.results.events.SearchQueryChangedEvent
import com.bralator.melmeno.search.results.ui.fragment.SearchResultListViewModel
import com.bralator.melmeno.social.SocialWiring
import network.ApiServiceFactory
import network.ApiServiceModuleProvider
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J35: a search query reaches the stand-in through the search view model and its repository. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    @Test
    fun userSearchListsTheMatchingUsers() {
        val server = BackendServer.start()
        try {
            SocialWiring.signUp("zoe@example.org", "Zoe Quill")
            val w = SocialWiring
            val search = SearchRepositoryFactory.create(SearchRemoteDataSourceFactory.create(
                { ApiServiceModuleProvider.provideService(ApiServiceFactory(), w.retrofit) }, { w.handler }, { w.dispatchers })).get()
            val bus = EventBus()
            val viewModel = SearchResultListViewModel(search, w.socialRepository(), bus, w.dispatchers)
            viewModel.setSearchType(SearchResultType.USERS)
            bus.postSticky(SearchQueryChangedEvent("quill", SearchResultType.USERS))
            w.awaitMain { viewModel.getResults().value != null }
            // the match, then the separator row and the popular users
            assertEquals(listOf("Zoe Quill", "", "Zoe Quill"), viewModel.getResults().value!!.map { it.title })
        } finally {
            server.stop()
        }
    }
}
