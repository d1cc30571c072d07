/*
 * Hosts the help-center screens in one fragment container and picks the first screen from intent
 * extras that only the companion's starters write: a ticket form, one article, or the category
 * list. The toolbar menu shows the same choice through ActionType, and updateMenuForAction lets
 * other callers switch it later. Search text goes from the SearchView into the activity-scoped
 * SupportSharedViewModel, and collapsing the search view pops SearchArticlesFragment. onCreate
 * sets the content and first fragment, and onCreateOptionsMenu later stores menu and searchView,
 * which updateMenuForAction and setSearchQuery rely on.
 */
package com.bralator.melmeno.zendesk.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.zendesk.article.ArticleFragment
import app.auth.AuthManager
import app.ui.base.BaseActivity
import app.binding.ZendeskActivityBinding
import com.google.android.material.snackbar.Snackbar
import com.bralator.melmeno.R
import app.zendesk.help.CategoryListFragment
import support.zendesk.ZendeskSupport
import app.support.articles.SearchArticlesFragment
import app.support.shared.SupportSharedViewModel
import app.support2.ArticleListFragment
import app.location2.FormUtil
import javax.inject.Inject

class ZendeskActivity : BaseActivity() {
    /**
     * Inflated on first read, which setContentView in onCreate triggers; NONE is enough because it
     * is only read on the main thread.
     */
    val binding: ZendeskActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        ZendeskActivityBinding.inflate(layoutInflater)
    }

    /**
     * Must be set before viewModel is first read, otherwise the lateinit access throws.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this activity, so fragments that request SupportSharedViewModel with this activity
     * get this same instance and see the query set here.
     */
    private val viewModel: SupportSharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(SupportSharedViewModel::class.java)
    }

    /**
     * 0 when the extra is absent; for example, startWithArticle(ctx, 42) gives 42 here, and
     * showInitialScreen then opens that article.
     */
    private val singleArticleId: Long by lazy(LazyThreadSafetyMode.NONE) {
        intent.getLongExtra(SINGLE_ARTICLE_ID_KEY, 0)
    }

    private val createTicket: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(CREATE_TICKET, false)
    }

    /**
     * Falls back to an empty string so ArticleListFragment always gets a message, while tagAddon
     * below stays null when absent.
     */
    private val ticketMessage: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(TICKET_MESSAGE) ?: ""
    }

    private val tagAddon: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(TAG_ADDON)
    }

    @Inject lateinit var authManager: AuthManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.toolbarActionbar)
        supportActionBar?.apply {
            title = getString(R.string.ZENDESK_ACTIVITY_TITLE)
            setDisplayHomeAsUpEnabled(true)
        }

        // Only openTicketScreen and the restored ticket branch below hide the progress bar in this
        // class.
        showProgress()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // On recreation the FragmentManager restores the fragments itself, so adding the first
        // screen again would stack a duplicate.
        if (savedInstanceState == null) {
            showInitialScreen()
        } else if (createTicket) {
            hideProgress()
        }
    }

    private lateinit var menu: Menu

    private lateinit var searchView: SearchView

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.zendesk_menu, menu)
        // Kept for setSearchQuery; every text change goes to queryListener.
        searchView = menu.findItem(R.id.action_zendesk_search_view)?.actionView as SearchView
        searchView.setOnQueryTextListener(queryListener)

        // The collapse callback is what removes the search screen when the search view closes.
        @Suppress("DEPRECATION")
        this.menu.findItem(R.id.action_zendesk_search_view).setOnActionExpandListener(searchExpandListener)

        // Mirrors showInitialScreen: ticket mode shows only send, an article id above 0 hides
        // every item, and any other case shows the search button with the view collapsed.
        updateMenuForAction(
            when {
                createTicket -> ActionType.SEND_TICKET
                singleArticleId > 0 -> ActionType.EMPTY
                else -> ActionType.SEARCH_COLAPSED
            },
        )

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up removes one fragment when the stack has entries, hiding the keyboard first;
                // with an empty stack the default handling runs.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    FormUtil.hideKeyboard(this)
                    supportFragmentManager.popBackStack()
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            }

            R.id.action_zendesk_search -> {
                toggleArticleSearch()

                true
            }

            // Forwards to the ticket form only when it is the current fragment; the click is
            // consumed either way.
            R.id.action_zendesk_send -> {
                (supportFragmentManager.findFragmentById(R.id.fragment_container) as? ArticleListFragment)?.onSubmitClick()

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun toggleArticleSearch() {
        // Clears query and category before either branch so a newly shown search screen starts
        // unfiltered.
        viewModel.setQuery(null)
        viewModel.categoryId = null

        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // An ArticleFragment with a null sectionId pops back through the entry named
        // "SearchArticlesFragment", inclusive, and then calls hideResults on a
        // SearchArticlesFragment if one is now in the container.
        if (currentFragment is ArticleFragment && currentFragment.sectionId == null) {
            supportFragmentManager.popBackStack("SearchArticlesFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            (supportFragmentManager.findFragmentById(R.id.fragment_container) as? SearchArticlesFragment)?.apply {
                hideResults()
            }
        } else {
            // Otherwise a new search screen replaces the current one, with fades both ways, and
            // goes on the back stack unnamed so back or Up returns to the previous screen.
            val fragment = SearchArticlesFragment()
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.animator.fragment_fade_in,
                    R.animator.fragment_fade_out,
                    R.animator.fragment_fade_in,
                    R.animator.fragment_fade_out,
                )
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    private fun showInitialScreen() {
        // createTicket is checked first, so an intent carrying both a ticket flag and an article
        // id opens the ticket form.
        when {
            createTicket -> {
                openTicketScreen()
            }

            singleArticleId == 0L -> {
                showHome()
            }

            else -> {
                showArticle()
            }
        }
    }

    /**
     * Uses add rather than replace because this only runs on first creation, when the container is
     * empty.
     */
    private fun showArticle() {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, ArticleFragment.newInstanceById(singleArticleId))
            .commit()
    }

    private fun showHome() {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, CategoryListFragment.newInstance())
            .commit()
    }

    private fun openTicketScreen() {
        // Anonymous support setup runs only for users who are not logged in, and it runs before
        // the ticket form is added.
        if (!authManager.isLoggedIn()) {
            ZendeskSupport.initAnonymous(this)
        }
        hideProgress()
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, ArticleListFragment.newInstance(createTicket, ticketMessage, tagAddon))
            .commit()
    }

    /**
     * Expand returns true so the view opens; collapse hides the keyboard and pops only when the
     * search screen is on top.
     */
    @Suppress("DEPRECATION")
    private val searchExpandListener =
        object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                FormUtil.hideKeyboard(this@ZendeskActivity)
                supportFragmentManager.let { manager ->
                    val fragment = manager.findFragmentById(R.id.fragment_container)
                    if (fragment is SearchArticlesFragment) {
                        manager.popBackStack()
                    }
                }

                return true
            }
        }

    private val queryListener =
        object : SearchView.OnQueryTextListener {
            // The text is already in the view model through onQueryTextChange, so submit just
            // hides the keyboard and clears the search screen; returning true marks the submit as
            // handled.
            override fun onQueryTextSubmit(query: String): Boolean {
                FormUtil.hideKeyboard(this@ZendeskActivity)
                val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
                if (fragment is SearchArticlesFragment) {
                    fragment.clearSearch()
                }

                return true
            }

            // Every change, including null, is passed on, and the listener always reports it
            // handled.
            override fun onQueryTextChange(s: String?) = viewModel.setQuery(s).let { true }
        }

    /**
     * Sets the text without submitting; searchView is lateinit, so this must come after
     * onCreateOptionsMenu.
     */
    fun setSearchQuery(query: String) {
        searchView.setQuery(query, false)
    }

    fun updateMenuForAction(actionType: ActionType) {
        // Calls made before onCreateOptionsMenu stores the menu are dropped, and that method then
        // applies its own choice.
        if (!::menu.isInitialized) return
        when (actionType) {
            ActionType.EMPTY -> {
                menu.findItem(R.id.action_zendesk_search_view).isVisible = false
                menu.findItem(R.id.action_zendesk_send).isVisible = false
                menu.findItem(R.id.action_zendesk_search).isVisible = false
            }

            ActionType.SEARCH_EXPANDED -> {
                mopubSearchMenuItem(actionType)
            }

            ActionType.SEARCH_COLAPSED -> {
                mopubSearchMenuItem(actionType)
            }

            // Also collapses the search view so the keyboard-bound field does not stay open over
            // the form.
            ActionType.SEND_TICKET -> {
                menu.findItem(R.id.action_zendesk_search_view).isVisible = false
                menu.findItem(R.id.action_zendesk_send).isVisible = true
                menu.findItem(R.id.action_zendesk_search).isVisible = false
                menu.findItem(R.id.action_zendesk_search_view).collapseActionView()
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun mopubSearchMenuItem(actionType: ActionType) {
        menu.findItem(R.id.action_zendesk_search_view).isVisible = actionType == ActionType.SEARCH_EXPANDED
        menu.findItem(R.id.action_zendesk_send).isVisible = false
        menu.findItem(R.id.action_zendesk_search).isVisible = actionType == ActionType.SEARCH_COLAPSED
        if (actionType == ActionType.SEARCH_COLAPSED) {
            menu.findItem(R.id.action_zendesk_search_view).collapseActionView()
        } else {
            menu.findItem(R.id.action_zendesk_search_view).expandActionView()
        }
    }

    /**
     * Anchored to the fragment container, shown for the short duration.
     */
    fun showSnackbar(text: String) {
        Snackbar
            .make(binding.fragmentContainer, text, Snackbar.LENGTH_SHORT)
            .show()
    }

    /**
     * Finishes with result code 100 only while the ticket form is current; other screens leave the
     * activity open.
     */
    fun finishIfTicketShown() {
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) is ArticleListFragment) {
            setResult(100)
            finish()
        }
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * The four menu layouts applied by updateMenuForAction.
     */
    enum class ActionType {
        EMPTY,
        SEARCH_COLAPSED,
        SEARCH_EXPANDED,
        SEND_TICKET,
    }

    companion object {
        /** Screens elsewhere open the help center as ZendeskActivity.launcher.X: the starters below. */
        val launcher: Companion get() = this
        val dismissCommands: Companion get() = this

        // The other names the screens call these starters by; a Long is always an article id.
        fun launch(context: Context) = start(context)
        fun launch(context: Context, articleId: Long) = startWithArticle(context, articleId)
        fun launch(activity: Activity, createTicket: Boolean, ticketMessage: String, tagAddon: String, requestCode: Int) =
            startForResult(activity, createTicket, ticketMessage, tagAddon, requestCode)
        fun start(context: Context, articleId: Long) = startWithArticle(context, articleId)
        fun start(context: Context, reviewFlow: Boolean) = startWithCreateTicket(context, reviewFlow)
        fun startWithTarget(context: Context, target: Long) = startWithArticle(context, target)
        fun startArticle(context: Context, articleId: Long) = startWithArticle(context, articleId)
        fun startWithId(context: Context, articleId: Long) = startWithArticle(context, articleId)
        fun launchWithTicketId(context: Context, articleId: Long) = startWithArticle(context, articleId)
        fun launchNewTicket(context: Context, createTicket: Boolean) = startWithCreateTicket(context, createTicket)
        fun launchSupport(context: Context, createTicket: Boolean) = startWithCreateTicket(context, createTicket)
        fun show(context: Context, createTicket: Boolean) = startWithCreateTicket(context, createTicket)

        /**
         * Private keys, so only these starters write the extras the lazy fields read.
         */
        private const val SINGLE_ARTICLE_ID_KEY = "singleArticleId"
        private const val CREATE_TICKET = "createTicket"
        private const val TAG_ADDON = "tagAddon"
        private const val TICKET_MESSAGE = "ticketMessage"

        fun start(context: Context) {
            context.startActivity(Intent(context, ZendeskActivity::class.java))
        }

        /**
         * The only starter that passes a message and tag and waits for a result, which
         * finishIfTicketShown sets.
         */
        fun startForResult(
            activity: Activity,
            createTicket: Boolean,
            ticketMessage: String,
            tagAddon: String,
            requestCode: Int,
        ) {
            Intent(activity, ZendeskActivity::class.java)
                .apply {
                    putExtra(CREATE_TICKET, createTicket)
                    putExtra(TICKET_MESSAGE, ticketMessage)
                    putExtra(TAG_ADDON, tagAddon)
                }
                .let {
                    activity.startActivityForResult(it, requestCode)
                }
        }

        /**
         * Sets only the ticket flag, so ticketMessage reads as an empty string and tagAddon as
         * null.
         */
        fun startWithCreateTicket(
            context: Context,
            createTicket: Boolean,
        ) {
            Intent(context, ZendeskActivity::class.java)
                .apply {
                    putExtra(CREATE_TICKET, createTicket)
                }
                .let {
                    context.startActivity(it)
                }
        }

        fun startWithArticle(
            context: Context,
            articleId: Long,
        ) {
            // Sets only the article id, so createTicket is false and the article screen opens with
            // every menu item hidden.
            Intent(context, ZendeskActivity::class.java)
                .apply {
                    putExtra(SINGLE_ARTICLE_ID_KEY, articleId)
                }
                .let {
                    context.startActivity(it)
                }
        }
    }
}
