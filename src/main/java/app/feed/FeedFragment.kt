/*
 * Shows the social feed on top of BaseSocialListFragment, giving the base class its list, shimmer
 * and refresh views from the binding and relaying events between two view models. Events from the
 * activity-scoped main view model (post details, suggestions, location, new items, refresh
 * signals, tab reselection, loading) are passed into the feed view model. Streams from the feed
 * view model drive the banners, the location label, the dialogs, permission requests and new rows
 * at the top of the list. For location permission, the feed view model asks for permissions, the
 * fragment requests them, and the rationale flag goes back to the view model. Each override calls
 * its super method first, so the base class setup runs before this fragment's additions.
 */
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
     * The JvmName renames the generated getter so it does not clash on the JVM with the
     * getViewModel() override below. The instance is built on first access with no locking, so it
     * must only be read from the main thread.
     */
    @get:JvmName("lazyViewModel") private val viewModel: FeedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[FeedFragmentViewModelImpl::class.java]
    }

    override fun getViewModel(): FeedViewModel = viewModel

    /**
     * Scoped to the activity rather than the fragment, so it is the instance shared with the
     * hosting activity.
     */
    private val mainViewModel: MainActivityViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory)[MainActivityViewModelImpl::class.java]
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun getShimmerLayout(): ShimmerFrameLayout = binding.shimmerLayout

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.refreshLayout

    override fun getEmptyView(): TextView? = null

    override fun handleDestination(destination: FragmentCommand) {
        // The base class handles shared destinations first. Only Move opens a screen here.
        super.handleDestination(destination)

        when (destination) {
            is FragmentCommand.Move -> {
                // Opens the location screen in HOME mode at the position carried by the Move
                // command.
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
            viewModel.dismissLocalFeedBanner()
        }

        binding.missingLocationBanner.actionButton.setOnClickListener {
            viewModel.onMissingLocationBannerClick()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.observeLocalFeedBannerVisibility().observe(viewLifecycleOwner) {
            // The emitted resId is used directly as the View visibility constant.
            binding.localFeedBanner.root.visibility = it.resId
        }

        viewModel.observeHomeLocationName().observe(viewLifecycleOwner) {
            binding.homeLocation.setLocationAddress(it.text)
        }

        viewModel.observePermissionRequests().observe(viewLifecycleOwner) {
            // Request code 1010 is not checked when the result comes back.
            requestPermissions(it.permissions, 1010)
        }

        viewModel.observeAddedFeedItems().observe(viewLifecycleOwner) {
            // Nothing is added if the base class has no adapter yet; otherwise the item goes in at
            // the top.
            adapter?.prependItem(it)
        }
        mainViewModel.getPostDetails().observe(viewLifecycleOwner) {
            viewModel.updatePost(it)
        }

        mainViewModel.getSuggestionEvents().observe(viewLifecycleOwner) {
            viewModel.openPost(it)
        }

        mainViewModel.getLocation().observe(viewLifecycleOwner) {
            viewModel.setFeedLocation(it)
        }

        mainViewModel.getFeedItem().observe(viewLifecycleOwner) {
            viewModel.addFeedItem(it)
        }

        mainViewModel.getRefreshSignals().observe(viewLifecycleOwner) {
            viewModel.refreshFeed()
        }

        mainViewModel.getTabSelection().observe(viewLifecycleOwner) {
            // Only a Show effect scrolls to the top. Expanding the app bar returns its offset to
            // 0, which also turns pull-to-refresh back on.
            if (it is MainActivityEffect.Show) {
                binding.recyclerView.scrollToPosition(0)
                binding.appBarLayout.setExpanded(true)
            }
        }

        viewModel.observeRationalePopup().observe(viewLifecycleOwner) { event ->
            showConfirmActionDialog(event.data, object : InfoActionCallback {
                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    viewModel.onRationaleAccepted()
                }

                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                    viewModel.onRationaleDismissed()
                }
            }, null, null)
        }

        viewModel.observeNotGrantedPopup().observe(viewLifecycleOwner) { event ->
            showConfirmActionDialog(event.data, object : InfoActionCallback {
                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    viewModel.onNotGrantedAccepted()
                }

                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                    viewModel.onNotGrantedDismissed()
                }
            }, null, null)
        }

        viewModel.observeMissingLocationBannerVisibility().observe(viewLifecycleOwner) {
            binding.missingLocationBanner.root.visibility = it.resId
        }

        viewModel.observeFeedError().observe(viewLifecycleOwner) {
            activity?.showErrorDialog()
        }

        viewModel.observeLocationServicesOff().observe(viewLifecycleOwner) {
            // Shows nothing if the fragment is not attached to an activity.
            activity?.let { showSnackbar(it, getString(R.string.SETTINGS_PERMISSIONS_LOCATION_SERVICES_DESCRIPTION), getString(R.string.SETTINGS_PERMISSIONS_LOCATION_SERVICES_TITLE), null, null) }
        }

        mainViewModel.getLoadingState().observe(viewLifecycleOwner) {
            // The emitted value is ignored, so any emission shows the indicator.
            viewModel.showLoadingIndicator()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the banner can reflect permission changes made while the
        // screen was away.
        viewModel.refreshMissingLocationBanner()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        this.activity?.let {
            // The rationale flag is read after the dialog closes and is sent whatever the grant
            // results were. No result is sent when the fragment has no activity.
            val required = Permissions.LocationPermission.INSTANCE.isRationaleRequired(it)
            viewModel.onLocationPermissionResult(required)
        }
    }

    override fun initViews() {
        // Toolbar taps come back to this fragment's onClick and onRightClicked, which pass them to
        // the view model.
        binding.toolbar.setCallbackListener(this)
    }

    override fun onClick() {
        viewModel.onToolbarClick()
    }

    override fun onRightClicked() {
        viewModel.onToolbarRightClick()
    }

    companion object Factory {

        fun create(): FeedFragment = FeedFragment()
    }
}
