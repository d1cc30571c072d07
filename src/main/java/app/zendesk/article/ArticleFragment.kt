package app.zendesk.article

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import app.core2.BaseActionFragment
import app.support2.ArticleListFragment
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import app.binding.ArticleBinding as FragmentArticleBinding
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.zendesk.dto.ArticleDto
import com.bralator.melmeno.zendesk.dto.ArticleVoteType
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import com.bralator.melmeno.zendesk.ui.articles.ArticleViewModel
import com.bralator.melmeno.zendesk.ui.articles.ArticlesViewModel
import htmlcleaner.HtmlCleaner
import htmloptions.HtmlOptions
import javax.inject.Inject
import zendesk.support.Article
import zendesk.support.ArticleVote

class ArticleFragment : BaseActionFragment(R.layout.fragment_article) {

    private val binding: FragmentArticleBinding by autoClearedBinding(FragmentArticleBinding::bind)

    /**
     * Created on first use with the injected factory and scoped to this fragment, so
     * viewModelFactory must already be injected before anything reads this property.
     */
    private val articlesViewModel: ArticlesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(ArticlesViewModel::class.java)
    }
    private val articleViewModel: ArticleViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(ArticleViewModel::class.java)
    }

    /**
     * Assigned in onViewCreated. The loading path and the observers use it for progress and
     * snackbars, so it must not be read before the view exists.
     */
    private lateinit var parentActivity: ZendeskActivity

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val article by lazy(LazyThreadSafetyMode.NONE) { arguments?.getParcelable<ArticleDto>(ARTICLE) }
    /**
     * Reads 0 when the key is absent, as with newInstance, and null only when there are no
     * arguments at all.
     */
    private val singleArticleId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getLong(SINGLE_ARTICLE_ID, 0) }
    val sectionId get() = article?.sectionId

    /**
     * Each factory puts exactly one key into the arguments, and that key decides which mode the
     * helpers below report.
     */
    companion object Factory {
        private const val ARTICLE = "article"
        private const val SINGLE_ARTICLE_ID = "singleArticleId"

        fun newInstance(article: ArticleDto) = ArticleFragment().apply {
            arguments = Bundle().apply { putParcelable(ARTICLE, article) }
        }

        fun newInstanceById(id: Long) = ArticleFragment().apply {
            arguments = Bundle().apply { putLong(SINGLE_ARTICLE_ID, id) }
        }
    }

    /**
     * For example, newInstance(dto) gives a non-null article and an id that defaults to 0, so this
     * is true. newInstanceById(42) gives a null article and id 42, which makes single-article mode
     * true instead. newInstanceById(0) matches neither mode, so loadContent does nothing.
     */
    private fun isSearchMode() = article != null && (singleArticleId?.let { it == 0L } ?: true)
    private fun isSingleArticleMode() = article == null && singleArticleId?.let { it > 0L } ?: false

    private fun disableVoteButtons() {
        binding.zendeskFooter.zendeskFooterButton.isEnabled = false
        binding.zendeskVoteFooter.yesButton.isEnabled = false
        binding.zendeskVoteFooter.noButton.isEnabled = false
    }

    private fun enableVoteButtons() {
        binding.zendeskFooter.zendeskFooterButton.isEnabled = true
        binding.zendeskVoteFooter.yesButton.isEnabled = true
        binding.zendeskVoteFooter.noButton.isEnabled = true
    }

    /**
     * The buttons stay disabled until the vote, failure or message observer re-enables them. The
     * id comes from the passed article, then from singleArticleId, and falls back to 0.
     */
    private fun submitVote(type: ArticleVoteType) {
        disableVoteButtons()
        articlesViewModel.voteArticle(article?.id ?: singleArticleId ?: 0L, type)
    }

    private fun openSearch() {
        val articleListFragment = ArticleListFragment()
        // Adding the transaction to the back stack lets the back button return from the list to
        // this article. The same fade is used for both entering and popping.
        parentFragmentManager.beginTransaction().setCustomAnimations(
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out,
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out
        ).replace(R.id.fragment_container, articleListFragment).addToBackStack(null).commit()
    }

    /**
     * When body is null the body view keeps its previous text. The movement method is set in every
     * case so that links in the rendered HTML respond to taps.
     */
    private fun showTitleAndBody(title: String, body: String?) {
        binding.articleTitleTextView.text = title
        body?.let {
            binding.articleBodyTextView.text = Html.fromHtml(HtmlCleaner.clean(body, HtmlOptions.standard()))
        }
        binding.articleBodyTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun loadContent() {
        when {
            isSearchMode() -> showArticle()
            isSingleArticleMode() -> loadArticleById()
        }
    }

    /**
     * Hides the divider and the vote footer and blocks the buttons until the articleData observer
     * receives the loaded article and restores them.
     */
    private fun loadArticleById() = singleArticleId?.let { id ->
        binding.articleDivider.isVisible = false
        binding.zendeskVoteFooter.root.isVisible = false
        disableVoteButtons()

        parentActivity.showProgress()

        articleViewModel.loadArticle(id)
    }

    // The footer and its divider are only shown for an article passed in directly
    private fun updateVoteVisibility() {
        // Search mode shows the footer and divider. Single-article mode and the case where neither
        // mode applies both hide them.
        binding.zendeskFooter.root.isVisible = when {
            isSearchMode() -> true
            isSingleArticleMode() -> false
            else -> false
        }
        binding.articleVoteDivider.isVisible = when {
            isSearchMode() -> true
            isSingleArticleMode() -> false
            else -> false
        }
    }

    private fun bindClickListeners() {
        binding.zendeskFooter.zendeskFooterButton.setOnClickListener { openSearch() }
        binding.zendeskVoteFooter.yesButton.setOnClickListener { submitVote(ArticleVoteType.YES) }
        binding.zendeskVoteFooter.noButton.setOnClickListener { submitVote(ArticleVoteType.NO) }
    }

    private fun observeViewModels() {
        // A null vote is ignored. Any non-null result re-enables voting and shows the success
        // snackbar.
        articlesViewModel.votes.observe(viewLifecycleOwner, Observer { vote ->
            vote?.let {
                enableVoteButtons()
                parentActivity.showSnackbar(parentActivity.getString(R.string.SUPPORT_VOTE_SUCCESS))
            }
        })

        // Completes loadArticleById: it clears the progress and shows the fetched title and body.
        // It also re-shows the views that method hid.
        articleViewModel.articleData.observe(viewLifecycleOwner, Observer { article ->
            article?.let { model ->
                parentActivity.hideProgress()
                showTitleAndBody(model.title, model.body)
                binding.articleDivider.isVisible = true
                binding.zendeskVoteFooter.root.isVisible = true
                enableVoteButtons()
            }
        })

        // A failure without an exception or message still shows a toast, with empty text, and
        // unblocks the buttons so the user can retry.
        articlesViewModel.baseFailureEvents.observe(viewLifecycleOwner, Observer { command ->
            enableVoteButtons()
            Toast.makeText(requireActivity(), command?.exception?.message.orEmpty(), Toast.LENGTH_SHORT).show()
        })

        articlesViewModel.baseMessageEvents.observe(viewLifecycleOwner, Observer { command ->
            enableVoteButtons()
            Toast.makeText(requireActivity(), command.resId, Toast.LENGTH_SHORT).show()
        })

        articlesViewModel.baseLoadingEvents.observe(viewLifecycleOwner, Observer { if (it)
            showBlock()
        })

        articlesViewModel.baseLoadingEvents.observe(viewLifecycleOwner, Observer { if (!it)
            openGallery()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment is hosted by any activity other than ZendeskActivity.
        parentActivity = requireActivity() as ZendeskActivity
        parentActivity.apply {
            val toolbar: Toolbar = this.binding.toolbar.toolbarActionbar
            setSupportActionBar(toolbar)

            // Only search mode gets the SEARCH_COLAPSED action. Every other case gets EMPTY.
            updateMenuForAction(
                when {
                    isSearchMode() -> ZendeskActivity.ActionType.SEARCH_COLAPSED
                    isSingleArticleMode() -> ZendeskActivity.ActionType.EMPTY
                    else -> ZendeskActivity.ActionType.EMPTY
                }
            )

            supportActionBar?.apply {
                title = getString(R.string.SETTINGS_SECTION_HELP)
                setDisplayHomeAsUpEnabled(true)
            }
        }

        // Observers and click listeners are in place before loadContent starts a fetch.
        // parentActivity is assigned above because loadArticleById calls showProgress on it.
        observeViewModels()
        bindClickListeners()
        updateVoteVisibility()
        loadContent()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the search list logs the screen again.
        AnalyticsTracker.instance.logScreen(requireActivity(), AnalyticsScreen.ZENDESK_ARTICLE.screenName)
    }

    /**
     * A missing title is shown as an empty string, while a missing body leaves the body view
     * unchanged.
     */
    private fun showArticle() = article?.let {
        showTitleAndBody(it.title.orEmpty(), it.body)
    }
}
