/*
 * Shows the Discover list by giving the base social-list fragment the recycler, shimmer and
 * swipe-refresh views from its binding, plus a list view model scoped to this fragment. A second
 * view model, scoped to the activity, links the screen to the main activity. Its tab-selection
 * effects scroll the list to the top, and the toolbar's right button asks it to open search. Each
 * resume logs the screen to analytics.
 */
package app.discover

import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.helpers.autoClearedBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.bralator.melmeno.R
import app.binding.SocialListBinding
import com.bralator.melmeno.search.discover.DiscoverListViewModelImpl
import com.bralator.melmeno.ui.main.MainActivityEffect
import com.bralator.melmeno.ui.main.MainActivityViewModelImpl
import social.BaseSocialListFragment

/**
 * Fragment responsible for displaying the Discover list screen.
 *
 * Uses view binding for view access and scrolls the list back to the top
 * when the main activity asks for it.
 */

class DiscoverListFragment : BaseSocialListFragment(R.layout.discover_list_fragment) {

    companion object {
        fun newInstance() = DiscoverListFragment()
    }

    private val binding by autoClearedBinding(SocialListBinding::bind)

    /**
     * The getter is renamed because its default JVM name, getViewModel, would clash with the
     * getViewModel override below.
     */
    @get:JvmName("lazyViewModel") private val viewModel: DiscoverListViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)
            .get(DiscoverListViewModelImpl::class.java)
    }

    /**
     * Scoped to the activity, so this fragment shares one instance with anything else requesting
     * it from the same activity; first access must come after the fragment is attached.
     */
    private val mainViewModel: MainActivityViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(MainActivityViewModelImpl::class.java)
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun getShimmerLayout(): ShimmerFrameLayout = binding.shimmerLayout

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

    override fun getViewModel(): DiscoverListViewModelImpl = viewModel

    override fun getEmptyView(): TextView? = null

    override fun observeViewModel() {
        super.observeViewModel()
        // Only a Launch effect scrolls the list to the top; any other effect is ignored.
        mainViewModel.getTabSelection().observe(this) { action ->
            if (action is MainActivityEffect.Launch) binding.recyclerView.scrollToPosition(0)
        }
   }



    override fun initViews() {
        binding.toolbar.setCallbackListener(this)
      }

    override fun onRightClicked() {
        mainViewModel.openSearch()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs it again.
        AnalyticsTracker.logScreen(
        requireActivity(),
        AnalyticsScreen.DISCOVER.screenName)
    }
}
