/*
 * Shows a pet's profile screen and turns user input into calls on the PetProfileViewModel, which
 * is shared with the host activity. It then draws the view model's LiveData streams into the
 * header, follow and edit buttons, tabs and pager. Arguments written by the factory functions seed
 * the view model in onCreate. onViewCreated wires the listeners and observers before it asks for
 * the first data. Sticky EventBus events are handled only between onStart and onStop, and each one
 * is removed once handled. Navigation commands open bottom sheets, dialogs or activities, reusing
 * a sheet already shown under the same tag.
 */
package app.petprofile2

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.edit_profile.EditPetProfileActivity
import com.bralator.melmeno.pet_profile.PetProfileViewModel
import com.bralator.melmeno.premium.PremiumActivity
import com.bralator.melmeno.social.ui.activity.RalbeViaPostActivity
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.ui.home.PickedPetInfoEvent
import com.bralator.melmeno.user_profile.main.RefreshDataEvent
import com.bralator.melmeno.util.InviteType
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.binding.PetProfileBinding2
import app.core2.BaseToolbarFragment
import com.squareup.picasso.Picasso
import app.invite.InviteUserHostFragment
import app.ralbevia.RalbeViaPosterFragment
import app.pairing.success.TelraRoLink
import app.pet.enums.PetFeature
import app.pet.enums.PetScreen
import app.pet.enums.PremiumOfferDialogFragment
import app.nordatro.NordaTroFragment
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.loadAvatar
import app.ui.helpers.showFullScreenImage

/**
 * Also listens to the app bar's scroll offset so that pull-to-refresh only starts when the header
 * is fully expanded.
 */
class PetProfileFragment : BaseToolbarFragment(R.layout.pet_profile_fragment), AppBarLayout.OnOffsetChangedListener {
    companion object Factory {
        /**
         * Stores the whole pet under the "pet" key; onCreate reads that same key back and hands
         * the value to setPetDetails, so the two key strings must stay in step.
         */
        fun newInstanceFromDetails(
            petDetails: PetDetailsDto
        ): PetProfileFragment {
            val fragment = PetProfileFragment()
            val b = Bundle()
            b.putParcelable("pet", petDetails)
            fragment.arguments = b
            return fragment
        }

        /**
         * onCreate reads "petId" and "petName" independently, so a missing key simply skips that
         * setter.
         */
        fun newInstanceFromIds(
            petId: String,
            petName: String
        ): PetProfileFragment {
            val fragment = PetProfileFragment()
            val b = Bundle()
            b.putString("petId", petId)
            b.putString("petName", petName)
            fragment.arguments = b
            return fragment
        }
    }

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by autoClearedBinding(PetProfileBinding2::bind)
    /**
     * Scoped to the activity, so the fragment and PetProfileActivity share one instance; the cast
     * throws if another activity hosts this fragment. viewModelFactory must already be injected
     * when this is first read, and onCreate reads it as soon as any argument is present; NONE
     * locking assumes main-thread access only.
     */
    private val viewModel: PetProfileViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(activity as PetProfileActivity, viewModelFactory).get(
            PetProfileViewModel::class.java
        )
    }
    /**
     * Kept so that setupTabs can detach the previous mediator before it builds a new one.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Sticky delivery means an event posted while the fragment was stopped still arrives when
     * onStart registers. Removing that event instance afterwards stops it firing again on the next
     * onStart.
     */
    private val refreshDataListener = object {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: RefreshDataEvent) {
            viewModel.refetchPetInfo()
            eventBus.removeStickyEvent(event)
        }
    }

    /**
     * Removes every sticky PickedPetInfoEvent by class, not just the instance received, once the
     * view model has taken it.
     */
    private val pickedPetInfoListener = object {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: PickedPetInfoEvent) {
            viewModel.onParentInviteRequested(event)
            eventBus.removeStickyEvent(PickedPetInfoEvent::class.java)
        }
    }

    private val eventListener = object {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: TelraRoLink) {
            // The sticky event is cleared before pairing starts, so it is not redelivered even if
            // startBluetoothPairing fails.
            eventBus.removeStickyEvent(event)
            viewModel.startBluetoothPairing()
        }
    }

    override fun initViews() {
        binding.petProfileToolbar.setTitleFontColor(R.color.grey_cool_900)
    }

    /**
     * Titles are looked up by page position, so the chosen array must have at least as many
     * entries as the pager adapter has pages.
     */
    private fun setupTabs(owned: Boolean) {
        val tabTitles = if (owned) {
            resources.getStringArray(R.array.PET_PROFILE_TAB_LAYOUT_NAMES_OWNED_PET)
        } else {
            resources.getStringArray(R.array.PET_PROFILE_TAB_LAYOUT_NAMES_STRANGE_PET)
        }
        // Detaching first stops the old mediator from listening to the pager and adding its own
        // tabs again after removeAllTabs.
        if (tabLayoutMediator?.isAttached == true) {
            tabLayoutMediator?.detach()
        }
        binding.petProfileTabLayout.removeAllTabs()
        // Text colours are only applied while an activity is attached; otherwise the tabs keep
        // their current colours.
        activity?.let {
            binding.petProfileTabLayout.setTabTextColors(
                ContextCompat.getColor(it, R.color.grey_cool_400),
                ContextCompat.getColor(it, R.color.grey_cool_900)
            )
        }
        // TabLayoutMediator.attach throws when the ViewPager2 has no adapter yet, so setupPager
        // must have run before this.
        tabLayoutMediator = TabLayoutMediator(
            binding.petProfileTabLayout,
            binding.petProfileViewPager
        ) { tab, position -> tab.text = tabTitles[position] }.also {
            it.attach()
        }
    }

    /**
     * Replaces the adapter on every call; the owned flag decides which pages the adapter builds.
     */
    private fun setupPager(owned: Boolean) {
        binding.petProfileViewPager.adapter =
            PetProfilePagerAdapter(childFragmentManager, lifecycle, owned)
    }

    private fun showPremiumOffer(feature: PetFeature, screen: PetScreen) {
        // childFragmentManager throws when the fragment is not attached, hence the early return.
        if (!isAdded) return

        // Reuses a sheet already shown under this tag so repeated commands do not stack copies; a
        // fragment of another type under the tag is ignored and a new sheet is created.
        val fragment = childFragmentManager.findFragmentByTag("PremiumContextOfferBottomSheetFragment")
                as? PremiumOfferDialogFragment
                ?: PremiumOfferDialogFragment.newInstance(feature, screen)

        if (!fragment.isAdded) {
            fragment.show(childFragmentManager, "PremiumContextOfferBottomSheetFragment")
        }
    }

    /**
     * Uses the activity's fragment manager, so the tag lookup also finds an invite sheet shown
     * from elsewhere in the same activity.
     */
    private fun showInviteUser(
        petDetails: PetDetailsDto,
        inviteType: InviteType
    ) {
        if (!isAdded) return

        activity?.run {
            val existing = supportFragmentManager
                .findFragmentByTag("InviteUserHost") as? InviteUserHostFragment

            val fragment = existing ?: InviteUserHostFragment.newInstance(petDetails, inviteType)
            if (!fragment.isAdded) fragment.show(supportFragmentManager, "InviteUserHost")
        }
    }

    /**
     * Anchored to the toolbar's right icon view, which the toolbar looks up by id.
     */
    private fun showPopupMenu() {
        val popupMenu = PopupMenu(
            requireContext(),
            binding.petProfileToolbar.findViewById(R.id.toolbarRightIcon)
        ).apply {
            inflate(R.menu.pet_profile_menu)
            // Forces the report item visible whatever the menu resource says.
            menu.findItem(R.id.petProfileReportPet).isVisible = true
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.petProfileReportPet -> viewModel.showLostLabel()
                    else -> {
                    }
                }
                // Returning true consumes every click, including items that have no branch above.
                true
            }
        }
        popupMenu.show()
    }

    /**
     * Same reuse-by-tag pattern as showInviteUser, on the activity's fragment manager.
     */
    private fun showRalbeViaPoster(petId: String, petName: String) {
        if (!isAdded) return

        activity?.run {
            val existing = supportFragmentManager
                .findFragmentByTag("RalbeViaPosterHost") as? RalbeViaPosterFragment

            val fragment = existing ?: RalbeViaPosterFragment.newInstance(petId, petName)
            if (!fragment.isAdded) fragment.show(supportFragmentManager, "RalbeViaPosterHost")
        }
    }

    /**
     * With -1 nothing is preselected, and tapping a reason reports at once with no confirm step.
     * The string is read again from the same array, so the tapped index always maps to the reason
     * that was shown; Cancel only dismisses.
     */
    private fun showReportDialog() {
        val dialog = AlertDialog.Builder(requireActivity())
            .setSingleChoiceItems(R.array.report_social_reasons, -1) { dialogInterface, index ->
                viewModel.reportPet(
                    reason = resources.getStringArray(R.array.report_social_reasons)[index]
                )
                dialogInterface.dismiss()
            }
            .create()
            .apply {
                setTitle(R.string.POST_MORE_OPTIONS_REPORT)
                setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    getString(R.string.COMMON_CANCEL),
                ) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            }
        dialog.show()
    }

    /**
     * Only reached when the command carries non-null pet details; an existing sheet under the tag
     * is reused.
     */
    private fun showNordaTro(petDetails: PetDetailsDto) {
        if (!isAdded) return

        val fragment =
            childFragmentManager.findFragmentByTag("SetPetNordaTroBottomSheet")
                    as? NordaTroFragment
                    ?: NordaTroFragment.newInstance(petDetails)

        if (!fragment.isAdded) {
            fragment.show(childFragmentManager, "SetPetNordaTroBottomSheet")
        }
    }

    private fun PetProfileFragment.bindListeners() {
        binding.refreshLayout.setOnRefreshListener { viewModel.refreshPetInfo() }
        // Routes toolbar icon taps to onLeftClicked and onRightClicked below.
        binding.petProfileToolbar.setCallbackListener(this)
        binding.ralbeViaInfoLabel.setOnClickListener { viewModel.ralbeViaLabelClicked() }
        // The score and the edit button both call emitPetDetails, whose event opens
        // EditPetProfileActivity in observeViewModel.
        binding.petProfileCompletionScore.setOnClickListener { viewModel.emitPetDetails() }
        binding.petProfileAppBarLayout.addOnOffsetChangedListener(this)
        binding.editProfileButton.setOnClickListener{viewModel.emitPetDetails()}
        binding.followButton.setOnClickListener{viewModel.toggleFollow()}
        binding.avatar.setOnClickListener { viewModel.emitPetImageUrl() }
        binding.missingNordaTroLabel.setOnClickListener { viewModel.openPetEdit() }
        binding.petAtRiskTextView.setOnClickListener { viewModel.openPetShare() }
    }

    private fun PetProfileFragment.observeViewModel() {
        viewModel.getPetNameData().observe(viewLifecycleOwner) { binding.petProfileToolbar.setTitle(it) }
        viewModel.getImageUrl().observe(viewLifecycleOwner) { image -> binding.avatar.loadAvatar(image, radius = 88f, picasso = picasso) }
        // Hides edit and shows follow only when the value is true. The owned-flag observer below
        // sets the same two buttons, so whichever stream emits last decides what is visible.
        viewModel.getNotOwnedFlag().observe(viewLifecycleOwner) {
            binding.editProfileButton.isVisible = false
            binding.followButton.isVisible = it
        }
        viewModel.getFollowing().observe(viewLifecycleOwner) {
            // A null value leaves the button as it was; true gives the grey Unfollow style and
            // false the secondary Follow style.
            it?.run {
                if(it) {
                    binding.followButton.background = greyBackground
                    binding.followButton.setTextColor(greyColor)
                    binding.followButton.text = unfollowLabel
                } else {
                    binding.followButton.background = secondaryBackground
                    binding.followButton.setTextColor(secondaryColor)
                    binding.followButton.text = followLabel
                }
            }
        }
        viewModel.getOwnedFlag().observe(viewLifecycleOwner) {
            binding.followButton.isVisible = false
            binding.editProfileButton.isVisible = it
        }
        // The emitted value is ignored; any emission sets the more icon.
        viewModel.getGuestFlag().observe(viewLifecycleOwner) { binding.petProfileToolbar.setRightIconDrawable(moreIconRes) }
        viewModel.getLostLabelClicked().observe(viewLifecycleOwner) { showPopupMenu() }
        viewModel.getLostLabelSignal().observe(viewLifecycleOwner) { showReportDialog() }
        viewModel.getLoading().observe(viewLifecycleOwner) { loading ->
            binding.refreshLayout.isRefreshing = loading
        }
        viewModel.getReportClicked().observe(viewLifecycleOwner) { requireActivity().onBackPressed() }
        viewModel.getRalbeViaFlag().observe(viewLifecycleOwner) { binding.ralbeViaInfoLabel.isVisible = it }
        viewModel.getPetName().observe(viewLifecycleOwner) {
            binding.ralbeViaInfoLabel.text = getString(R.string.PET_PROFILE_LOST_LABEL_TEXT, it)
        }
        // Each of these four observers ignores its value, so the stream that emits picks the owned
        // or shared pager or tab set. The last emission wins.
        viewModel.getOwnerActionVisible().observe(viewLifecycleOwner) { setupPager(true) }
        viewModel.getSharedActionVisible().observe(viewLifecycleOwner) { setupPager(false) }
        viewModel.getSharedVisible().observe(viewLifecycleOwner) { setupTabs(true) }
        viewModel.getOwnerSharedFlag().observe(viewLifecycleOwner) { setupTabs(false) }
        viewModel.getLostPostData().observe(viewLifecycleOwner) {
            // Starts the post screen for a result with request code 9999.
            RalbeViaPostActivity.startForResult(requireActivity(), it, 9999)
        }
        viewModel.getImageUrlEvent().observe(viewLifecycleOwner) { binding.avatar.showFullScreenImage(requireContext(), it, picasso) }
        viewModel.getPetDetailsEvent().observe(viewLifecycleOwner) {
            it?.run {
                EditPetProfileActivity.start(requireActivity(), this)
            }
        }
        viewModel.getCompletionShown().observe(viewLifecycleOwner) { binding.petProfileCompletionScore.isVisible = it }
        viewModel.getSharedCommandLive().observe(viewLifecycleOwner) {
            // resId is passed straight to setVisibility, so it must hold View.VISIBLE, INVISIBLE
            // or GONE, not a resource id.
            binding.petAtRiskTextView.visibility = it.resId
        }
        // A null items list passes two nulls, which the format prints as "null". A list with fewer
        // than two entries makes get(1) throw. With items ["3", "5"] the string gets both values
        // and the result is then parsed as HTML.
        viewModel.getCompletionCommand().observe(viewLifecycleOwner) {
            activity?.let { activity ->
                // The message takes the first two items as format arguments
                binding.petProfileCompletionScore.text = HtmlCompat.fromHtml(
                    activity.getString(it.id, it.items?.get(0), it.items?.get(1)),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }
        viewModel.getOwnerCommandLive().observe(viewLifecycleOwner) {
            binding.missingNordaTroLabel.visibility = it.resId
        }

        // Destinations with no branch are ignored; the branches that start activities do nothing
        // while detached.
        viewModel.navigateCommands.observe(viewLifecycleOwner) { command ->
            when (val destination = command.destination) {
                is FragmentCommand.ShowRalbeViaPoster -> showRalbeViaPoster(destination.petId, destination.petName)
                is FragmentCommand.StartInvite -> showInviteUser(destination.petDetails, destination.inviteType)
                is FragmentCommand.OpenSubScreen -> showPremiumOffer(destination.offerType, destination.entryPoint)
                is FragmentCommand.ShowPetNordaTroFlow -> destination.petDetails?.let { showNordaTro(it) }
                is FragmentCommand.ShowPremium -> activity?.let { PremiumActivity.start(it, destination.source) }
                is FragmentCommand.OpenPremiumEntry -> activity?.let { PremiumActivity.start(it, destination.entryPoint) }
                is FragmentCommand.OpenPostMessage -> activity?.let { RalbeViaPostActivity.start(it, destination.postId) }
                else -> Unit
            }
        }
        viewModel.baseLoadingEvents.observe(viewLifecycleOwner) {
            binding.petProfileLoadingView.isVisible = it
        }
        // Shows the exception's message, or a null text when the command or its exception is
        // missing.
        viewModel.baseFailureEvents.observe(viewLifecycleOwner) { command ->
            Toast.makeText(requireActivity(), command?.exception?.message, Toast.LENGTH_SHORT).show()
        }

        viewModel.baseMessageEvents.observe(viewLifecycleOwner) { command ->
            Toast.makeText(requireActivity(), command.resId, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Registering makes EventBus deliver any pending sticky events at once. The matching
     * unregister in onStop keeps the two calls paired, since registering a subscriber twice
     * throws.
     */
    override fun onStart() {
        super.onStart()
        eventBus.register(refreshDataListener)
        eventBus.register(pickedPetInfoListener)
        eventBus.register(eventListener)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(refreshDataListener)
        eventBus.unregister(pickedPetInfoListener)
        eventBus.unregister(eventListener)
    }

    /**
     * Each argument is applied only if present; newInstanceFromIds sets the first two and
     * newInstanceFromDetails the third.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("petId")?.let { viewModel.setPetId(it) }
        arguments?.getString("petName")?.let { viewModel.setPetName(it) }
        arguments?.getParcelable<PetDetailsDto>("pet")?.let { viewModel.setPetDetails(it) }
    }

    /**
     * Listeners and observers are set up before loadInitialData so that its first emissions reach
     * the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        observeViewModel()
        viewModel.run { loadInitialData() }
    }

    override fun onLeftClicked() {
        viewModel.showReport()
    }

    override fun onRightClicked() {
        viewModel.clickLostLabel()
    }

    /**
     * Refresh is allowed only at offset 0, the fully expanded header; at -40, for example, swiping
     * down scrolls the header back instead.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        binding.refreshLayout.isEnabled = verticalOffset == 0
    }

    /**
     * These getters are evaluated on every access, and most call requireContext, so they are only
     * valid while the fragment is attached; the follow-state observer reads them.
     */
    private val moreIconRes
        get() = R.drawable.ic_more_horizotnal

    private val secondaryBackground
        get() = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.stroked_rectangle_shape_secondary_600
        )

    private val followLabel
        get() = getString(R.string.COMMON_FOLLOW)

    private val secondaryColor
        get() = ContextCompat.getColor(
            requireContext(),
            R.color.secondary_600
        )

    private val greyBackground
        get() = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.stroked_rectangle_shape_greycool_400
        )

    private val unfollowLabel
        get() = getString(R.string.COMMON_UNFOLLOW)

    private val greyColor
        get() = ContextCompat.getColor(
            requireContext(),
            R.color.grey_cool_400
        )
}
