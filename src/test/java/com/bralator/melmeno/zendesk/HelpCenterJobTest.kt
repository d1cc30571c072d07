package com.bralator.melmeno.zendesk

import analytics.AnalyticsModule
import analytics.AnalyticsRepository
import analytics.AnalyticsRepositoryFactory
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthBackend
import app.auth.await
import app.network.NetworkModule
import android.os.Looper
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.missing_pet.contact_support.ContactSupportViewModelImpl
import com.bralator.melmeno.zendesk.dto.ArticleVoteType
import com.bralator.melmeno.zendesk.ui.articles.ArticleViewModel
import com.bralator.melmeno.zendesk.ui.articles.ArticlesViewModel
import com.bralator.melmeno.zendesk.ui.categories.CategoryViewModelImpl
import com.bralator.melmeno.zendesk.ui.search.SearchArticlesViewModel
import com.bralator.melmeno.zendesk.ui.sections.SectionsViewModel
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.ZendeskRepository
import zendesk.support.Support

/** J72: the help center's categories, a category's sections, a section's articles, an article, a search and a vote; J73: a support ticket. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterJobTest {
    private fun zendesk(backend: AuthBackend, bus: EventBus): ZendeskRepository {
        val module = AnalyticsModule()
        val analytics = AnalyticsRepository(module.provideAnalyticsTracker(), AnalyticsRepositoryFactory.newInstance(
            { module.provideAnalyticsApi(backend.signedIn) }, { module.provideEventLogApi(NetworkModule().provideRetrofit()) },
            { backend.authManager }, { backend.handler }, { backend.dispatchers }))
        val support = Support.INSTANCE.provider()
        return ZendeskRepository(bus, support.helpCenterProvider(), support.requestProvider(), support.uploadProvider(), analytics)
    }

    @Test
    fun browseSearchAndVote() = AuthBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val bus = EventBus()
        val zendesk = zendesk(backend, bus)

        val categories = CategoryViewModelImpl(zendesk, bus)
        categories.refresh()
        await { categories.categories.value != null }
        val category = categories.categories.value!!.first { it.name == "Tags and devices" }

        val sections = SectionsViewModel(zendesk, bus)
        sections.setSectionId(category.id)
        sections.onResume()
        await { sections.sections.value != null }
        val section = sections.sections.value!!.first { it.name == "Pairing a tag" }

        val articles = ArticlesViewModel(zendesk, bus)
        articles.loadVote(section.id)
        await { articles.articles.value != null }
        assertEquals(listOf("Pairing a tag with your pet", "The tag is not found"), articles.articles.value!!.map { it.title })

        val article = ArticleViewModel(zendesk, bus)
        article.loadArticle(211)
        await { article.articleData.value != null }
        assertEquals("Pairing a tag with your pet", article.articleData.value!!.title)

        val search = SearchArticlesViewModel(zendesk, bus)
        search.search("battery")
        await { search.searchResults.value != null }
        assertEquals(listOf("Replacing the tag battery"), search.searchResults.value!!.map { it.title })

        articles.voteArticle(211, ArticleVoteType.YES)
        await { articles.votes.value != null }
        assertNotNull(articles.votes.value)
    }

    @Test
    fun contactSupportSendsATicket() = AuthBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val bus = EventBus()
        val viewModel = ContactSupportViewModelImpl(ApplicationProvider.getApplicationContext<MelmenoApplication>(),
            zendesk(backend, bus), backend.authManager, backend.users, bus)
        viewModel.showError("ann@example.org")
        await { viewModel.observeDialogs().value?.enabled == true }
        viewModel.showMessage("My tag is not found")
        viewModel.clearInput()
        await { viewModel.observeDismissAll().value != null }
    }
}
