/*
 * Shows help-article search results in a list inside the host activity, reading the query from an
 * activity-scoped shared view model and results from a fragment-scoped one. When its view is
 * created it switches the host menu to the expanded-search state, attaches the list to the
 * adapter, registers observers, then writes any stored query back into the host's search field.
 * Each result update switches the list, header and footer between a found layout and an empty
 * layout. Tapping an article or the footer button first posts the stored query to the shared
 * model, then swaps in the next screen.
 */
package app.support.articles

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralator.melmeno.databinding.FragmentSearchArticlesBinding as SearchArticlesBinding
import app.core2.BaseActionFragment
import app.support.shared.SupportSharedViewModel
import app.support2.ArticleListFragment
import app.ui.helpers.autoClearedBinding
import app.zendesk.article.ArticleAdapter
import app.zendesk.article.ArticleFragment
import app.zendesk.article.ArticleListCallbacks
import com.bralator.melmeno.R
import com.bralator.melmeno.zendesk.dto.ArticleDto
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import com.bralator.melmeno.zendesk.ui.search.SearchArticlesViewModel
import javax.inject.Inject
import zendesk.support.Article

class SearchArticlesFragment : BaseActionFragment(R.layout.fragment_search_articles), ArticleListCallbacks.OnArticleClickListener {
    /**
     * Assigned only in onViewCreated, so calling clearSearch before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parentActivity: ZendeskActivity

    /**
     * Scoped to the activity, so any fragment that asks the same activity for this model gets the
     * same instance and sees the same searchQuery. The injected factory must be set before this is
     * first read.
     */
    private val sharedViewModel: SupportSharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory).get(SupportSharedViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so its results belong to this fragment instance alone.
     */
    private val searchArticlesViewModel: SearchArticlesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(SearchArticlesViewModel::class.java)
    }
    private val binding by autoClearedBinding(this, SearchArticlesBinding::bind)
    companion object {
        private const val ZDChatMenuTag = "SearchArticlesFragment"
    }

    /**
     * Built in onCreate rather than onViewCreated, so one adapter instance outlives view
     * recreation and is reattached to each new list.
     */
    private lateinit var articleAdapter: ArticleAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parentActivity = requireActivity() as ZendeskActivity
        parentActivity.updateMenuForAction(ZendeskActivity.ActionType.SEARCH_EXPANDED)
        parentActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = articleAdapter
        observeViewModel()
        setupHelpClick()

        // Runs after the observers are registered. When the stored query is null, the host's field
        // is left as it is.
        applySearchQuery()
    }

    fun clearSearch() {
        binding.recyclerView.visibility = View.GONE
        // The query is read before the field is cleared: clearing it reports "" as the new query.
        // The search re-runs only when the stored query is non-null. Otherwise the list just stays
        // hidden.
        val previousQuery = sharedViewModel.searchQuery
        parentActivity.setSearchQuery("")
        previousQuery?.let { query ->
            searchArticlesViewModel.search(query)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        articleAdapter = ArticleAdapter(this)
    }

    /**
     * The stored query may be null. It is posted as is, before the article screen replaces this
     * fragment.
     */
    override fun onArticleClick(article: Article) {
        sharedViewModel.postResult(sharedViewModel.searchQuery)
        showArticle(article)
    }

    fun hideResults() {
        binding.run {
            recyclerView.visibility = View.GONE
            zendeskSearchHeader.root.visibility = View.GONE
            zendeskSearchFooter.root.visibility = View.GONE
        }
    }

    private fun setupHelpClick() {
        binding.zendeskSearchFooter.zendeskFooterButton.setOnClickListener(::onHelpClick)
    }

    private fun onHelpClick(ignoredView: View) {
        sharedViewModel.postResult(sharedViewModel.searchQuery)
        showFallbackFragment()
    }

    private fun observeViewModel() {
        searchArticlesViewModel.run {
            // A null emission is dropped before hideProgress, so the progress indicator stays up
            // until a non-null list arrives.
            searchResults.observe(viewLifecycleOwner) { articles ->
                articles ?: return@observe
                parentActivity.hideProgress()
                // With a non-empty list, the list and footer are shown with the more-help text and
                // the header is hidden. With an empty list, the list is hidden, the header
                // appears, the footer shows the no-article text, and the adapter is cleared.
                if (articles.isNotEmpty()) {
                    binding.run {
                        recyclerView.isVisible = true
                        zendeskSearchFooter.root.isVisible = true
                        zendeskSearchFooter.zendeskFooterTextView.text = getString(R.string.SUPPORT_HELP_MORE_HELP)
                        zendeskSearchHeader.root.visibility = View.GONE
                        articleAdapter.submitArticles(articles)
                    }
                } else {
                    binding.recyclerView.visibility = View.GONE
                    binding.zendeskSearchFooter.root.visibility = View.VISIBLE
                    binding.zendeskSearchFooter.zendeskFooterTextView.text = getString(R.string.SUPPORT_NO_ARTICLE_DESCRIPTION_2)
                    binding.zendeskSearchHeader.root.visibility = View.VISIBLE
                    articleAdapter.clearArticles()
                }
            }
            // A null event or a null exception message produces a toast with empty text.
            baseFailureEvents.observe(viewLifecycleOwner) { event ->
                Toast.makeText(requireActivity(), event?.exception?.message.orEmpty(), Toast.LENGTH_SHORT).show()
            }
            baseMessageEvents.observe(viewLifecycleOwner) { event ->
                Toast.makeText(requireActivity(), event.resId, Toast.LENGTH_SHORT).show()
            }
            baseLoadingEvents.observe(viewLifecycleOwner) { if (it)
                showBlock()
            }
            baseLoadingEvents.observe(viewLifecycleOwner) { if (!it)
                openGallery()
            }
        }
    }

    /**
     * Uses the child manager, so the list fragment goes into a container inside this fragment's
     * own view. The back-stack entry has no name, so Back removes it and shows the results again.
     */
    private fun showFallbackFragment() {
        val articleListFragment = ArticleListFragment()
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out,
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out,
            )
            .replace(R.id.fragment_container, articleListFragment)
            .addToBackStack(null)
            .commit()
    }

    private fun applySearchQuery() {
        val searchQuery: String? = sharedViewModel.searchQuery
        searchQuery?.let { parentActivity.setSearchQuery(it) }
    }

    /**
     * Uses the parent manager, so the article replaces this whole fragment in the shared
     * container. The entry is named with the companion tag, which lets it be popped by that name.
     */
    private fun showArticle(article: Article) {
        val articleFragment = ArticleFragment.newInstance(article.toArticleDto())
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out,
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out,
            )
            .replace(R.id.fragment_container, articleFragment)
            .addToBackStack(ZDChatMenuTag)
            .commit()
    }

    /**
     * Every DTO built here has a null sectionId. Only id, title and body are copied from the
     * article.
     */
    private fun Article.toArticleDto(): ArticleDto = ArticleDto(
        id = id.toLong(),
        title = title,
        body = body,
        sectionId = null,
    )
}
