/*
 * Shows one user's posts through UserPostListViewModelImpl, whose user id comes from the USER_ID
 * argument that newInstance writes and onCreate reads. The base list fragment takes its list,
 * empty text and shimmer from the view binding. Under UserProfileSocialFragment, a refresh request
 * scrolls the list to the top. RefreshDataEvent posts reload the posts from the first resume until
 * the view is destroyed.
 */
package user.posts.ui

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.UserPostListBinding
import app.ui.helpers.autoClearedBinding
import app.userprofile.social.UserProfileSocialFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.bralator.melmeno.R
import com.bralator.melmeno.user_profile.main.RefreshDataEvent
import com.bralator.melmeno.user_profile.main.UserProfileSocialViewModel
import com.bralator.melmeno.user_profile.user_posts.UserPostListViewModelImpl
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import social.BaseSocialListFragment

class UserPostListFragment : BaseSocialListFragment(R.layout.fragment_user_post_list) {

    // Shared with the parent profile fragment, if there is one
    private val socialViewModel: UserProfileSocialViewModel? by lazy {
        // This is null under any other parent, and then observeViewModel registers no scroll
        // observer.
        parentFragment?.let {
            if (it is UserProfileSocialFragment) {
                ViewModelProvider(it, viewModelFactory)[UserProfileSocialViewModel::class.java]
            } else null
        }
    }

    /**
     * The JvmName is needed because the default getter name would clash on the JVM with the
     * getViewModel override below.
     */
    @get:JvmName("lazyViewModel") private val viewModel: UserPostListViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[UserPostListViewModelImpl::class.java]
    }

    override fun getViewModel(): UserPostListViewModelImpl = viewModel

    private val binding by autoClearedBinding(UserPostListBinding::bind)

    override fun getRecyclerView(): RecyclerView = binding.postRecyclerView

    override fun getEmptyView(): TextView = binding.emptyListText

    override fun getShimmerLayout(): ShimmerFrameLayout = binding.shimmerLayout

    /**
     * Returning null means this list hands no swipe layout to the base class.
     */
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = null

    override fun initViews() {
    }

    companion object FACTORY {
        fun newInstance(userId: String): UserPostListFragment {
            return UserPostListFragment().apply {
                arguments = Bundle().apply {
                    putString("USER_ID", userId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the argument, setUserId is never called.
        arguments?.getString("USER_ID")?.let { userId ->
            viewModel.setUserId(userId)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        socialViewModel?.refreshRequested?.observe(this) {
            binding.postRecyclerView?.scrollToPosition(0)
        }
    }

    // Reloads the posts when a refresh event is posted on the event bus
    private val eventSubscriber = object {
        // MAIN_ORDERED queues delivery on the main thread, even when the event is posted from the
        // main thread.
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: RefreshDataEvent) {
            viewModel.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume can run many times per view, and EventBus rejects a second registration of the
        // same subscriber.
        if (!eventBus.isRegistered(eventSubscriber)) eventBus.register(eventSubscriber)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next onResume registers the subscriber again.
        eventBus.unregister(eventSubscriber)
    }
}
