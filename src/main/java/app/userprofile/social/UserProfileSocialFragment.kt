/*
 * Shows a user's social profile: a header with avatar, follower and following counts and follow,
 * unblock and message actions, above a tabbed view pager. The companion's newInstance packs the
 * user id, name and starting page into arguments, which onCreateView, onViewCreated and onStart
 * read back and hand to the fragment-scoped view model. Clicks and toolbar callbacks go to
 * UserProfileSocialViewModel, and the screen is redrawn only by the LiveData observers set up in
 * observeViewModel, all bound to the view lifecycle. Two event bus subscribers and the avatar's
 * lifecycle observer are attached in onStart and detached in onStop, so they act only while the
 * fragment is started. An activity-scoped view model adds sync signals that trigger a refresh and
 * expand the header.
 */
package app.userprofile.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.core2.BaseToolbarFragment
import com.google.android.material.appbar.AppBarLayout
import com.bralator.melmeno.R
import app.binding.UserProfileBinding
import com.bralator.melmeno.direct_messaging.presentation.JalleNorActivity
import com.bralator.melmeno.social.ui.activity.UserProfileActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.ui.main.MainActivityEffect
import com.bralator.melmeno.ui.main.MainActivityViewModelImpl
import com.bralator.melmeno.user_profile.main.ProfileEvent
import com.bralator.melmeno.user_profile.main.ProfileEventType
import com.bralator.melmeno.user_profile.main.RefreshDataEvent
import com.bralator.melmeno.user_profile.main.UserProfileSocialViewModel
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.setPressAlphaEffect
import com.squareup.picasso.Picasso
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserProfileSocialFragment : BaseToolbarFragment(R.layout.fragment_user_profile_social),
    AppBarLayout.OnOffsetChangedListener {
    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built from the fragment's root view with UserProfileBinding::bind, so only code running
     * while the view exists may touch it; every UI helper below relies on this.
     */
    private val binding by autoClearedBinding(UserProfileBinding::bind)

    /**
     * Scoped to this fragment, so each profile screen has its own instance; NONE locking is enough
     * because it is only reached from main-thread lifecycle callbacks, observers and MAIN_ORDERED
     * subscribers. viewModelFactory must already be injected on first access.
     */
    private val socialViewModel: UserProfileSocialViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(UserProfileSocialViewModel::class.java)
    }

    /**
     * Scoped to the hosting activity, so it is the same instance other users of this factory in
     * that activity see; requireActivity throws if this is first read while detached.
     */
    private val mainViewModel: MainActivityViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory).get(MainActivityViewModelImpl::class.java)
    }

    /**
     * Kept as separate objects so each can be registered and unregistered with the bus on its own;
     * MAIN_ORDERED queues delivery on the main thread, so binding access here stays on the UI
     * thread.
     */
    private val profileEventSubscriber = object {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: ProfileEvent) {
            when (event.eventType) {
                // Only SHOW_BADGES reacts, by moving the pager to index 2; all other event types
                // fall through and are ignored.
                ProfileEventType.SHOW_BADGES -> binding.userProfileViewPager.currentItem = 2
                else -> {}
            }
        }
    }

    private val refreshEventSubscriber = object {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: RefreshDataEvent) {
            // Any RefreshDataEvent posted while this fragment is started reloads the user data.
            socialViewModel.refreshUserData()
        }
    }

    /**
     * Tab titles come from a string array, chosen by hasPets, rather than from the adapter's page
     * titles.
     */
    private fun applyTabNames(hasPets: Boolean) {
        val titles = resources.getStringArray(
            if (hasPets) R.array.USER_PROFILE_STRANGE_TAB_NAMES else R.array.USER_PROFILE_TAB_NAMES
        )

        with(binding) {
            // Links the tabs to the pager first; the tabs it creates are then replaced below with
            // the array titles.
            userProfileTabLayout.setupWithViewPager(userProfileViewPager)
            // Colors are applied only while attached; the first argument is the unselected text
            // color, the second the selected one.
            activity?.run {
                userProfileTabLayout.setTabTextColors(
                    ContextCompat.getColor(this, R.color.grey_cool_400),
                    ContextCompat.getColor(this, R.color.grey_cool_900)
                )
            }
            userProfileTabLayout.removeAllTabs()
            titles.forEach { name ->
                userProfileTabLayout.addTab(userProfileTabLayout.newTab().setText(name))
            }
        }
    }

    /**
     * The adapter is created once: later emissions with a different hasPets are ignored because
     * the adapter is no longer null, and without a user id argument no adapter is set at all.
     */
    private fun setupViewPager(hasPets: Boolean) {
        with(binding) {
            if (userProfileViewPager.adapter == null) {
                arguments?.getString(ARG_USER_ID)?.let { userId ->
                    userProfileViewPager.adapter =
                        UserProfilePagerAdapter(
                            childFragmentManager,
                            userId,
                            arguments?.getString(ARG_USER_NAME) ?: "",
                            hasPets
                        )
                    // Keeps one page on each side of the current one alive.
                    userProfileViewPager.offscreenPageLimit = 1
                    // Starts on the page given to newInstance; getInt yields 0 when the key is
                    // missing.
                    userProfileViewPager.currentItem = arguments?.getInt(ARG_INIT_PAGE) ?: 0
                }
            }
        }
    }

    /**
     * The menu resource id comes from the view model; the popup is anchored on the toolbar's right
     * icon, and each item click is forwarded by item id and reported as handled.
     */
    private fun showOverflowMenu(menuRes: Int) {
        PopupMenu(requireContext(), binding.profileToolbar.binding.rightIcon).apply {
            inflate(menuRes)
            setOnMenuItemClickListener {
                socialViewModel.onPopupMenuItemClicked(it.itemId)
                true
            }
        }.show()
    }

    override fun initViews() {
        with(binding) {
            profileToolbar.setTitleFontColor(R.color.grey_cool_900)
            // Only the standalone profile activity shows a back arrow.
            if (activity is UserProfileActivity) {
                profileToolbar.setLeftIconDrawable(backIconResId)
            }
        }
    }

    private val backIconResId get() = R.drawable.ic_navigation_arrow_back

    private val moreIconResId get() = R.drawable.ic_more_horizotnal

    private fun bindClickListeners() = with(binding) {
        setPressAlphaEffect(followersContainer)
        setPressAlphaEffect(followingsContainer)
        // The spinner is reset at once, so the swipe gesture only triggers refreshAll and never
        // leaves the indicator running.
        userProfileSwipeRefresh.setOnRefreshListener {
            userProfileSwipeRefresh.isRefreshing = false
            socialViewModel.refreshAll()
        }
        // Routes the toolbar's left and right icon taps to onLeftClicked and onRightClicked below.
        profileToolbar.setCallbackListener(this@UserProfileSocialFragment)
        // Added for each new view; the app bar belongs to that view, so listeners do not pile up
        // across view recreations.
        profileAppBarLayout.addOnOffsetChangedListener(this@UserProfileSocialFragment)

        followingsContainer.setOnClickListener { socialViewModel.openFollowing() }
        followersContainer.setOnClickListener { socialViewModel.openFollowers() }
        editProfileButton.setOnClickListener { socialViewModel.openEditProfile() }
        followButton.setOnClickListener { socialViewModel.toggleFollow() }
        unblockButton.setOnClickListener { socialViewModel.confirmUnblock() }
        messageButton.setOnClickListener { socialViewModel.openPrivateConversation() }
    }

    override fun onLeftClicked() {
        super.onLeftClicked()
        socialViewModel.showLoadingState()
    }

    override fun onRightClicked() {
        super.onRightClicked()
        // The view model answers through its menu LiveData, whose observer opens the popup via
        // showOverflowMenu.
        socialViewModel.showOverflowMenu()
    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and negative while collapsing; for
     * example -40 disables pull-to-refresh, and returning to 0 enables it again.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Pull-to-refresh is only enabled while the app bar is fully expanded.
        binding.userProfileSwipeRefresh.isEnabled = verticalOffset == 0
        // The raw offset is passed on unchanged.
        socialViewModel.setCountState(verticalOffset)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before the view exists, so the view model knows whose profile it serves before any
        // observer attaches.
        arguments?.getString(ARG_USER_ID)?.let { userId ->
            socialViewModel.setUserId(userId)
        }
        // Inflated without attaching to the container; the fragment manager adds the returned
        // view.
        return inflater.inflate(R.layout.fragment_user_profile_social, container, false)
    }

    /**
     * No item is preselected (-1); tapping a reason submits it at once and closes the dialog, so
     * there is no confirm step, only Cancel.
     */
    private fun showReportDialog() {
        val dialog = AlertDialog.Builder(requireActivity())
            .setSingleChoiceItems(R.array.report_social_reasons, -1) { dialog, which ->
                val reason = resources.getStringArray(R.array.report_social_reasons)[which]
                socialViewModel.submitReport(reason)
                dialog.dismiss()
            }.create()
        dialog.apply {
            setTitle(R.string.USER_PROFILE_REPORT_USER)
            setButton(
                AlertDialog.BUTTON_NEGATIVE,
                getString(R.string.COMMON_CANCEL)
            ) { dialog, _ ->
                dialog.dismiss()
            }
            show()
        }
    }

    private fun observeViewModel() {
        // Pushed before the userName observer attaches, so the toolbar title shows the argument
        // name right away.
        arguments?.getString(ARG_USER_NAME)?.let { userName ->
            socialViewModel.setUserName(userName)
        }

        socialViewModel.userName.observe(viewLifecycleOwner) {
            binding.profileToolbar.setTitle(it)
        }

        socialViewModel.canFollow.observe(viewLifecycleOwner) {
        }

        socialViewModel.followersCount.observe(viewLifecycleOwner) {
            // Counts are shown through a plain string template with no number formatting.
            binding.followersCountTextView.text = "$it"
        }

        socialViewModel.followingCount.observe(viewLifecycleOwner) {
            binding.followingsCountTextView.text = "$it"
        }

        socialViewModel.profileInfo.observe(viewLifecycleOwner) {
            binding.avatarComponent.bindUser(it, eventBus, picasso, 88f, 32f)
        }

        socialViewModel.canBlock.observe(viewLifecycleOwner) {
            binding.followButton.visibility = if (it) View.VISIBLE else View.GONE
        }

        socialViewModel.blockedFlag.observe(viewLifecycleOwner) {
            binding.editProfileButton.visibility = if (it) View.VISIBLE else View.GONE
        }

        socialViewModel.following.observe(viewLifecycleOwner) {
            // true means the user is already followed, so the button switches to the unfollow look
            // and label.
            if (it) {
                binding.followButton.background = getUnfollowBackground()
                binding.followButton.setTextColor(getUnfollowTextColor())
                binding.followButton.text = getUnfollowLabel()
            } else {
                binding.followButton.background = getFollowBackground()
                binding.followButton.setTextColor(getFollowTextColor())
                binding.followButton.text = getFollowLabel()
            }
        }

        socialViewModel.inProgress.observe(viewLifecycleOwner) {
            if (it) binding.profileToolbar.setRightIconDrawable(moreIconResId)
            else binding.profileToolbar.clearRightIcon()
        }

        socialViewModel.menu.observe(viewLifecycleOwner) {
            // id is the menu resource that showOverflowMenu inflates.
            showOverflowMenu(it.id)
        }

        socialViewModel.showReportUser.observe(viewLifecycleOwner) {
            showReportDialog()
        }

        socialViewModel.loading.observe(viewLifecycleOwner) {
            activity?.onBackPressed()
        }

        socialViewModel.tabIndex.observe(viewLifecycleOwner) {
            binding.userProfileViewPager.currentItem = it
        }

        socialViewModel.canReport.observe(viewLifecycleOwner) {
            if (it) binding.profileToolbar.showSecondaryIcon()
            else binding.profileToolbar.hideSecondaryIcon()
        }

        socialViewModel.scrollToTop.observe(viewLifecycleOwner) {
            showBlock()
        }

        socialViewModel.dismissCommands.observe(viewLifecycleOwner) {
            openGallery()
        }

        // petsVisible builds the pager adapter, only on its first emission, while hasPets below
        // sets the tab titles.
        socialViewModel.petsVisible.observe(viewLifecycleOwner) {
            setupViewPager(it)
        }

        socialViewModel.hasPets.observe(viewLifecycleOwner) {
            applyTabNames(it)
        }

        socialViewModel.blockPopup.observe(viewLifecycleOwner) {
            // All five popup streams open the same confirm dialog with the view model as the
            // action target.
            showConfirmActionDialog(it.data, socialViewModel, null, null)
        }

        socialViewModel.blockedUserPopup.observe(viewLifecycleOwner) {
            showConfirmActionDialog(it.data, socialViewModel, null, null)
        }

        socialViewModel.unblockPopup.observe(viewLifecycleOwner) {
            showConfirmActionDialog(it.data, socialViewModel, null, null)
        }

        socialViewModel.unblockedUserPopup.observe(viewLifecycleOwner) {
            showConfirmActionDialog(it.data, socialViewModel, null, null)
        }

        socialViewModel.cannotBlockPopup.observe(viewLifecycleOwner) {
            showConfirmActionDialog(it.data, socialViewModel, null, null)
        }

        socialViewModel.actionsVisibility.observe(viewLifecycleOwner) {
            // resId is assigned straight to a visibility, so it must hold View.VISIBLE,
            // View.INVISIBLE or View.GONE; the same holds for the other visibility streams below.
            binding.blockedProfileTextView.visibility = it.resId
        }

        socialViewModel.blockedPlaceholder.observe(viewLifecycleOwner) {
            // Formats the string resource id with the first item as its argument; first() throws
            // on an empty list, and a null list passes a null argument.
            binding.blockedProfileTextView.text = activity?.getString(it.id, it.items?.first())
        }

        socialViewModel.contentVisibility.observe(viewLifecycleOwner) {
            binding.userProfileViewPager.visibility = it.resId
        }

        socialViewModel.blockButtonVisibility.observe(viewLifecycleOwner) {
            binding.followersContainer.visibility = it.resId
        }

        socialViewModel.unblockButtonVisibility.observe(viewLifecycleOwner) {
            binding.followingsContainer.visibility = it.resId
        }

        socialViewModel.blockedMenuVisibility.observe(viewLifecycleOwner) {
            binding.unblockButton.visibility = it.resId
        }

        socialViewModel.toastMessages.observe(viewLifecycleOwner) {
            activity?.also { a ->
                Toast.makeText(a, it.message, Toast.LENGTH_SHORT).show()
            }
        }

        socialViewModel.errorToasts.observe(viewLifecycleOwner) {
            activity?.also { a ->
                Toast.makeText(a, it.count, Toast.LENGTH_SHORT).show()
            }
        }

        socialViewModel.popupVisibility.observe(viewLifecycleOwner) {
            binding.messageButton.visibility = it.resId
        }

        // Only OpenConversationAction is handled, by launching the conversation screen; other
        // destinations, and commands arriving while detached, do nothing.
        socialViewModel.navigateCommands.observe(viewLifecycleOwner) {
            activity?.also { a ->
                when (val destination = it.destination) {
                    is FragmentCommand.OpenConversationAction ->
                        JalleNorActivity.launch(a, destination.conversation)
                    else -> {}
                }
            }
        }

        socialViewModel.spinnerVisibility.observe(viewLifecycleOwner) {
            binding.errorLayout.root.visibility = it.resId
        }

        socialViewModel.noFollowers.observe(viewLifecycleOwner) {
            // The emitted flag expands or collapses the app bar without animation.
            binding.profileAppBarLayout.setExpanded(it, false)
        }

        // A Sync effect from the shared activity model refreshes the profile and animates the
        // header open, which through onOffsetChanged also re-enables pull-to-refresh.
        mainViewModel.tabSelection.observe(viewLifecycleOwner) {
            when (it) {
                is MainActivityEffect.Sync -> {
                    socialViewModel.requestRefresh()
                    binding.profileAppBarLayout.setExpanded(true, true)
                }
                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and observers are attached before setTabIndex, so the tabIndex observer is
        // already in place to move the pager.
        bindClickListeners()
        observeViewModel()

        // getInt yields 0 when the key is missing, so this runs whenever arguments exist.
        arguments?.getInt(ARG_INIT_PAGE)?.let {
            socialViewModel.setTabIndex(it)
        }
    }

    override fun onStart() {
        super.onStart()
        arguments?.getString(ARG_USER_ID)?.let { userId ->
            socialViewModel.loadUserProfile(userId)
        }
        // Registered here and unregistered in onStop so each start/stop pair stays balanced;
        // EventBus rejects registering a subscriber that is already registered.
        eventBus.register(profileEventSubscriber)
        eventBus.register(refreshEventSubscriber)
        // The avatar component follows this fragment's lifecycle only between onStart and onStop.
        lifecycle.addObserver(binding.avatarComponent)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(profileEventSubscriber)
        eventBus.unregister(refreshEventSubscriber)
        lifecycle.removeObserver(binding.avatarComponent)
    }

    /**
     * These style helpers resolve through requireContext or getString, so they must only run while
     * attached, as they do from observers.
     */
    private fun getFollowTextColor() =
        ContextCompat.getColor(requireContext(), R.color.secondary_600)

    private fun getFollowBackground() =
        ContextCompat.getDrawable(
            requireContext(), R.drawable.stroked_rectangle_shape_secondary_600
        )

    private fun getFollowLabel() = getString(R.string.COMMON_FOLLOW)

    private fun getUnfollowTextColor() =
        ContextCompat.getColor(requireContext(), R.color.grey_cool_400)

    private fun getUnfollowBackground() =
        ContextCompat.getDrawable(
            requireContext(), R.drawable.stroked_rectangle_shape_greycool_400
        )

    private fun getUnfollowLabel() = getString(R.string.COMMON_UNFOLLOW)

    /**
     * Keys are private, so newInstance is the only way to build the arguments the fragment reads
     * back.
     */
    companion object Factory {
        private const val ARG_USER_ID = "userId"
        private const val ARG_USER_NAME = "username"
        private const val ARG_USER_EDIT = "userEdit"
        private const val ARG_INIT_PAGE = "initPage"

        fun newInstance(
            userId: String,
            username: String,
            userEdit: Boolean,
            initPage: Int
        ) = UserProfileSocialFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_USER_ID, userId)
                putString(ARG_USER_NAME, username)
                putBoolean(ARG_USER_EDIT, userEdit)
                putInt(ARG_INIT_PAGE, initPage)
            }
        }
    }
}
