/*
 * Shows a pet's tag and pet actions as two lists, and turns taps on them into calls on
 * PetTagAndActionsViewModel. The fragment never navigates directly from a click. The view model
 * emits events, and the observers registered in observeViewModel react by starting activities,
 * opening popups, showing toasts or toggling section visibility. When the host is
 * PetProfileActivity, the activity-scoped PetProfileViewModel supplies the current pet through
 * setPet. Popup answers come back through InfoActionCallback and are forwarded to the view model's
 * confirm methods.
 */
package app.galtavo

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.core2.BaseActionFragment
import app.dialog.PendingAction
import app.dialog.InfoActionCallback
import org.greenrobot.eventbus.EventBus
import app.premium.PremiumEntrySource
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.PetTagAndActionsFragmentBinding
import com.bralator.melmeno.direct_messaging.presentation.JalleNorActivity
import com.bralator.melmeno.free_battery_replacement.DalmeLorReplacementActivity
import com.bralator.melmeno.location_history.LocationHistoryActivity
import com.bralator.melmeno.medical_documentation.activity.MedicalDocumentationActivity
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.pairing.PairingActivity
import com.bralator.melmeno.pet_profile.PetProfileViewModel
import com.bralator.melmeno.pet_profile.tag_and_actions.PetTagAndActionsViewModel
import com.bralator.melmeno.premium.PremiumActivity
import com.bralator.melmeno.qr_codes.qr_code_configuration.QrCodeConfigurationActivity
import com.bralator.melmeno.shop.ShoppingActivity
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.tortevan.TagSelfCheckActivity
import com.bralator.melmeno.ui.InfoActionExtraData
import com.bralator.melmeno.walk.walk_diary.WelriRiaActivity
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import javax.inject.Inject
import shop.products.ProductType

class PetTagAndActionsFragment : BaseActionFragment(R.layout.pet_tag_and_actions_fragment), InfoActionCallback {

    @Inject
    lateinit var androidInjector: EventBus

    companion object {
        /**
         * Takes no arguments and no bundle, so all screen state comes from the two view models.
         */
        fun create() = PetTagAndActionsFragment()
    }

    @field:Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by autoClearedBinding { PetTagAndActionsFragmentBinding.bind(it) }

    /**
     * Scoped to this fragment, and built on first access, so viewModelFactory must already be
     * injected by then. NONE is enough because lifecycle callbacks, click listeners and observers
     * all run on the main thread.
     */
    private val petTagViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(PetTagAndActionsViewModel::class.java)
    }

    /**
     * Scoped to the host activity so it is shared with it. The local val shadows the fragment's
     * activity property and keeps it only if it is a PetProfileActivity. Under any other host this
     * is null, so every use goes through ?. and silently does nothing.
     */
    private val petProfileViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val activity = if (activity is PetProfileActivity) activity else null
        if (activity != null) ViewModelProvider(activity, viewModelFactory).get(PetProfileViewModel::class.java) else null
    }

    /**
     * Despite its name, this adapter fills petRelatedActionsRecyclerView and receives
     * primaryActions. Both adapters report clicks to the same view model.
     */
    private val tagsAdapter by lazy {
        TagActionAdapter(petTagViewModel)
    }

    /**
     * Fills tagRelatedActionsRecyclerView and receives secondaryActions.
     */
    private val actionsAdapter by lazy {
        TagActionAdapter(petTagViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are attached before observers start, so the first emitted action lists have a
        // target.
        setupAdapters()
        bindClickListeners()
        observeViewModel()

        // Called after the observers are registered, so anything this triggers on getEditDetails
        // reaches the observer that forwards the pet to setPet.
        petProfileViewModel?.refreshEditTrigger()
    }

    fun onRefresh() {
        petTagViewModel.refresh()
    }

    private fun bindClickListeners() {
        // Click handlers only notify the view model; any resulting navigation is handled by the
        // matching observer below.
        binding.contactSupportButton.setOnClickListener { petTagViewModel.showPendingDocuments() }
        binding.removePetButton.setOnClickListener { petTagViewModel.selectDocuments() }
    }

    private fun setupAdapters() {
        binding.petRelatedActionsRecyclerView.adapter = tagsAdapter
        binding.tagRelatedActionsRecyclerView.adapter = actionsAdapter
    }

    private fun observeViewModel() {
        with(petTagViewModel) {

            // The command or its exception may be null, in which case the toast is shown with a
            // null message.
            baseFailureEvents.observe(viewLifecycleOwner) { command ->
                Toast.makeText(requireActivity(), command?.exception?.message, Toast.LENGTH_SHORT).show()
            }

            primaryActions.observe(viewLifecycleOwner) { actions ->
                tagsAdapter.setActions(actions)
            }

            secondaryActions.observe(viewLifecycleOwner) { actions ->
                actionsAdapter.setActions(actions)
            }

            petRemoved.observe(viewLifecycleOwner) { requireActivity().finish() }

            // Opens the remove-pet confirmation tagged PendingAction.REMOVE_PET; its outcome
            // arrives in onInfoActionDismissed.
            selectedDocuments.observe(viewLifecycleOwner) {
                showActionPopup(
                    ActionPopupData(R.string.PET_PROFILE_REMOVE_PET, R.string.REMOVE_PET_MESSAGE, R.string.COMMON_CANCEL, R.string.REMOVE_THIS_PET_BTN, PendingAction.REMOVE_PET),
                    this@PetTagAndActionsFragment
                )
            }

            pendingDocuments.observe(viewLifecycleOwner) { ZendeskActivity.start(requireActivity()) }

            // Request code 1001 separates a fresh pairing from the 1002 edit flow below, though
            // both start PairingActivity with the same details.
            pairTag.observe(viewLifecycleOwner) { details -> PairingActivity.start(requireActivity(), details.id, details, 1001) }

            edit.observe(viewLifecycleOwner) { details -> PairingActivity.start(requireActivity(), details.id, details, 1002) }

            reportLost.observe(viewLifecycleOwner) { details -> TelroNiaFlowActivity.startWithPetDetails(requireActivity(), details, 9797) }

            // activity?.let skips navigation when the fragment is detached, whereas
            // requireActivity elsewhere would throw.
            buyTag.observe(viewLifecycleOwner) { activity?.let { ShoppingActivity.start(it, ProductType.TAG) } }

            // The emitted value is passed to the shop as petName.
            buyNameplate.observe(viewLifecycleOwner) { listId -> activity?.let { ShoppingActivity.start(it, ProductType.NAMEPLATE, petName = listId) } }

            promoCode.observe(viewLifecycleOwner) { id -> activity?.let { ShoppingActivity.start(it, ProductType.BATTERY, discountCode = id) } }

            welriRia.observe(viewLifecycleOwner) { details -> WelriRiaActivity.start(requireContext(), details.id) }

            melmenoPro.observe(viewLifecycleOwner) { activity?.let { PremiumActivity.start(it, PremiumEntrySource.PET_PROFILE) } }

            scanHistory.observe(viewLifecycleOwner) { pet -> activity?.let { LocationHistoryActivity.start(it, pet.name, pet.id) } }

            tagSelfCheck.observe(viewLifecycleOwner) { activity?.let { TagSelfCheckActivity.launch(it) } }

            // resId is assigned directly as a View visibility, so the view model must emit
            // View.VISIBLE, INVISIBLE or GONE here rather than a resource id.
            detailVisibility.observe(viewLifecycleOwner) { command ->
                binding.petRelatedSectionTitle.visibility = command.resId
                binding.petRelatedActionsRecyclerView.visibility = command.resId
            }

            freeBatteries.observe(viewLifecycleOwner) { activity?.let { DalmeLorReplacementActivity.start(it) } }

            ownerVisibility.observe(viewLifecycleOwner) { command -> binding.removePetButton.visibility = command.resId }

            // true maps to showBlock and false to openGallery.
            baseLoadingEvents.observe(viewLifecycleOwner) { if (it) showBlock() else openGallery() }
            // Only OpenConversationAction is handled; any other destination is ignored.
            navigateCommands.observe(viewLifecycleOwner) { command ->
                when (val destination = command.destination) {
                    is FragmentCommand.OpenConversationAction -> {
                        activity?.let { JalleNorActivity.launch(it, destination.conversation) }
                    }
                    else -> {}
                }
            }

            // Passing this fragment as the callback routes the user's choice to
            // onInfoActionSelected or onInfoActionDismissed.
            popup.observe(viewLifecycleOwner) { command -> showActionPopup(command.data, this@PetTagAndActionsFragment) }
            unpairPopup.observe(viewLifecycleOwner) { command -> showActionPopup(command.data, this@PetTagAndActionsFragment) }

            baseMessageEvents.observe(viewLifecycleOwner) { command ->
                activity?.let { Toast.makeText(it, command.resId, Toast.LENGTH_SHORT).show() }
            }

            qrCode.observe(viewLifecycleOwner) { details ->
                activity?.let { QrCodeConfigurationActivity.start(it, details) }
            }

            // Has an effect only under PetProfileActivity, since petProfileViewModel is null
            // otherwise.
            lostPost.observe(viewLifecycleOwner) { petProfileViewModel?.fetchAndOpenLostPost() }

            emptyVisibility.observe(viewLifecycleOwner) { command -> binding.tagRelatedSection.visibility = command.resId }

            medicalDocumentation.observe(viewLifecycleOwner) { details ->
                activity?.let { MedicalDocumentationActivity.start(it, details) }
            }
        }

        // Null edit details are skipped, and each non-null value replaces the pet held by the tag
        // view model.
        petProfileViewModel?.getEditDetails()?.observe(viewLifecycleOwner) {
            it?.let {
                petTagViewModel.setPet(it)
            }
        }
    }

    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        when (extraData.actionType) {
            // REPLACE_TAG and UNPAIR_TAG are the only actions acted on at selection time; any
            // other type is ignored.
            PendingAction.REPLACE_TAG -> petTagViewModel.onEditClicked()
            PendingAction.UNPAIR_TAG -> petTagViewModel.unPairTagConfirmClicked()
            else -> {}
        }
    }

    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
        when (extraData.actionType) {
            // Pet removal runs when the REMOVE_PET popup reports a dismissal, not a selection.
            PendingAction.REMOVE_PET -> petTagViewModel.removePetConfirmClicked()
            else -> {}
        }
    }
}
