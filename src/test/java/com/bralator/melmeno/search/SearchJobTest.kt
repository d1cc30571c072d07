package com.bralator.melmeno.search

import android.os.Looper
import api.BackendRequestHandler
import api.ErrorResponseMapper
import app.core2.CoroutineDispatchers
import app.network.NetworkModule
import app.network.api2.AuthApi
import app.search.data.SearchRemoteDataSourceFactory
import app.search.data.SearchRepositoryFactory
import app.social2.SocialRemoteDataSourceFactory
import app.social2.SocialLocalDataSourceFactory
import app.social2.SocialRepositoryFactory
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import com.bralator.melmeno.search.results.dto.SearchResultType
import com.bralator.melmeno.search.results.events.SearchQueryChangedEvent
import com.bralator.melmeno.search.results.ui.fragment.SearchResultListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.ApiServiceFactory
import network.ApiServiceModuleProvider
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import social.di.SocialModule

/** J35: a search query reaches the stand-in through the search view model and its repository. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    @Test
    fun userSearchListsTheMatchingUsers() {
        val server = BackendServer.start()
        try {
            val retrofit = NetworkModule().provideRetrofit()
            runBlocking { retrofit.create(AuthApi::class.java).signUp(LocalSignUpDto("zoe@example.org", "Zoe Quill", "secret")) }
            val handler = BackendRequestHandler(ErrorResponseMapper(NetworkModule().provideErrorConverter(retrofit)))
            val dispatchers = CoroutineDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main)
            val search = SearchRepositoryFactory.create(SearchRemoteDataSourceFactory.create(
                { ApiServiceModuleProvider.provideService(ApiServiceFactory(), retrofit) }, { handler }, { dispatchers })).get()
            val social = SocialRepositoryFactory.create(
                SocialRemoteDataSourceFactory.create({ SocialModule().provideSocialPrefsApi(retrofit) }, { SocialModule().provideSocialApi(retrofit) }, { handler }, { dispatchers }),
                SocialLocalDataSourceFactory.create { SocialModule().provideSocialPreferences(ApplicationProvider.getApplicationContext()) }).get()
            val bus = EventBus()
            val viewModel = SearchResultListViewModel(search, social, bus, dispatchers)
            viewModel.setSearchType(SearchResultType.USERS)
            bus.postSticky(SearchQueryChangedEvent("quill", SearchResultType.USERS))
            val deadline = System.currentTimeMillis() + 10_000
            while (viewModel.getResults().value == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                Thread.sleep(20)
            }
            // the match, then the separator row and the popular users
            assertEquals(listOf("Zoe Quill", "", "Zoe Quill"), viewModel.getResults().value!!.map { it.title })
        } finally {
            server.stop()
        }
    }
}
