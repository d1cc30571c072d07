package app.feed

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.Permissions
import app.dialog.InfoActionCallback
import app.extensions.showErrorDialog
import app.utils.showSnackbar
import app.ui.helpers.autoClearedBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.bralator.melmeno.R
import app.binding.FeedBinding
import com.bralator.melmeno.social.ui.activity.LocationActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.feed.FeedFragmentViewModelImpl
import com.bralator.melmeno.social.ui.view.HomeLocationView
import com.bralator.melmeno.ui.InfoActionExtraData
import com.bralator.melmeno.ui.main.MainActivityEffect
import com.bralator.melmeno.ui.main.MainActivityViewModelImpl
import social.BaseSocialListFragment

class FeedFragment : BaseSocialListFragment(R.layout.feed_fragment), HomeLocationView.LocationClickListener {

    private val binding: FeedBinding by autoClearedBinding(FeedBinding::bind)

    /**
     * Built on first access without locking, so the first read must happen on the main thread.
     */
    @get:JvmName("lazyViewModel") private val viewModel: FeedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[FeedFragmentViewModelImpl::class.java]
    }

    override fun getViewModel(): FeedViewModel = viewModel

    private val mainViewModel: MainActivityViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to the host activity, so this instance is shared with anything else that asks the
        // same activity for it. requireActivity() throws if it is read before the fragment is
        // attached.
        ViewModelProvider(requireActivity(), viewModelFactory)[MainActivityViewModelImpl::class.java]
    }

    /**
     * These getters read the binding on every call, so they are usable only while the view exists.
     */
    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun getShimmerLayout(): ShimmerFrameLayout = binding.shimmerLayout

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.refreshLayout

    /**
     * With null, the base list has no empty-state text view for this screen.
     */
    override fun getEmptyView(): TextView? = null

    override fun handleDestination(destination: FragmentCommand) {
        // The base class handles shared destinations first. Only Move opens a screen here.
        super.handleDestination(destination)

        when (destination) {
            is FragmentCommand.Move -> {
                LocationActivity.start(
                    requireActivity(),
                    LocationActivity.LocationType.HOME,
                    destination.position
                )
            }
            else -> Unit
        }
    }

    override fun setupRefreshListener() {
        super.setupRefreshListener()

        binding.homeLocation.setCallback(this)

        // Pull-to-refresh only works while the app bar is fully expanded
        binding.appBarLayout.addOnOffsetChangedListener { _, offset ->
            binding.refreshLayout.isEnabled = offset == 0
        }

        binding.localFeedBanner.generalButton.setOnClickListener {
            viewModel.showEmptyFeed()
        }

        binding.missingLocationBanner.actionButton.setOnClickListener {
            viewModel.hideRefreshIndicator()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.observeFinish().observe(viewLifecycleOwner) {
            binding.localFeedBanner.root.visibility = it.resId
        }

        viewModel.observeNavigateBack().observe(viewLifecycleOwner) {
            binding.homeLocation.setLocationAddress(it.text)
        }

        viewModel.observeShareCommand2().observe(viewLifecycleOwner) {
            // 1010 is the request code. The result handler below does not check it, so any
            // permission result is handled the same way.
            requestPermissions(it.permissions, 1010)
        }

        viewModel.observeFeedItems2().observe(viewLifecycleOwner) {
            // While no adapter is set, the item is dropped rather than queued.
            adapter?.prependItem(it)
        }
        mainViewModel.getPostDetails().observe(viewLifecycleOwner) {
            viewModel.showPostDetailsScreen(it)
        }

        mainViewModel.getSuggestionEvents().observe(viewLifecycleOwner) {
            viewModel.showUserName(it)
        }

        mainViewModel.getLocation().observe(viewLifecycleOwner) {
            viewModel.showLocation(it)
        }

        mainViewModel.getFeedItem().observe(viewLifecycleOwner) {
            viewModel.openFeedItem(it)
        }

        mainViewModel.getRefreshSignals().observe(viewLifecycleOwner) {
            viewModel.scrollToTop()
        }

        // Expanding the app bar brings the offset back to 0, and the listener above then turns
        // pull-to-refresh back on.
        mainViewModel.getTabSelection().observe(viewLifecycleOwner) {
            if (it is MainActivityEffect.Show) {
                binding.recyclerView.scrollToPosition(0)
                binding.appBarLayout.setExpanded(true)
            }
        }

        viewModel.observeNavigateToProfile().observe(viewLifecycleOwner) { event ->
            showConfirmActionDialog(event.data, object : InfoActionCallback {
                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    viewModel.showRetry()
                }

                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                    viewModel.hideEmptyFeed()
                }
            }, null, null)
        }

        viewModel.observeScrollToTop().observe(viewLifecycleOwner) { event ->
            showConfirmActionDialog(event.data, object : InfoActionCallback {
                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    viewModel.showPostDetails()
                }

                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                    viewModel.clearFeed()
                }
            }, null, null)
        }

        viewModel.observeLoading().observe(viewLifecycleOwner) {
            binding.missingLocationBanner.root.visibility = it.resId
        }

        viewModel.observeFeedError().observe(viewLifecycleOwner) {
            activity?.showErrorDialog()
        }

        viewModel.observeSnackbar().observe(viewLifecycleOwner) {
            activity?.let { showSnackbar(it, getString(R.string.SETTINGS_PERMISSIONS_LOCATION_SERVICES_DESCRIPTION), getString(R.string.SETTINGS_PERMISSIONS_LOCATION_SERVICES_TITLE), null, null) }
        }

        mainViewModel.getLoadingState().observe(viewLifecycleOwner) {
            viewModel.showLoadingIndicator()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the fragment comes back to the foreground, not just once.
        viewModel.dismiss()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // If the fragment is already detached, no result is forwarded.
        this.activity?.let {
            // Only the rationale flag for the location permission is passed on, whatever
            // grantResults holds.
            val required = Permissions.LocationPermission.INSTANCE.isRationaleRequired(it)
            viewModel.setRefreshing(required)
        }
    }

    override fun initViews() {
        binding.toolbar.setCallbackListener(this)
    }

    override fun onClick() {
        viewModel.hideLoadingIndicator()
    }

    override fun onRightClicked() {
        viewModel.showLikeAnimation()
    }

    companion object Factory {

        fun create(): FeedFragment = FeedFragment()
    }
}
