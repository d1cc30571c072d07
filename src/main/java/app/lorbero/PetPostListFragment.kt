/*
 * Shows a pet's posts in a recycler view and ties them to the pet profile screen. The list view
 * model belongs to this fragment, while the pet profile view model comes from the hosting activity
 * only when that activity is a PetProfileActivity. Once the view exists, the fragment asks the
 * profile model to refresh its share details. Each non-null result is then passed to the list
 * model as the current pet, and a RefreshDataEvent reloads the posts while the subscriber is
 * registered.
 */
package app.lorbero

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.PetPostListBinding
import app.ui.helpers.autoClearedBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.bralator.melmeno.R
import com.bralator.melmeno.pet_profile.PetProfileViewModel
import com.bralator.melmeno.pet_profile.pet_posts.PetPostListViewModelImpl
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import com.bralator.melmeno.user_profile.main.RefreshDataEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import social.BaseSocialListFragment

class PetPostListFragment : BaseSocialListFragment(R.layout.pet_post_list_fragment) {
    /**
     * The JvmName is needed because this property's default getter name would clash on the JVM
     * with the getViewModel override below.
     */
    @get:JvmName("lazyViewModel") private val viewModel: PetPostListViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(PetPostListViewModelImpl::class.java)
    }

    override fun getViewModel(): PetPostListViewModelImpl = viewModel

    /**
     * Null under any other activity, so the share observer and the refresh trigger are then
     * skipped.
     */
    private val petProfileModel by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? PetProfileActivity)?.let {
            ViewModelProvider(it, viewModelFactory).get(PetProfileViewModel::class.java)
        }
    }

    override fun getEmptyView(): TextView = binding.petPostListEmptyListTextView
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = null
    override fun getShimmerLayout(): ShimmerFrameLayout? = null

    override fun getRecyclerView(): RecyclerView = binding.petPostRecyclerView

    override fun observeViewModel() {
        super.observeViewModel()

        petProfileModel?.getShareDetails()?.observe(this) {
            // Null share details are ignored, so the list keeps its last pet.
            it?.also(viewModel::setPet)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        petProfileModel?.refreshShareTrigger()
    }

    override fun initViews() {
    }

    private val binding: PetPostListBinding by autoClearedBinding(this, PetPostListBinding::bind)

    companion object FACTORY {
        fun create(): PetPostListFragment = PetPostListFragment()
    }

    override fun onResume() {
        super.onResume()
        // onResume can run many times for one view, and EventBus throws when a registered
        // subscriber registers again.
        if (!eventBus.isRegistered(eventBusSubscriber)) eventBus.register(eventBusSubscriber)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        eventBus.unregister(eventBusSubscriber)
    }

    private val eventBusSubscriber = object {
        // MAIN_ORDERED queues the reload on the main thread even when the event is posted from it.
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = false)
        fun onEvent(event: RefreshDataEvent) {
            viewModel.refreshPosts()
        }
    }
}
