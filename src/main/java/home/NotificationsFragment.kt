/*
 * Hosts a ViewPager2 of pages from HomePagerAdapter, with a TabLayout whose titles come from the
 * NOTIFICATIONS_TABS string array. It wires both to a fragment-scoped notifications view model and
 * an activity-scoped main view model. onViewCreated builds the pager and tabs, and page changes
 * flow back through setSelectedTab. observeViewModel registers two sticky EventBus subscribers
 * plus LiveData observers that restyle tabs, switch pages, launch JalleNorActivity and toggle
 * swiping. Because onStop unregisters both subscribers, events reach them only after
 * observeViewModel registers them again.
 */
package home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.chat.ConversationHolder
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.styleTab
import base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.NotificationsFragmentBinding
import com.bralator.melmeno.direct_messaging.presentation.JalleNorActivity
import com.bralator.melmeno.notification.ui.home.NotificationsViewModelImpl
import com.bralator.melmeno.ui.main.MainActivityEffect
import com.bralator.melmeno.ui.main.MainActivityViewModelImpl
import events.SharedEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotificationsFragment : BaseFragment(R.layout.notifications_fragment) {

    private val binding by autoClearedBinding(NotificationsFragmentBinding::bind)

    /**
     * Scoped to the host activity, so it shares state with other users of that activity;
     * LazyThreadSafetyMode.NONE skips locking, so it must first be read from a single thread.
     */
    private val mainActivityViewModel: MainActivityViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory)[MainActivityViewModelImpl::class.java]
    }

    /**
     * Scoped to this fragment, so it lives as long as the fragment and not the activity.
     */
    private val notificationsViewModel: NotificationsViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[NotificationsViewModelImpl::class.java]
    }

    /**
     * Returns the fragment's own view model typed as HomeView, for callers outside this class.
     */
    fun getNotificationsViewModel(): HomeView {
        return notificationsViewModel
    }

    @Inject
    lateinit var eventBus: EventBus

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setCallbackListener(notificationsViewModel)
        // Skips setup when the pager already has an adapter, so the page-change callback is not
        // registered twice and the tabs are not rebuilt.
        if (binding.viewPager.adapter == null) {
            setupPager()
            setupTabs()
        }


        notificationsViewModel.onScreenShown()
    }

    private fun setupTabs() {
        with(binding) {

            val stringArray = resources.getStringArray(R.array.NOTIFICATIONS_TABS)

            activity?.let {
                notificationsTabLayout.setTabTextColors(
                    ContextCompat.getColor(it, R.color.grey_cool_400),
                    ContextCompat.getColor(it, R.color.grey_cool_900)
                )
            }

            // Empties the tab layout first, because the mediator creates one tab per adapter item
            // on attach.
            notificationsTabLayout.removeAllTabs()

            // Each position indexes the string array directly, so the array needs at least as many
            // entries as the adapter has pages, or this throws ArrayIndexOutOfBoundsException.
            TabLayoutMediator(notificationsTabLayout, viewPager) { tab, position ->
                tab.text = stringArray[position]
            }.attach()

            // Opens on the page at index 1 without animation, setting the tab and the pager
            // separately.
            notificationsTabLayout.selectTab(notificationsTabLayout.getTabAt(1))
            viewPager.setCurrentItem(1, false)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // EventBus throws if an already registered subscriber is registered again, hence the
        // checks; because the subscribers are sticky, registering also delivers the latest pending
        // event at once.
        if (!eventBus.isRegistered(eventSubscriber)) {
            eventBus.register(eventSubscriber)
        }

        if (!eventBus.isRegistered(messageSubscriber)) {
            eventBus.register(messageSubscriber)
        }

        notificationsViewModel.observeBadgeCount().observe(viewLifecycleOwner) {
            styleTab(binding.notificationsTabLayout, it)
        }

        // The emitted value is used as a tab index, and getTabAt returns null when it is out of
        // range, so nothing happens then.
        notificationsViewModel.observeUnreadCount().observe(viewLifecycleOwner) {
            binding.notificationsTabLayout.getTabAt(it)?.removeBadge()
        }

        // The emitted value is treated as a page index.
        notificationsViewModel.observeNotificationCount().observe(viewLifecycleOwner) {
            selectPage(it)
        }

        notificationsViewModel.navigateCommands.observe(viewLifecycleOwner) {
            activity?.let { it1 -> JalleNorActivity.launch(it1) }
        }

        notificationsViewModel.observeToolbarCommands().observe(viewLifecycleOwner) {
            binding.toolbar.setRightIconDrawable(it.progress)
        }

        // A Clear effect from the activity makes this screen report itself closed.
        mainActivityViewModel.first.observe(viewLifecycleOwner) {
            if (it is MainActivityEffect.Clear) {
                notificationsViewModel.onScreenClosed()
            }
        }

        // Swiping between pages is enabled exactly when the emitted value is true.
        notificationsViewModel.observeLoading().observe(viewLifecycleOwner) {
            binding.viewPager.isUserInputEnabled = it
        }
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(eventSubscriber)
        eventBus.unregister(messageSubscriber)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupPager() {
        with(binding.viewPager) {
            adapter = HomePagerAdapter(childFragmentManager, lifecycle)
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    notificationsViewModel.setSelectedTab(position)
                }
            })
        }
    }

    private fun selectPage(position: Int) {
        with(binding) {
            viewPager.apply {
                // Both changes are posted so they run after pending layout work, pager first and
                // tab second.
                post {
                    setCurrentItem(position, false)
                }
            }

            notificationsTabLayout.apply {
                post {
                    getTabAt(position)?.select()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Forces the adapter to rebind its pages on every resume.
        binding.viewPager.adapter?.notifyDataSetChanged()
    }

    /**
     * Removing the sticky event after handling stops it being delivered again on the next
     * registration; messageSubscriber does the same for ConversationHolder.
     */
    private val eventSubscriber = object {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
        fun onEvent(event: SharedEvent) {
            notificationsViewModel.openSearch()
            eventBus.removeStickyEvent(event)
        }
    }

    private val messageSubscriber = object {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
        fun onEvent(event: ConversationHolder) {
            notificationsViewModel.openSearch()
            eventBus.removeStickyEvent(event)
        }
    }

    companion object {
        fun create(): NotificationsFragment {
            return NotificationsFragment()
        }
    }
}
