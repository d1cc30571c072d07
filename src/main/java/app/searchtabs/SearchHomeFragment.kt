package app.searchtabs

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import com.bralator.melmeno.databinding.SearchHomeFragmentBinding
import app.core2.BaseActionFragment
import app.location2.FormUtil
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.search.results.dto.SearchResultType
import com.bralator.melmeno.search.results.events.SearchQueryChangedEvent
import com.bralator.melmeno.search.view.SearchView
import com.bralator.melmeno.ui.main.MainActivityEffect
import com.bralator.melmeno.ui.main.MainActivityViewModelImpl
import javax.inject.Inject

/**
 * SearchHomeFragment is the main search interface.
 * It provides a tab interface for different search categories
 * and manages the search query input through a shared SearchView.
 *
 * Features:
 * - Horizontal tabs for different search types
 * - Centralized search input field shared across all search tabs
 * - Real-time search query broadcasting via event bus
 * - Material Design tab layout with custom styling
 * - Analytics tracking for search screen views
 * - Keyboard management and search clearing
 *
 * The fragment hosts the tab pages in a ViewPager with an offscreen page limit of 2.
 * Search queries are broadcast to active tab fragments via event bus.
 */
class SearchHomeFragment : BaseActionFragment(R.layout.search_home_fragment), SearchView.SearchListener {

    /**
     * Kotlin companion object for fragment instantiation.
     * Provides utility methods consistent with Android fragment patterns.
     */
    companion object SearchHomeFragmentCompanion {

        /**
         * Creates a new instance of SearchHomeFragment.
         * Factory method for consistent fragment instantiation.
         *
         * @return New SearchHomeFragment instance
         */
        fun newInstance(): SearchHomeFragment {
            return SearchHomeFragment()
        }
    }

    /**
     * Factory for ViewModel creation.
     * Provides scoped ViewModels for fragment and activity contexts.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Event bus for broadcasting search queries to child tab fragments.
     * Enables communication between SearchView and active tab content.
     */
    @Inject
    lateinit var eventBus: org.greenrobot.eventbus.EventBus

    /**
     * ViewBinding instance with automatic lifecycle cleanup.
     * @see autoClearedBinding
     */
    private val binding: SearchHomeFragmentBinding by autoClearedBinding(SearchHomeFragmentBinding::bind)

    /**
     * Fragment-scoped ViewModel for SearchHomeFragment specific state.
     */
    private val searchViewModel: SearchTabsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to this fragment, so the state is dropped along with it.
        // LazyThreadSafetyMode.NONE relies on this property being read only from the main thread.
        ViewModelProvider(this, viewModelFactory).get(SearchTabsViewModel::class.java)
    }

    /**
     * Activity-scoped ViewModel for cross-fragment shared state.
     * Manages global UI state like dialog dismissal and shared data.
     */
    private val activityViewModel: MainActivityViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to the activity, so the same instance is shared with the other fragments of that
        // activity. requireActivity throws if this property is first read while the fragment is
        // detached.
        ViewModelProvider(requireActivity(), viewModelFactory).get(MainActivityViewModelImpl::class.java)
    }

    /**
     * Gets the current search type based on the selected tab position.
     * Used to broadcast the correct search type with query events.
     */
    private fun getCurrentSearchType(): SearchResultType {
        // Positions must follow the page order of SearchTabsAdapter and of the tab name array. Any
        // other position falls back to PETS.
        return when (binding.viewPager.currentItem) {
            0 -> SearchResultType.PETS
            1 -> SearchResultType.USERS
            2 -> SearchResultType.HASHTAGS
            else -> SearchResultType.PETS
        }
    }

    /**
     * Configures the tab layout with Material Design styling and theming.
     * Sets up tab colors adapted to app theme and adds tabs corresponding to ViewPager content.
     */
    private fun setupTabLayout() {
        // Get binding
        val searchBinding = binding

        // Connect TabLayout with ViewPager for synchronized tab navigation
        searchBinding.tabLayout.setupWithViewPager(searchBinding.viewPager)

        // Apply app-specific tab colors for active/inactive states
        activity?.let { context ->
            val labelColor = ContextCompat.getColor(context, R.color.grey_cool_400)
            // The unselected tab label uses grey_cool_400 and the selected one uses grey_cool_900.
            // Both are skipped when the fragment has no activity.
            val textSelectedColor = ContextCompat.getColor(context, R.color.grey_cool_900)
            searchBinding.tabLayout.setTabTextColors(labelColor, textSelectedColor)
        }

        // Clear any existing tabs before adding new ones
        searchBinding.tabLayout.removeAllTabs()

        // Add tabs corresponding to ViewPager pages with localized names
        val tabNames = getTabNames()
        // When there is no context the names are null, and the tab layout stays empty after the
        // clear above.
        tabNames?.forEach { name ->
            searchBinding.tabLayout.addTab(searchBinding.tabLayout.newTab().setText(name))
        }
    }

    /**
     * Initializes ViewPager with SearchTabsAdapter for horizontal swipe navigation.
     * Uses an offscreen page limit for smooth tab transitions.
     */
    private fun setupViewPager() {
        // Get binding
        val searchBinding = binding

        // Attach search tabs adapter managing tab fragments
        searchBinding.viewPager.adapter = SearchTabsAdapter(childFragmentManager)

        // Keep 2 adjacent tabs in memory for smooth swiping
        searchBinding.viewPager.offscreenPageLimit = 2
    }

    /**
     * Retrieves localized tab names from string resources.
     *
     * @return Array of tab names or null if context unavailable
     */
    private fun getTabNames(): Array<String>? = context?.resources?.getStringArray(R.array.serach_tab_layout_names)

    /**
     * Binds the SearchView to handle search input and query broadcasting.
     * This fragment implements SearchView.SearchListener for query change events.
     */
    private fun bindSearchView() {
        // Get binding
        val searchBinding = binding

        // Register as search callback to receive query change events
        searchBinding.searchView.setCallback(this)
    }

    /**
     * Observes MainActivityViewModel for UI state changes like dialog dismissal.
     * Handles cross-fragment communication for global search interface behavior.
     */
    private fun observeViewModel() {
        // Observing with viewLifecycleOwner removes this observer when the view is destroyed. This
        // avoids duplicate observers after the view is recreated. Only Close has an effect here.
        activityViewModel.getTabSelection().observe(viewLifecycleOwner, Observer { command ->
            when (command) {
                is MainActivityEffect.Close -> {
                    activityViewModel.dismissDialog()
                }
                else -> {
                    // Ignore other commands
                }
            }
        })
    }

    /**
     * Called when the search query text changes.
     * Broadcasts the query to active child fragments via event bus.
     *
     * @param query Current text in the search input field
     */
    override fun onQueryChanged(query: String) {
        // The query is tagged with the tab shown at the moment the text changes. Switching tabs
        // later does not resend it with the new type.
        eventBus.post(SearchQueryChangedEvent(query, getCurrentSearchType()))
    }

    /**
     * Required by SearchView.SearchListener. Focus changes have no effect on this screen.
     */
    override fun onFocusChanged(hasFocus: Boolean) {
        // Not Used for this fragment
    }

    /**
     * Lifecycle callback invoked after the view hierarchy has been created.
     * Initializes all UI components and sets up shared functionality.
     *
     * @param view The root view of the fragment
     * @param savedInstanceState Previously saved state for recreation scenarios
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters here. The pager needs its adapter before setupTabLayout links the tabs
        // to it. Queries typed before that report position 0, which maps to PETS.
        super.onViewCreated(view, savedInstanceState)
        bindSearchView()
        observeViewModel()
        setupViewPager()
        setupTabLayout()
    }

    /**
     * Lifecycle callback invoked when the fragment becomes visible and interactive.
     * Tracks the search screen for analytics and user behavior monitoring.
     */
    override fun onResume() {
        super.onResume()
        // onResume only runs while the fragment is attached, so requireActivity does not throw
        // here.
        val context = this.requireActivity()
        val screenName = AnalyticsScreen.SEARCH_TAB.screenName
        // Track analytics for search screen views
        AnalyticsTracker.logScreen(context, screenName)
    }

    /**
     * Cleans up search state when cleared.
     * Dismisses any open search dialogs and hides the keyboard.
     */
    override fun onClear() {
        // The dialog is dismissed and the keyboard hidden only while the fragment is attached to
        // an activity. Otherwise the clear does nothing.
        activity?.let { context ->
            // Dismiss the dialog through the activity ViewModel
            activityViewModel.dismissDialog()
            // Clean up the keyboard
            FormUtil.hideKeyboard(context)
        }
    }
}
