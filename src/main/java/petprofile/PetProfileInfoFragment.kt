/*
 * Renders a pet's profile screen: general details, medical details, and the lists of pet parents
 * and guardians with their invites. Clicks only notify PetProfileInfoViewModel, and the screen is
 * drawn by observing its many LiveData streams, each of which toggles a section, sets text, or
 * opens a dialog, popup menu, sheet or activity. Pet details come from the host
 * PetProfileActivity's shared PetProfileViewModel and are handed to onPetDetailsLoaded. Two
 * EventBus subscribers, registered only between onStart and onStop, pass invite refreshes and
 * accepted invites to the ViewModel. Each confirm dialog carries an id and a PendingAction, and
 * the user's choice returns through onInfoActionSelected.
 */
package petprofile

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PetInfoBinding
import app.dialog.InfoActionCallback
import app.dialog.PendingAction
import app.core2.BaseActionFragment
import app.invite.InviteUserHostFragment
import app.invite.model.InviteState
import app.invites.ui.InviteActionListener
import app.invites.ui.InviteAdapter
import app.pet.enums.PetFeature
import app.pet.enums.PetScreen
import app.pet.enums.PremiumOfferDialogFragment
import app.location2.TimeFormatter
import app.ui.helpers.autoClearedBinding
import app.userlist.UserActionListener
import com.bralator.melmeno.R
import com.bralator.melmeno.invites.dto.InvitePetRelation
import com.bralator.melmeno.invites.dto.InviteStatus
import com.bralator.melmeno.invites.events.RefreshInvitesEvent
import com.bralator.melmeno.models.PetColorOption
import com.bralator.melmeno.pet.add_flow.AddPetActivity
import com.bralator.melmeno.pet.dto.PetColor
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.edit_profile.EditPetProfileActivity
import com.bralator.melmeno.pet.medical_profile.FillMilaRoActivity
import com.bralator.melmeno.pet_profile.PetProfileViewModel
import com.bralator.melmeno.pet_profile.pet_info.InviteClickedOptionData
import com.bralator.melmeno.pet_profile.pet_info.PetProfileInfoViewModel
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import com.bralator.melmeno.social.ui.activity.UserProfileActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import com.bralator.melmeno.util.InviteType
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import com.squareup.picasso.Picasso
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the listener for user rows, invite rows and confirm dialogs. Every callback forwards
 * to viewModel, so adapters and dialogs hold this fragment and never the ViewModel.
 */
class PetProfileInfoFragment : BaseActionFragment(R.layout.pet_profile_info_fragment),
    UserActionListener,
    InviteActionListener,
    InfoActionCallback {
    /**
     * Every binding access below runs in a click listener or in an observer tied to
     * viewLifecycleOwner, so it happens while the fragment's view exists.
     */
    private val binding by autoClearedBinding(PetInfoBinding::bind)
    /**
     * Injected fields are lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var eventBus: EventBus
    /**
     * The same factory builds both the fragment-scoped and the activity-scoped ViewModel.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Both adapters stay null until editorUserIdLive or currentUserIdLive delivers a role. List
     * emissions that arrive earlier are dropped by the ?. calls. guardianAdapter backs
     * petGuardiansList and parentAdapter backs petParentsList.
     */
    private var guardianAdapter: InviteAdapter? = null
    private var parentAdapter: InviteAdapter? = null
    /**
     * A separate inner object is registered with EventBus, so the fragment itself is never a
     * subscriber.
     */
    private val refreshInvitesSubscriber = RefreshInvitesSubscriber()
    inner class RefreshInvitesSubscriber {
        // Because the event is sticky, one posted while this fragment was stopped is delivered as
        // soon as onStart registers. MAIN_ORDERED queues delivery on the main thread, so the
        // handler never runs inside the poster's call.
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: RefreshInvitesEvent) {
            viewModel.refreshInvites()
            // Removing the sticky event after handling stops it from being replayed on every later
            // onStart.
            eventBus.removeStickyEvent(event)
        }
    }
    
    private val inviteEventSubscriber = InviteEventSubscriber()
    inner class InviteEventSubscriber {
       
        // Not sticky, so an InviteState posted while the fragment is stopped is never seen here.
        @Subscribe(sticky = false, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: InviteState) {
            viewModel.onInviteAccepted(event.invite)
        }
    }
    /**
     * LazyThreadSafetyMode.NONE skips locking. Every access shown comes from main-thread
     * callbacks. The instance is scoped to this fragment and survives configuration changes.
     */
    private val viewModel: PetProfileInfoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(PetProfileInfoViewModel::class.java)
    }
    /**
     * This ViewModel is scoped to the activity, so it is the instance the host and sibling
     * fragments share. It is null when the host is not a PetProfileActivity, and then no pet
     * details are observed and refreshDetailsTrigger is skipped.
     */
    private val petViewModel: PetProfileViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? PetProfileActivity)?.let {
            ViewModelProvider(it, viewModelFactory).get(PetProfileViewModel::class.java)
        }
    }

    /**
     * Each listener only reports the tap to the ViewModel, which answers through the LiveData
     * observed in observeViewModel.
     */
    private fun bindClickListeners() {
        
        binding.inviteGuardiansButton.setOnClickListener {
            viewModel.onInviteGuardianTapped()
        }
        
        binding.guardianInfoIcon.setOnClickListener {
            viewModel.onLearnMoreClicked()
        }
        
        binding.parentsInfoIcon.setOnClickListener {
            viewModel.onLearnMoreDismissed()
        }
        
        binding.addParentsImageView.setOnClickListener {
            viewModel.onInviteParentClicked()
        }
        
        // This view and inviteGuardiansButton trigger the same ViewModel call.
        binding.addGuardiansImageView.setOnClickListener {
            viewModel.onInviteGuardianTapped()
        }
        
        binding.addMoreDetailsButton.setOnClickListener {
            viewModel.onAddGenderClicked()
        }
        
        binding.generalInfoPlusIcon.setOnClickListener {
            viewModel.onEditPetRequested()
        }
        
        // The banner button and medicalInfoPlusIcon share one handler.
        binding.addMedicalInfoBanner.fillMedicalInfoButton.setOnClickListener {
            viewModel.onPetNavigationRequested()
        }
        
        binding.medicalInfoPlusIcon.setOnClickListener {
            viewModel.onPetNavigationRequested()
        }
       
        binding.guardiansPremiumInfoBanner.seePremiumOfferButton.setOnClickListener {
            viewModel.onSharePetRequested()
        }
    }
    /**
     * Matches the colour by nameResId rather than by object identity. It rebuilds the full option
     * list on every call. mutate() gives this view its own background state, so the tint does not
     * change other views that share the drawable. Nothing changes when there is no match, when the
     * view is null, or when the background is not a GradientDrawable.
     */
    private fun applyPetColor(view: ImageView?, color: PetColor) {
        val optionList = PetColorOption.createAll(requireContext())
        val option = optionList.firstOrNull { it.petColor.nameResId == color.nameResId }
        val background = view?.background?.mutate()
        val drawable = background as? GradientDrawable
        option?.let { colorOption ->
            drawable?.setColor(colorOption.color)
        }
    }
    /**
     * Each role emission builds a new adapter and attaches it to petGuardiansList, replacing any
     * earlier adapter, and stores it in guardianAdapter. The role string is passed to the adapter
     * as given.
     */
    private fun setupParentsList(currentUserRole: String) {
        val adapter = InviteAdapter(picasso, this, currentUserRole)
        guardianAdapter = adapter
        binding.petGuardiansList.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }
    /**
     * Mirrors the method above, but the new adapter goes into parentAdapter and petParentsList.
     */
    private fun setupGuardiansList(currentUserRole: String) {
        val adapter = InviteAdapter(picasso, this, currentUserRole)
        parentAdapter = adapter
        binding.petParentsList.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }
    /**
     * Must run after the view exists, because viewLifecycleOwner throws before onCreateView. The
     * observers are removed when the view is destroyed, and onViewCreated adds them again.
     * LiveData delivers the latest value to each new observer.
     */
    private fun observeViewModel() {
        viewModel.ownerVisibilityLive().observe(viewLifecycleOwner) { isVisible ->
            binding.guardianInfoIcon.isVisible = isVisible
        }
        // transferVisibilityLive is observed twice: here for addGuardiansImageView and again
        // further down for inviteGuardiansButton. command.resId is applied as a View visibility
        // constant.
        viewModel.transferVisibilityLive().observe(viewLifecycleOwner) { command ->
            binding.addGuardiansImageView.visibility = command.resId
        }
        // One flag shows or hides both the info icon and the add button for parents.
        viewModel.ownerStatusLive().observe(viewLifecycleOwner) { isVisible ->
            binding.parentsInfoIcon.isVisible = isVisible
            binding.addParentsImageView.isVisible = isVisible
        }
        // command.progress is used as a drawable resource id.
        viewModel.pictureCommandsLive().observe(viewLifecycleOwner) { command ->
            binding.addParentsImageView.background = ContextCompat.getDrawable(requireContext(), command.progress)
        }
        viewModel.colorCommandsLive().observe(viewLifecycleOwner) { command ->
            binding.addParentsButtonTextView.setTextColor(
                ContextCompat.getColor(requireContext(), command.color)
            )
        }
        viewModel.hasNoInvitesLive().observe(viewLifecycleOwner) { isVisible ->
            binding.emptyGuardiansView.isVisible = isVisible
        }
        viewModel.petNameLive().observe(viewLifecycleOwner) { petName ->
            binding.emptyGuardiansText.text = getString(R.string.PET_PROFILE_EMPTY_GUARDIAN_LIST, petName)
        }
        viewModel.enabledStateLive().observe(viewLifecycleOwner) { isVisible ->
            binding.petGuardiansList.isVisible = isVisible
        }
        viewModel.canEditEventsLive().observe(viewLifecycleOwner) { isVisible ->
            binding.guardiansSectionContainer.isVisible = isVisible
        }
        viewModel.editVisibilityLive().observe(viewLifecycleOwner) { command ->
            binding.guardiansPremiumInfoBanner.root.visibility = command.resId
        }
        // requireActivity() throws if the fragment is detached. The handler below uses
        // activity?.let and skips the launch instead. Both pass a fixed numeric argument.
        viewModel.learnMoreLive().observe(viewLifecycleOwner) {
            ZendeskActivity.launcher.start(requireActivity(), 6912321491739L)
        }
        viewModel.closeLearnMoreLive().observe(viewLifecycleOwner) {
            activity?.let { ZendeskActivity.launcher.start(it, 7573313346843L) }
        }
        // The emitted value is passed to the adapter as the current user's role.
        viewModel.editorUserIdLive().observe(viewLifecycleOwner) { role ->
            setupParentsList(role)
        }
        viewModel.currentUserIdLive().observe(viewLifecycleOwner) { role ->
            setupGuardiansList(role)
        }
        // A null list becomes an empty one, so the adapter is cleared rather than left stale.
        viewModel.guardiansListLive().observe(viewLifecycleOwner) { guardians ->
            guardianAdapter?.setGuardians(guardians ?: emptyList())
        }
        viewModel.parentsListLive().observe(viewLifecycleOwner) { parents ->
            parentAdapter?.setGuardians(parents ?: emptyList())
        }
        // A null userName is replaced with an empty string before the activity starts.
        viewModel.userProfileOpenLive().observe(viewLifecycleOwner) { data ->
            UserProfileActivity.start(requireActivity(), 0, data.userId, data.userName ?: "")
        }
        // The popup is built from this data, including the weakly held anchor view.
        viewModel.currentUserOptionLive().observe(viewLifecycleOwner) { data ->
            showInviteOptionsMenu(data)
        }
        viewModel.microchipVisibilityLive().observe(viewLifecycleOwner) { command ->
            binding.microchipNumberContainer.visibility = command.resId
        }
        viewModel.transferVisibilityLive().observe(viewLifecycleOwner) { command ->
            binding.inviteGuardiansButton.visibility = command.resId
        }
        // One flag drives both the section header container and the content container for the
        // description.
        viewModel.hasDescriptionLive().observe(viewLifecycleOwner) { isVisible ->
            binding.aboutSectionContainer.isVisible = isVisible
            binding.aboutContainer.isVisible = isVisible
        }
        viewModel.isAdditionalInfoLive().observe(viewLifecycleOwner) { isVisible ->
            binding.specialReqSectionContainer.isVisible = isVisible
            binding.specialReqContainer.isVisible = isVisible
        }
        viewModel.hasPetInfoLive().observe(viewLifecycleOwner) { isVisible ->
            binding.generalInfoHeader.isVisible = isVisible
            binding.infoContainer.isVisible = isVisible
        }
        viewModel.popupTextLive().observe(viewLifecycleOwner) { text ->
            binding.specialReqTextView.text = text
        }
        viewModel.microchipCommandsLive().observe(viewLifecycleOwner) { command ->
            binding.microchipTextView.text = command.text
        }
        viewModel.licenseCommandsLive().observe(viewLifecycleOwner) { command ->
            binding.licenseTextView.text = command.text
        }
        viewModel.descriptionLive().observe(viewLifecycleOwner) { text ->
            binding.aboutTextView.text = text
        }
        viewModel.hasBreedsLive().observe(viewLifecycleOwner) { isVisible ->
            binding.breedSection.isVisible = isVisible
        }
        // A single id gives one string. Any other size joins the names with ", ", so [a, b] gives
        // "A, B" and an empty list gives empty text.
        viewModel.breedResIdsLive().observe(viewLifecycleOwner) { breedResIds ->
            when (breedResIds.size) {
                1 -> binding.breedValue.text = getString(breedResIds[0])
                else -> {
                    val breedNames = breedResIds.map { resId -> getString(resId) }
                    binding.breedValue.text = breedNames.joinToString(", ")
                }
            }
        }
        viewModel.hasGenderLive().observe(viewLifecycleOwner) { isVisible ->
            binding.sexSection.isVisible = isVisible
        }
        viewModel.genderTextLive().observe(viewLifecycleOwner) { text ->
            binding.sexValue.text = text
        }
        viewModel.hasWeightLive().observe(viewLifecycleOwner) { isVisible ->
            binding.weightSection.isVisible = isVisible
        }
        viewModel.weightTextLive().observe(viewLifecycleOwner) { text ->
            binding.weightValue.text = text
        }
        viewModel.hasBirthdayLive().observe(viewLifecycleOwner) { isVisible ->
            binding.birthdaySection.isVisible = isVisible
        }
        // Converts the millisecond value to display text with the context's formatting.
        viewModel.birthdayLive().observe(viewLifecycleOwner) { millis ->
            binding.birthdayValue.text = TimeFormatter.formatDateTime(requireContext(), millis)
        }
        viewModel.hasColorsLive().observe(viewLifecycleOwner) { isVisible ->
            binding.colourSection.isVisible = isVisible 
        }
        // color1 has no visibility flag of its own and shows whenever colourSection does. color2
        // follows hasColorsFlagLive and color3 follows hasTwoColorsLive.
        viewModel.hasColorsFlagLive().observe(viewLifecycleOwner) { isVisible ->
            binding.color2.isVisible = isVisible 
        }
        viewModel.hasTwoColorsLive().observe(viewLifecycleOwner) { isVisible ->
            binding.color3.isVisible = isVisible 
        }
        // Each colour observer tints its own swatch through applyPetColor.
        viewModel.color1Live().observe(viewLifecycleOwner) { color ->
            applyPetColor(binding.color1, color)
        }
        viewModel.color2Live().observe(viewLifecycleOwner) { color ->
            applyPetColor(binding.color2, color)
        }
        viewModel.color3Live().observe(viewLifecycleOwner) { color ->
            applyPetColor(binding.color3, color)
        }
        viewModel.hasActivityLevelLive().observe(viewLifecycleOwner) { isVisible ->
            binding.activitySection.isVisible = isVisible 
        }
        // If the fragment has no activity, getString is skipped and the text is set to null, which
        // clears the view.
        viewModel.activityLevelCommandLive().observe(viewLifecycleOwner) { command ->
            binding.activityValue.text = activity?.getString(command.textRes)
        }
        viewModel.hasPreferredStayLive().observe(viewLifecycleOwner) { isVisible ->
            binding.staySection.isVisible = isVisible 
        }
        viewModel.preferredStayCommandLive().observe(viewLifecycleOwner) { command ->
            binding.stayValue.text = activity?.getString(command.textRes)
        }
        viewModel.hasBehaviorsLive().observe(viewLifecycleOwner) { isVisible ->
            binding.behaviorSection.isVisible = isVisible 
        }
        viewModel.behaviorsTextLive().observe(viewLifecycleOwner) { text ->
            binding.behaviorValue.text = text
        }
        viewModel.hasAstroSignLive().observe(viewLifecycleOwner) { isVisible ->
            binding.astrologicalSignSection.isVisible = isVisible 
        }
        viewModel.astroSignResLive().observe(viewLifecycleOwner) { signResId ->
            binding.astrologicalSignValue.text = activity?.getString(signResId)
        }
        // The toast text is null when the command or its exception is null, or when the exception
        // has no message.
        viewModel.baseFailureEvents.observe(viewLifecycleOwner) { command ->
            Toast.makeText(requireActivity(), command?.exception?.message, Toast.LENGTH_SHORT).show()
        }
        viewModel.baseMessageEvents.observe(viewLifecycleOwner) { command ->
            Toast.makeText(requireActivity(), command.resId, Toast.LENGTH_SHORT).show()
        }
        viewModel.isMilaRoVisibleLive().observe(viewLifecycleOwner) { isVisible ->
            binding.addMoreDetailsContainer.isVisible = isVisible
        }
        viewModel.addMoreDetailsLive().observe(viewLifecycleOwner) { data ->
            activity?.let { activity ->
                AddPetActivity.startAtStep(activity, data.initFlowStep, data.petData)
            }
        }
        // Shows a confirm dialog for removing a pending invite. The title and body depend on
        // whether the invite is for a guardian (SHARED) or a pet parent (OWNED).
        viewModel.pendingInviteOptionLive().observe(viewLifecycleOwner) { data ->
            activity?.let { context ->
                val (title, subtitle) = when (data.relation) {
                    InvitePetRelation.SHARED -> Pair(
                        context.getString(R.string.PET_PROFILE_REMOVE_GUARDIAN_INVITATION_TITLE),
                        context.getString(R.string.PET_PROFILE_REMOVE_GUARDIAN_INVITATION_DESCRIPTION, data.inviteUserName, data.petName)
                    )
                    InvitePetRelation.OWNED -> Pair(
                        context.getString(R.string.PET_PROFILE_REMOVE_PET_PARENT_INVITATION_TITLE),
                        context.getString(R.string.PET_PROFILE_REMOVE_PET_PARENT_INVITATION_DESCRIPTION, data.inviteUserName, data.petName)
                    )
                }
                // Passing this as the callback sends the user's choice back through
                // onInfoActionSelected with the same InfoActionExtraData. That data carries the
                // invite id and REMOVE_INVITATION.
                showConfirmActionDialog(
                    InfoActionExtraData(data.inviteId, PendingAction.REMOVE_INVITATION),
                    title,
                    subtitle,
                    context.getString(R.string.COMMON_REMOVE),
                    context.getString(R.string.COMMON_CANCEL),
                    this
                )
            }
        }
        // Removing an accepted guardian is keyed by the invite id with REMOVE_GUARDIAN.
        viewModel.removeOptionLive().observe(viewLifecycleOwner) { data ->
            activity?.let { context ->
                showConfirmActionDialog(
                    InfoActionExtraData(data.inviteId, PendingAction.REMOVE_GUARDIAN),
                    context.getString(R.string.PET_PROFILE_REMOVE_GUARDIAN_TITLE, data.inviteUserName),
                    context.getString(R.string.PET_PROFILE_REMOVE_GUARDIAN_DESCRIPTION),
                    context.getString(R.string.PET_PROFILE_REMOVE_GUARDIAN_BUTTON),
                    context.getString(R.string.COMMON_CANCEL),
                    this
                )
            }
        }
        // This is the only dialog keyed by pet id rather than invite id. A null petId becomes an
        // empty string.
        viewModel.petInviteOptionLive().observe(viewLifecycleOwner) { data ->
            activity?.let { context ->
                showConfirmActionDialog(
                    InfoActionExtraData(data.petId.orEmpty(), PendingAction.END_GURADIANING),
                    context.getString(R.string.COMMON_ARE_YOU_SURE),
                    context.getString(R.string.PET_PROFILE_POP_UP_GIVING_UP_AS_A_GUARDIAN_DESCRIPTION, data.petName),
                    context.getString(R.string.PET_PROFILE_POP_UP_STOP_BEING_GUARDIAN_BUTTON),
                    context.getString(R.string.COMMON_CANCEL),
                    this
                )
            }
        }
        // Promotion uses the invite id with PROMOTE_TO_PET_PARENT. The body string takes the pet
        // name first and the user name second.
        viewModel.changeRelationOptionLive().observe(viewLifecycleOwner) { data ->
            activity?.let { context ->
                showConfirmActionDialog(
                    InfoActionExtraData(data.inviteId, PendingAction.PROMOTE_TO_PET_PARENT),
                    context.getString(R.string.PET_PROFILE_POP_UP_PROMOTE_TITLE, data.inviteUserName),
                    context.getString(R.string.PET_PROFILE_POP_UP_PROMOTE_BODY, data.petName, data.inviteUserName),
                    context.getString(R.string.PET_PROFILE_POP_UP_PROMOTE_PET_PARENT_BUTTON),
                    context.getString(R.string.COMMON_CANCEL),
                    this
                )
            }
        }
        // Removing another pet parent uses REMOVE_PET_PARENT.
        viewModel.declineInviteOptionLive().observe(viewLifecycleOwner) { data ->
            activity?.let { context ->
                showConfirmActionDialog(
                    InfoActionExtraData(data.inviteId, PendingAction.REMOVE_PET_PARENT),
                    context.getString(R.string.PET_PROFILE_REMOVE_PET_PARENT_TITLE, data.inviteUserName),
                    context.getString(R.string.PET_PROFILE_REMOVE_PET_PARENT_DESCRIPTION),
                    context.getString(R.string.PET_PROFILE_REMOVE_PET_PARENT_BUTTON),
                    context.getString(R.string.COMMON_CANCEL),
                    this
                )
            }
        }
        // Giving up one's own parenthood uses END_PARENTHOOD, although the ViewModel stream is
        // named for accepting.
        viewModel.acceptInviteOptionLive().observe(viewLifecycleOwner) { data ->
            activity?.let { context ->
                showConfirmActionDialog(
                    InfoActionExtraData(data.inviteId, PendingAction.END_PARENTHOOD),
                    context.getString(R.string.COMMON_ARE_YOU_SURE),
                    context.getString(R.string.PET_PROFILE_POP_UP_GIVING_UP_AS_A_PET_PARENT_DESCRIPTION, data.petName),
                    context.getString(R.string.PET_PROFILE_POP_UP_STOP_BEING_PET_PARENT_BUTTON),
                    context.getString(R.string.COMMON_CANCEL),
                    this
                )
            }
        }
        // Downgrading a pet parent uses DOWNGRADE_TO_GUARDIAN.
        viewModel.downgradeOptionLive().observe(viewLifecycleOwner) { data ->
            activity?.let { context ->
                showConfirmActionDialog(
                    InfoActionExtraData(data.inviteId, PendingAction.DOWNGRADE_TO_GUARDIAN),
                    context.getString(R.string.PET_PROFILE_POP_UP_DOWNGRADE_TITLE),
                    context.getString(R.string.PET_PROFILE_POP_UP_DOWNGRADE_BODY, data.inviteUserName, data.petName),
                    context.getString(R.string.PET_PROFILE_POP_UP_DOWNGRADE_BUTTON),
                    context.getString(R.string.COMMON_CANCEL),
                    this
                )
            }
        }
        // A true loading value shows the blocking indicator from BaseActionFragment.
        viewModel.baseLoadingEvents.observe(viewLifecycleOwner) { if (it)
            showBlock()
        }
        viewModel.baseLoadingEvents.observe(viewLifecycleOwner) { if (!it)
            openGallery()
        }
        // canEditEventsLive is also observed above for guardiansSectionContainer. Both views
        // follow the same flag.
        viewModel.canEditEventsLive().observe(viewLifecycleOwner) { isVisible ->
            binding.generalInfoPlusIcon.isVisible = isVisible
        }
        // Hard cast: any destination other than OpenPetSettings throws here. The medical handler
        // below uses a safe cast and silently ignores other types.
        viewModel.navigateCommandsLive().observe(viewLifecycleOwner) { command ->
            EditPetProfileActivity.start(requireActivity(), (command.destination as FragmentCommand.OpenPetSettings).petDetails)
        }
        // Destinations other than OpenPetDetails are ignored, and nothing starts when the
        // fragment has no activity.
        viewModel.navigateToPetLive().observe(viewLifecycleOwner) { command ->
            activity?.let { activity ->
                (command.destination as? FragmentCommand.OpenPetDetails)?.let {
                    // Starts the medical-details activity with the pet details carried by the
                    // command.
                    FillMilaRoActivity.start(activity, it.petDetails)
                }
            }
        }
        // Hides the parents list and shows its shimmer placeholder. hideKeyboardLive reverses
        // this, stopping the shimmer before it is hidden and then showing the list again.
        viewModel.scrollCommandsLive().observe(viewLifecycleOwner) {
            binding.petParentsList.visibility = View.GONE
            binding.petParentListShimmerView.startShimmer()
            binding.petParentListShimmerView.visibility = View.VISIBLE
        }
        viewModel.hideKeyboardLive().observe(viewLifecycleOwner) {
            binding.petParentListShimmerView.stopShimmer()
            binding.petParentListShimmerView.visibility = View.GONE
            binding.petParentsList.visibility = View.VISIBLE
        }
        // The same placeholder swap for the guardians list. hideKeyboardCommandsLive reverses it.
        viewModel.scrollToTopCommandsLive().observe(viewLifecycleOwner) {
            binding.petGuardiansList.visibility = View.GONE
            binding.guardianListShimmerView.visibility = View.VISIBLE
            binding.guardianListShimmerView.startShimmer()
        }
        viewModel.hideKeyboardCommandsLive().observe(viewLifecycleOwner) {
            binding.guardianListShimmerView.stopShimmer()
            binding.guardianListShimmerView.visibility = View.GONE
            binding.petGuardiansList.visibility = View.VISIBLE
        }
        // Only OpenSubScreen and StartInvite are handled, and other destinations are ignored.
        viewModel.navigateCommands.observe(viewLifecycleOwner) { command ->
            val destination = command.destination
            // The two checks are independent ifs, but a destination can match at most one type.
            if (destination is FragmentCommand.OpenSubScreen) {
                showPremiumOffer(destination.offerType, destination.entryPoint)
            }
           
            // Opens the invite sheet with the pet details and invite type from the command.
            if (destination is FragmentCommand.StartInvite) {
                showInviteUserSheet(destination.petDetails, destination.inviteType)
            }
        }
        viewModel.medicalVisibilityLive().observe(viewLifecycleOwner) { command ->
            binding.addMedicalInfoBanner.root.visibility = command.resId
        }
        // One command sets the visibility of both the medical info container and its header.
        viewModel.renlaTorVisibilityLive().observe(viewLifecycleOwner) { command ->
            binding.medicalInfoContainer.visibility = command.resId
            binding.medicalInfoHeader.visibility = command.resId
        }
        // Each medical field pairs a visibility stream, which shows or hides the title and text
        // together, with a separate text stream.
        viewModel.medicalConditionsVisibilityLive().observe(viewLifecycleOwner) { command ->
            binding.diseasesSectionTitle.visibility = command.resId
            binding.diseasesTextView.visibility = command.resId
        }
        viewModel.medicalConditionsTextLive().observe(viewLifecycleOwner) { command ->
            binding.diseasesTextView.text = command.text
        }
        viewModel.medicationsVisibilityLive().observe(viewLifecycleOwner) { command ->
            binding.medicationsSectionTitle.visibility = command.resId
            binding.medicationsTextView.visibility = command.resId
        }
        viewModel.medicationsTextLive().observe(viewLifecycleOwner) { command ->
            binding.medicationsTextView.text = command.text
        }
        viewModel.requirementsVisibilityLive().observe(viewLifecycleOwner) { command ->
            binding.specialCareSectionTitle.visibility = command.resId
            binding.specialCareTextView.visibility = command.resId
        }
        viewModel.requirementsTextLive().observe(viewLifecycleOwner) { command ->
            binding.specialCareTextView.text = command.text
        }
        // Shows or hides the plus icon that edits medical info.
        viewModel.milaRoVisibilityLive().observe(viewLifecycleOwner) { command ->
            binding.medicalInfoPlusIcon.visibility = command.resId
        }
        // Closes the whole host activity, not just this fragment.
        viewModel.baseCloseEvents.observe(viewLifecycleOwner) {
            activity?.finish()
        }
        // Nothing is observed when there is no PetProfileActivity. Null emissions are skipped, so
        // onPetDetailsLoaded only receives loaded details.
        petViewModel?.getPetDetails()?.observe(viewLifecycleOwner) { petDetails ->
            petDetails?.let {
                viewModel.onPetDetailsLoaded(it)
            }
        }
    }
    /**
     * The isAdded check comes first because childFragmentManager throws once the fragment is
     * detached. A sheet already present under the tag is reused and not re-shown, so repeated
     * emissions do not stack sheets. In that case the new feature and screen arguments are
     * ignored.
     */
    private fun showPremiumOffer(feature: PetFeature, screen: PetScreen) {
        if (!isAdded) return
        val fragment =
            childFragmentManager.findFragmentByTag("PremiumContextOfferBottomSheetFragment") as? PremiumOfferDialogFragment
                ?: PremiumOfferDialogFragment.newInstance(feature, screen)
        if (!fragment.isAdded) {
            fragment.show(childFragmentManager, "PremiumContextOfferBottomSheetFragment")
        }
    }
    /**
     * The sheet goes into the activity's fragment manager, so the tag lookup covers the whole
     * activity and the sheet is not a child of this fragment. The same reuse-by-tag rule as
     * showPremiumOffer applies.
     */
    private fun showInviteUserSheet(dto: PetDetailsDto, type: InviteType) {
        if (!isAdded) return
        activity?.let { activity ->
            val fragment = activity.supportFragmentManager
                .findFragmentByTag("InviteUserHost") as? InviteUserHostFragment
                    ?: InviteUserHostFragment.newInstance(dto, type)
            if (!fragment.isAdded) fragment.show(activity.supportFragmentManager, "InviteUserHost")
        }
    }
    /**
     * Builds the per-entry menu from invite status, relation and whether the entry is the current
     * user. For example, an accepted SHARED entry for another user shows Remove and Promote, the
     * current user's own accepted SHARED entry shows only Delete me, and an INVITED entry shows
     * only Remove invitation. A cleared anchorViewRef shows no menu.
     */
    private fun showInviteOptionsMenu(data: InviteClickedOptionData) {
        val isInvited = data.inviteStatus == InviteStatus.INVITED
        val isAccepted = data.inviteStatus == InviteStatus.ACCEPTED
        val shared = isAccepted && data.relation == InvitePetRelation.SHARED
        // sharedMe is a subset of shared, so shared && !sharedMe means another user's accepted
        // guardian entry.
        val sharedMe = isAccepted && data.relation == InvitePetRelation.SHARED && data.currentUser
        // Despite its name, ownedNotMe includes the current user's entry. The && !ownedMe terms
        // below remove it.
        val ownedNotMe = isAccepted && data.relation == InvitePetRelation.OWNED
        val ownedMe = isAccepted && data.relation == InvitePetRelation.OWNED && data.currentUser
        // If the anchor view has been collected, the method returns before any menu is built.
        val popupMenu = PopupMenu(activity, data.anchorViewRef.get() ?: return).apply {
            inflate(R.menu.guardian_options_menu)
            menu.findItem(R.id.guardianOptionsRemove).isVisible = shared && !sharedMe
            menu.findItem(R.id.removeInvitation).isVisible = isInvited
            menu.findItem(R.id.guardianOptionsDeleteMe).isVisible = sharedMe
            menu.findItem(R.id.removePetParent).isVisible = ownedNotMe && !ownedMe
            menu.findItem(R.id.endParenthood).isVisible = ownedMe
            menu.findItem(R.id.promoteToPetParent).isVisible = shared && !sharedMe
            menu.findItem(R.id.downgradeToGuardian).isVisible = ownedNotMe && !ownedMe
            setOnMenuItemClickListener { onInviteMenuItemClicked(data, it) }
        }
        // A status that is neither INVITED nor ACCEPTED leaves every item hidden, so the menu is
        // dismissed and never shown.
        if (popupMenu.menu.hasVisibleItems()) popupMenu.show() else popupMenu.dismiss()
    }
    /**
     * Routes each menu item to its ViewModel handler. Returns true for every item, including
     * unknown ids, so the click always counts as handled.
     */
    private fun onInviteMenuItemClicked(data: InviteClickedOptionData, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.downgradeToGuardian -> viewModel.onDowngradeSelected(data)
            R.id.endParenthood -> viewModel.onAcceptOptionSelected(data)
            R.id.guardianOptionsDeleteMe -> viewModel.onPetInviteOptionSelected(data)
            R.id.guardianOptionsRemove -> viewModel.onRemoveOptionClicked(data)
            R.id.promoteToPetParent -> viewModel.prepareInviteOption(data)
            R.id.removeInvitation -> viewModel.onPendingInviteSelected(data)
            R.id.removePetParent -> viewModel.onDeclineOptionSelected(data)
        }
        return true
    }
   
    /**
     * The fragment changes nothing before showing a confirm dialog, so a dismissal has nothing to
     * undo.
     */
    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
    }
    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        // The extra data tells the ViewModel which id and PendingAction the user confirmed.
        viewModel.onInfoActionSelected(extraData)
    }
    override fun onStart() {
        super.onStart()
        // Registration is paired with unregistration in onStop. EventBus throws if the same
        // subscriber is registered twice. Registering here also delivers any waiting sticky
        // RefreshInvitesEvent.
        eventBus.register(refreshInvitesSubscriber)
        eventBus.register(inviteEventSubscriber)
    }
    override fun onStop() {
        super.onStop()
        // After this, events posted before the next onStart reach only the sticky subscriber, and
        // only on re-registration.
        eventBus.unregister(refreshInvitesSubscriber)
        eventBus.unregister(inviteEventSubscriber)
    }
    override fun onUnfollow(userId: String) {
        viewModel.onUnfollowUser(userId)
    }
    /**
     * Listeners and observers are attached before refreshDetailsTrigger and refreshUi run, so the
     * values those calls produce already have observers waiting.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeViewModel()
        petViewModel?.refreshDetailsTrigger()
        viewModel.refreshUi()
    }
    override fun onFollow(userId: String) {
        viewModel.onFollowUser(userId)
    }
    /**
     * The menu is not opened here. The data goes to the ViewModel, and the popup is built in
     * showInviteOptionsMenu from currentUserOptionLive.
     */
    override fun onOptionsSelected(inviteClickedOptionData: InviteClickedOptionData) {
        viewModel.onCurrentUserOptionSelected(inviteClickedOptionData)
    }
    override fun openProfile(userId: String, userName: String) {
        viewModel.openUserProfile(userId, userName)
    }
    /**
     * Unlike openProfile, this passes only a user id, which may be null.
     */
    override fun onViewProfile(userId: String?) {
        viewModel.openUserProfileById(userId)
    }

    companion object {
        /**
         * Takes no arguments. The pet data comes from the host's shared PetProfileViewModel.
         */
        fun create(): PetProfileInfoFragment = PetProfileInfoFragment()
    }
}
