/*
 * Hosts one user's badge list. It reads the user id and username from its arguments and passes
 * them to UserBadgeListViewModel, then feeds that model's list LiveData into a
 * UserBadgeListAdapter. Badge toggle callbacks go back to the model, and the model's message and
 * count commands appear as toasts. A RefreshDataEvent asks the model to reload, and the parent
 * social model's refresh signal scrolls the list to the top.
 */
package app.profile.badges

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.BaseActionFragment
import app.ui.helpers.autoClearedBinding
import app.userprofile.social.UserProfileSocialFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.FragmentUserBadgeListBinding
import com.bralator.melmeno.user_profile.main.RefreshDataEvent
import com.bralator.melmeno.user_profile.main.UserProfileSocialViewModel
import com.bralator.melmeno.user_profile.user_badges.UserBadgeListViewModel
import com.squareup.picasso.Picasso
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserBadgeListFragment : BaseActionFragment(R.layout.fragment_user_badge_list),
    BadgeToggleListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var picasso: Picasso

    /**
     * Created without locking, so it must first be touched on the main thread, as the lifecycle
     * methods here do.
     */
    private val badgeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[UserBadgeListViewModel::class.java]
    }

    /**
     * This is null when the parent is not a UserProfileSocialFragment, and then no scroll-to-top
     * observer is attached.
     */
    private val socialViewModel by lazy {
        (parentFragment as? UserProfileSocialFragment)?.let {
            ViewModelProvider(it, viewModelFactory)[UserProfileSocialViewModel::class.java]
        }
    }

    companion object {
        /**
         * These argument keys must match the ones read in onViewCreated.
         */
        fun newInstance(userId: String, username: String) =
            UserBadgeListFragment().apply {
                arguments = Bundle().apply {
                    putString("userId", userId)
                    putString("username", username)
                }
            }
    }

    private var adapter: UserBadgeListAdapter? = null

    private val binding: FragmentUserBadgeListBinding by autoClearedBinding(FragmentUserBadgeListBinding::bind)

    private val eventSubscriber = object {

        // MAIN_ORDERED queues delivery on the main thread, so refresh runs there even when the
        // event is posted from another thread.
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = false)
        fun onEvent(event: RefreshDataEvent) {
            badgeViewModel.refresh()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so refresh events are missed while the fragment is
        // not started.
        eventBus.register(eventSubscriber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a userId the model gets no user. A missing username becomes an empty string.
        arguments?.getString("userId")?.let {
            val username = arguments?.getString("username") ?: ""
            badgeViewModel.setUser(it, username)
        }
        // The observers are attached before the adapter exists. LiveData delivers only once the
        // view lifecycle reaches started, which comes after onViewCreated returns, so by the first
        // delivery the adapter is set.
        observeViewModel()
        setupRecyclerView()
    }

    private fun observeViewModel() {
        badgeViewModel.listItems.observe(viewLifecycleOwner) {
            adapter?.setItems(it)
        }
        badgeViewModel.messageCommands.observe(viewLifecycleOwner) {
            activity?.apply {
                Toast.makeText(
                    this, it.message, Toast.LENGTH_SHORT
                ).show()
            }
        }
        badgeViewModel.countCommands.observe(viewLifecycleOwner) {
            activity?.apply {
                Toast.makeText(
                    this, it.count, Toast.LENGTH_SHORT
                ).show()
            }
        }
        socialViewModel?.refreshRequested?.observe(viewLifecycleOwner) {
            binding.badgeList.scrollToPosition(0)
        }
    }

    private fun setupRecyclerView() {
        // isCurrentUser is read once, after setUser, to set whether badge rows enable details.
        adapter = UserBadgeListAdapter(picasso, badgeViewModel.isCurrentUser(), this)
        binding.badgeList.run {
            adapter = this@UserBadgeListFragment.adapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
    }

    /**
     * Activation and deactivation both end in the same toggleBadge call with only the id.
     */
    override fun onBadgeActivated(id: String) {
        badgeViewModel.toggleBadge(id)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(eventSubscriber)
    }

    override fun onBadgeDeactivated(id: String) {
        badgeViewModel.toggleBadge(id)
    }

}
