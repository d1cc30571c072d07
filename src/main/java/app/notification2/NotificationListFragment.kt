/*
 * Shows one home tab's notifications in a RecyclerView driven by a NotificationListViewModel, with
 * a shimmer placeholder, an empty view and an error header. observeViewModel maps the view model's
 * LiveData streams onto the adapter and these views. Navigation commands from the view model go
 * through handleViewCommand, which starts activities, shows dialogs or forwards to the
 * activity-scoped main view model. The fragment uses three lazily created view models: its own,
 * one shared with the host activity and one shared with a parent NotificationsFragment. onCreate
 * selects the tab only on a fresh start, and onViewCreated builds the list and listeners before
 * calling onViewReady.
 */
package app.notification2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.bralator.common.models.SmallPet
import com.bralator.melmeno.R
import com.bralator.melmeno.battery_support.GarsaRenActivity
import com.bralator.melmeno.databinding.NotificationListFragmentBinding
import com.bralator.melmeno.direct_messaging.presentation.tutorial.JalleNorTutorialActivity
import com.bralator.melmeno.notification.data.model.shared.BadgeDetailsDto
import com.bralator.melmeno.notification.ui.home.NotificationsViewModelImpl
import com.bralator.melmeno.notification.ui.list.NotificationListViewModelImpl
import com.bralator.melmeno.pet_map.tutorial.PetMapTutorialActivity
import com.bralator.melmeno.premium.PremiumActivity
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import com.bralator.melmeno.social.ui.activity.PostActivity
import com.bralator.melmeno.social.ui.activity.UserProfileActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.special_offer.SpecialOfferActivity
import com.bralator.melmeno.ui.main.MainActivity
import com.bralator.melmeno.ui.main.MainActivityViewModelImpl
import com.bralator.melmeno.view.settings.ManageNotificationsActivity
import com.bralator.melmeno.walk.tutorial.WalksTutorialActivity
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import app.core.EmptyHolder
import app.dialog.NewBadgeDialogFragment
import com.squareup.picasso.Picasso
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.showFormattedSnackbar
import home.HomeView
import home.NotificationsFragment
import javax.inject.Inject
import app.main.MainActivityView
import navigation.IntroductionStep
import notifications2.NotificationAdapter
import app.nordatro.NordaTroFragment
import org.greenrobot.eventbus.EventBus
import melmeno.unlostpetreport.UnRalbeViaReportFragment
import app.location2.DimensionUtils
import com.bralator.melmeno.missing_pet.unlost_report.data.ContactDto
import ui.contactrescuer.ContactRescuerDialog

class NotificationListFragment : BaseFragment(R.layout.notification_list_fragment) {

    /**
     * Read once from the arguments set by newInstance. It is null if the arguments are missing or
     * hold another type, and then onCreate selects no tab and the scroll-to-top check in
     * observeViewModel never matches a non-null tab.
     */
    private val type by lazy { arguments?.getSerializable(TYPE_KEY) as? HomeTab }
    private val binding: NotificationListFragmentBinding by autoClearedBinding(
        NotificationListFragmentBinding::bind
    )

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var eventBus: EventBus

    companion object {
        private const val TYPE_KEY = "type"

        /**
         * The tab goes into the arguments Bundle as a Serializable, and Android keeps fragment
         * arguments across recreation, so type can be read back after a configuration change or
         * process restore.
         */
        fun newInstance(type: HomeTab): NotificationListFragment {
            val fragment = NotificationListFragment()
            val args = Bundle()
            args.putSerializable(TYPE_KEY, type)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created on first use, so the injected picasso and eventBus must already be set by then. The
     * same view model object is passed as both of the first two constructor arguments.
     */
    private val adapter: NotificationAdapter by lazy {
        NotificationAdapter(
            viewModel,
            viewModel,
            picasso,
            eventBus,
        )
    }

    /**
     * Scoped to this fragment. The Impl class is requested from the provider and exposed through
     * the NotificationListViewModel interface.
     */
    override val viewModel: NotificationListViewModel by lazy {
        ViewModelProvider(this, viewModelFactory())
            .get(NotificationListViewModelImpl::class.java)
    }
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance.
     * Because the value is lazy, a null from a first access without an activity stays null for the
     * fragment's lifetime.
     */
    private val mainViewModel: MainActivityView? by lazy {
        activity?.let {
            ViewModelProvider(it, viewModelFactory())
                .get(MainActivityViewModelImpl::class.java)
        }
    }
    /**
     * Scoped to the parent NotificationsFragment. When the parent is another kind of fragment this
     * stays null, and the touch callbacks and the tab-reselect scroll then do nothing.
     */
    private val notificationsViewModel: HomeView? by lazy {
        (parentFragment as? NotificationsFragment)?.let {
            ViewModelProvider(it, viewModelFactory())
                .get(NotificationsViewModelImpl::class.java)
        }
    }

    /**
     * setHasFixedSize tells RecyclerView that adapter changes do not change its own size, so it
     * can skip relayout. Nested scrolling is turned off for the list.
     */
    private fun initRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(context)
        layoutManager.isItemPrefetchEnabled = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    /**
     * If a dialog with this tag already exists in the activity's fragment manager, it is reused
     * and keeps the id it was created with, so the new petId is not used. It is shown only when
     * not already added, which prevents duplicate dialogs. The isAdded guard stops the method from
     * running while the fragment is detached.
     */
    private fun showUnLostReportDialog(petId: String) {
        if (!isAdded) {
            return
        }
        activity?.let {
            val fragment = it.supportFragmentManager
                .findFragmentByTag("UnLostReportDialog")
                    as? UnRalbeViaReportFragment
                ?: UnRalbeViaReportFragment.newInstance(petId)
            if (!fragment.isAdded) fragment.show(it.supportFragmentManager, "UnLostReportDialog")
        }
    }

    /**
     * Unlike the other dialog helpers, this one dismisses any badge dialog already showing and
     * opens a new one, so the most recent badge is always the one displayed.
     */
    private fun showNewBadgeDialog(badge: BadgeDetailsDto) {
        if (!isAdded) {
            return
        }
        val tag = "NewBadgeDialogFragmentTag"
        (parentFragmentManager.findFragmentByTag(tag)
                as? NewBadgeDialogFragment)?.dismiss()
        val newBadgeDialogFragment = NewBadgeDialogFragment(viewModel, badge, picasso)
        newBadgeDialogFragment.show(parentFragmentManager, tag)
    }

    /**
     * Reuses a sheet already registered under the tag, or creates one for this pet. takeIf then
     * skips show() when the sheet is already added, so repeated commands never stack sheets.
     */
    private fun showNordaTroSheet(pet: SmallPet) {
        if (!isAdded) {
            return
        }
        val tag = "SetPetNordaTroBottomSheet"
        (parentFragmentManager.findFragmentByTag(tag)
                as? NordaTroFragment
            ?: NordaTroFragment.newInstance(smallPet = pet))
            .takeIf { !it.isAdded }
            ?.let { nordaTroBottomSheet ->
                nordaTroBottomSheet.show(parentFragmentManager, tag)
            }
    }

    /**
     * Only three introduction steps have a tutorial screen; any other step is ignored.
     */
    private fun openTutorial(introductionStep: IntroductionStep) {
        activity?.let {
            when (introductionStep) {
                IntroductionStep.INTRODUCTION_DIRECT_MESSAGING -> JalleNorTutorialActivity
                    .start(it)

                IntroductionStep.INTRODUCTION_WALK -> WalksTutorialActivity.start(it)

                IntroductionStep.INTRODUCTION_MAP_UPDATE -> PetMapTutorialActivity.start(it)

                else -> {}
            }
        }
    }

    private fun handleViewCommand(command: FragmentCommand) {
        activity?.let {
            // Most Action and Destination variants lead to the same screen. InviteDestination
            // falls back to the invite's own id and then to an empty string. TutorialDestination
            // and ShowPetNordaTroFlow do nothing when their payload is null. Commands not listed,
            // including IgnoredAction, fall through with no effect. The whole dispatch is skipped
            // while the fragment has no activity.
            when (command) {
                is FragmentCommand.OpenPostAction ->
                    PostActivity.start(it, command.petId, command.postId)

                is FragmentCommand.PostDestination ->
                    PostActivity.start(it, command.postId, command.commentId)

                is FragmentCommand.IgnoredAction -> Unit

                is FragmentCommand.UnLostReportAction ->
                    showUnLostReportDialog(command.petId)

                is FragmentCommand.UpfReportDestination ->
                    showUnLostReportDialog(command.reportId)

                is FragmentCommand.OpenUserProfileAction ->
                    UserProfileActivity.start(
                        it,
                        0,
                        userId = command.userId,
                        username = command.userName,
                    )

                is FragmentCommand.UserProfileDestination ->
                    UserProfileActivity.start(it, 0, userId = command.userId, username = command.userName)

                is FragmentCommand.OpenPetProfileAction ->
                    PetProfileActivity.startWithPetId(
                        context = it,
                        petId = command.petId,
                    )

                is FragmentCommand.PetProfileDestination ->
                    PetProfileActivity.startWithPetId(context = it, petId = command.id)

                is FragmentCommand.BeaconTimeoutAction ->
                    ZendeskActivity.startWithTarget(
                        context = it,
                        target = command.value,
                    )

                is FragmentCommand.GarsaRenAction, is FragmentCommand.GarsaRenDestination ->
                    GarsaRenActivity.start(it)

                is FragmentCommand.ShowFragmentAction, FragmentCommand.SettingsDestination, FragmentCommand.HomeDestination ->
                    mainViewModel?.showFragment(command)

                is FragmentCommand.SupportDestination -> ZendeskActivity.start(it)

                is FragmentCommand.UnlostPetFoundDestination ->
                    ContactRescuerDialog(ContactDto(command.found.email, command.found.phone),
                        { phone -> DimensionUtils.dialPhone(it, phone, 0) },
                        { mail -> DimensionUtils.sendEmail(it, mail, null, null, null) })
                        .show(it.supportFragmentManager, "RescurerContactDialog")

                is FragmentCommand.ManageNotificationsAction ->
                    ManageNotificationsActivity.launch(it)

                is FragmentCommand.BadgeDestination ->
                    showNewBadgeDialog(command.badge)

                is FragmentCommand.EmptyAction ->
                    eventBus.post(EmptyHolder())

                is FragmentCommand.PremiumAction ->
                    PremiumActivity.start(it, command.source)

                is FragmentCommand.PremiumOfferDestination ->
                    PremiumActivity.start(it, command.entryPoint)

                is FragmentCommand.TutorialAction ->
                    openTutorial(command.step)

                is FragmentCommand.TutorialDestination -> command.type?.let(::openTutorial)

                is FragmentCommand.SpecialOfferAction -> {
                    // requireActivity() returns the same activity as it here, because this block
                    // only runs when activity is non-null.
                    SpecialOfferActivity.startWithOffer(
                        requireActivity(),
                        command.offer,
                    )
                }

                is FragmentCommand.OfferDetailsDestination ->
                    SpecialOfferActivity.startWithOffer(it, command.offer)

                is FragmentCommand.InviteAction ->
                    mainViewModel?.showInvite(
                        command.inviteId,
                        command.invite,
                    )

                is FragmentCommand.InviteDestination ->
                    mainViewModel?.showInvite(command.inviteId ?: command.invite?.id.orEmpty(), command.invite)

                is FragmentCommand.ShowPetNordaTroFlow -> command.smallPet?.let(::showNordaTroSheet)

                is FragmentCommand.BackTarget ->
                    ZendeskActivity.start(
                        context = requireContext(),
                        reviewFlow = true,
                    )
                else -> {}
            }
        }
    }

    /**
     * The lint warning is suppressed because the touch listeners below never call performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // The swipe spinner is cleared at once, and reload progress is shown by the shimmer driven
        // by isLoading instead.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            viewModel.reload()
        }
        // Returning false leaves the event unconsumed, so swipe-to-refresh still gets it. A drag
        // hides the parent's back button and a finger lift asks the parent to refresh.
        binding.refreshLayout.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> notificationsViewModel?.hideBackButton()
                MotionEvent.ACTION_UP -> notificationsViewModel?.refresh()
            }
            false
        }
        // Same handling as on the refresh layout, so touches that land on the list also reach the
        // parent view model.
        binding.recyclerView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> notificationsViewModel?.hideBackButton()
                MotionEvent.ACTION_UP -> notificationsViewModel?.refresh()
            }
            false
        }
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // pull-to-refresh only while the list is scrolled to its very top
                    (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                        val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                        // Both checks are needed. For example, if item 0 is scrolled 5px off
                        // screen, the first completely visible item is 1 and refresh turns off. It
                        // turns on only when item 0 is fully shown and its top is at 0.
                        binding.refreshLayout.isEnabled = firstVisibleItemPosition == 0 &&
                                recyclerView.layoutManager?.getChildAt(0)?.top == 0
                    }
                    // Only downward scrolls report a position. For example, scrolling until item
                    // 12 is the last visible item calls setTabIndex(12), and scrolling back up
                    // never lowers the value.
                    if (dy > 0) {
                        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                            val lastVisibleItemPosition = it.findLastVisibleItemPosition()
                            viewModel.setTabIndex(lastVisibleItemPosition)
                        }
                    }
                }
            }
        )
        // The view model handles the empty view's callbacks.
        binding.emptyListView.setCallback(viewModel)
    }

    /**
     * The adapter is attached and the listeners are installed before the view model is told the
     * view is ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        setupListeners()
        viewModel.onViewReady()
    }

    /**
     * Only on a fresh start. After recreation the retained view model already holds the selected
     * tab, so it is not selected again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            type?.let { type -> viewModel.selectTab(type) }
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so callbacks that touch the binding stop when
     * the view is destroyed.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.emptyViewVisibility.observe(viewLifecycleOwner) { command ->
            binding.emptyListView.setVisibility(command.visibility)
        }
        viewModel.emptyViewIcon.observe(viewLifecycleOwner) { iconRes ->
            binding.emptyListView.setImage(iconRes)
        }
        viewModel.emptyViewTitle.observe(viewLifecycleOwner) { stringRes ->
            binding.emptyListView.setText(getString(stringRes.textRes))
        }
        // The value is a nullable Boolean, and null leaves the shimmer as it is.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            when (isLoading) {
                true -> {
                    binding.shimmerView.visibility = View.VISIBLE
                    binding.shimmerView.startShimmer()
                }

                false -> {
                    binding.shimmerView.visibility = View.GONE
                    binding.shimmerView.stopShimmer()
                }

                else -> Unit
            }
        }
        // The items stream replaces the whole list, events update one item at its index, and
        // removedIndex removes a single row.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
        }
        viewModel.events.observe(viewLifecycleOwner) { event ->
            adapter.updateItem(event.item, event.index)
        }
        viewModel.removedIndex.observe(viewLifecycleOwner) { index ->
            adapter.removeItem(index)
        }
        // The emitted command is ignored; any emission empties the list.
        viewModel.resetCommands.observe(viewLifecycleOwner) {
            adapter.clearItems()
        }
        // Only the destination inside each navigation command is dispatched.
        viewModel.navigateCommands.observe(viewLifecycleOwner) { command ->
            handleViewCommand(command.destination)
        }
        // The error message resource is resolved and shown in the header. Its visibility is set
        // separately by errorHeaderVisibility.
        viewModel.errorTexts.observe(viewLifecycleOwner) { dialogMessage ->
            binding.headerBinding.headerText.setText(getString(dialogMessage.textRes))
        }
        viewModel.errorHeaderVisibility.observe(viewLifecycleOwner) { command ->
            binding.headerBinding.root.setVisibility(command.visibility)
        }
        // A snackbar is shown only when the host is a MainActivity, anchored to its mainContainer
        // view; otherwise the message is dropped.
        viewModel.resourceSnackbarEvents.observe(viewLifecycleOwner) { snackbarMessage ->
            (activity as? MainActivity)?.let {
                showFormattedSnackbar(it, snackbarMessage, it.findViewById(R.id.mainContainer))
            }
        }
        // When the parent reports that this fragment's tab was selected, the list jumps back to
        // the top. A null type never matches a non-null selection.
        notificationsViewModel?.observeSelectedTab()?.observe(viewLifecycleOwner) { selected ->
            if (type == selected) binding.recyclerView.scrollToPosition(0)
        }
        // Each title from a handled invite is passed to this fragment's view model.
        mainViewModel?.handledInvites?.observe(viewLifecycleOwner) { title ->
            viewModel.setTitle(title)
        }
        // Any walk command opens settings; the emitted value itself is ignored.
        mainViewModel?.walkCommands?.observe(viewLifecycleOwner) {
            viewModel.openSettings()
        }
    }
}
