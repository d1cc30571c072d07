/*
 * Shows the help-center articles of one Section passed in the fragment arguments as a vertical
 * list, and opens either a single article or a search screen on click. In onViewCreated it wires
 * the adapter, sets up the host ZendeskActivity's toolbar, registers the view model observers and
 * only then asks the view model to load the section. Results come back through LiveData observers,
 * which switch the list and footer on or off. parentActivity is assigned in onViewCreated before
 * any observer or load call, and those later steps depend on it. Both navigation paths replace the
 * shared container and push the change onto the back stack.
 */
package app.zendesk.article

import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core2.BaseActionFragment
import app.support2.ArticleListFragment
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import app.binding.ZendeskArticlesBinding as FragmentArticlesBinding
import com.bralator.melmeno.zendesk.dto.ArticleDto
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import com.bralator.melmeno.zendesk.ui.articles.ArticlesViewModel
import javax.inject.Inject
import zendesk.support.Article
import zendesk.support.Section

class ArticlesFragment : BaseActionFragment(R.layout.fragment_articles),
    ArticleListCallbacks.OnArticleClickListener {

    /**
     * Must be injected before viewModel is first read, because its lazy initializer uses this
     * factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by autoClearedBinding(FragmentArticlesBinding::bind)
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this). NONE
     * skips locking, so it must only be read from the main thread.
     */
    private val viewModel: ArticlesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[ArticlesViewModel::class.java]
    }
    private val section by lazy(LazyThreadSafetyMode.NONE) {
        // This is null when the fragment is built without newInstance. In that case nothing is
        // loaded and the title falls back to the help string.
        arguments?.getSerializable("section") as Section?
    }

    private lateinit var parentActivity: ZendeskActivity
    private lateinit var articleAdapter: ArticleAdapter

    companion object {
        /**
         * Stores the section under the same "section" key that the lazy section property reads
         * back.
         */
        fun newInstance(section: Section): ArticlesFragment {
            return ArticlesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("section", section)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built in onCreate, so it outlives view recreation and keeps its list.
        // This fragment receives its article clicks.
        articleAdapter = ArticleAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_articles, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.articlesRecyclerView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        binding.articlesRecyclerView.adapter = articleAdapter

        // The cast throws ClassCastException if any other activity hosts this fragment.
        parentActivity = requireActivity() as ZendeskActivity
        val toolbar = parentActivity.binding.toolbar.toolbarActionbar
        parentActivity.setSupportActionBar(toolbar)
        parentActivity.updateMenuForAction(ZendeskActivity.ActionType.SEARCH_COLAPSED)
        parentActivity.supportActionBar?.apply {
            // If the section or its name is null, the SETTINGS_SECTION_HELP string is used as the
            // title.
            title = section?.name ?: parentActivity.getString(R.string.SETTINGS_SECTION_HELP)
            setDisplayHomeAsUpEnabled(true)
        }

        // Observers are registered before the load is requested, and they use parentActivity set
        // just above.
        observeViewModel()
        setupClickListeners()
        loadSectionArticles()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.logScreen(requireActivity(), AnalyticsScreen.ZENDESK_ARTICLES.screenName)
    }


    private fun loadSectionArticles() {
        // With no section or no id, no request is made and progress is never shown.
        section?.id?.let { sectionId ->
            parentActivity.showProgress()
            viewModel.loadVote(sectionId)
        }
    }

    private fun setupClickListeners() {
        binding.zendeskFooter.zendeskFooterButton.setOnClickListener { showSearch() }
    }

    private fun observeViewModel() {
        with(viewModel) {
            articles.observe(viewLifecycleOwner) { articles ->
                if (articles != null) {
                    parentActivity.hideProgress()
                    if (articles.isNotEmpty()) {
                        binding.articlesRecyclerView.visibility = View.VISIBLE
                        binding.zendeskFooter.root.visibility = View.VISIBLE
                        articleAdapter.setArticles(articles)
                    } else {
                        // An empty list hides the footer too, so its search button can no longer
                        // be reached.
                        binding.articlesRecyclerView.visibility = View.GONE
                        binding.zendeskFooter.root.visibility = View.GONE
                        articleAdapter.clearArticles()
                    }
                }
            }

            baseMessageEvents.observe(viewLifecycleOwner) { command ->
                parentActivity.showSnackbar(getString(command.resId))
            }
            baseFailureEvents.observe(viewLifecycleOwner) { command ->
                parentActivity.showSnackbar(command?.exception?.message.orEmpty())
            }

            baseLoadingEvents.observe(viewLifecycleOwner) { if (it)
                showBlock()
            }

            baseLoadingEvents.observe(viewLifecycleOwner) { if (!it)
                openGallery()
            }
        }
    }

    override fun onArticleClick(article: Article) {
        showArticle(article)
    }

    private fun showArticle(article: Article) {
        // The zendesk Article is converted to ArticleDto before it is handed to the detail
        // fragment.
        val fragment = ArticleFragment.newInstance(article.toArticleDto())
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out,
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out
            )
            .replace(R.id.fragment_container, fragment)
            .addToBackStack("ArticlesFragment")
            .commit()
    }

    private fun showSearch() {
        val fragment = ArticleListFragment()
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out,
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out
            )
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun Article.toArticleDto(): ArticleDto {
        return ArticleDto(
            id = this.id.toLong(),
            title = this.title,
            body = this.body,
            sectionId = this.sectionId,
        )
    }
}
