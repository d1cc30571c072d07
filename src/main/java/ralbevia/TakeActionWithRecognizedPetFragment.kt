/*
 * Screen shown when a found pet has been recognized, letting the user contact the owner or go on
 * to file a found-pet report. The pet details arrive as a parcelable argument and are passed to
 * the fragment's own view model in onCreate, while onViewCreated wires the two buttons and calls
 * initialize. Three live data streams from that view model then set the description text, set the
 * contact button's visibility, and open the owner contact dialog when details are emitted. The
 * dismiss button reports through an activity-scoped flow view model, which exists only when the
 * host is TelroNiaFlowActivity.
 */
package ralbevia

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.telronia.flow.TelroNiaFlowView
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.TakeActionWithRecognizedPetFragmentBinding
import com.bralator.melmeno.lost.data.UnRalbeViaDetails
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.missing_pet.take_action.TakeActionWithRecognizedFoundPetViewModelImpl
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import ui.owner_contact.OwnerContactListFragment

class TakeActionWithRecognizedPetFragment :
    BaseFragment(R.layout.take_action_with_recognized_pet_fragment) {
    private val binding: TakeActionWithRecognizedPetFragmentBinding by autoClearedBinding(
        TakeActionWithRecognizedPetFragmentBinding::bind
    )

    /**
     * Fragment-scoped view model, created on first access; the NONE mode does no locking, so it
     * expects access from the main thread only.
     */
    private val takeActionViewModel: TakeActionWithRecognizedFoundPetViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            defaultViewModelProviderFactory
        ).get(TakeActionWithRecognizedFoundPetViewModelImpl::class.java)
    }

    /**
     * Scoped to the activity so the flow's state is shared with it; null when the host is not
     * TelroNiaFlowActivity, and then dismiss does nothing.
     */
    private val telroNiaViewModel: TelroNiaFlowViewModelImpl? by lazy(LazyThreadSafetyMode.NONE) {
        // A safe cast, so any other host activity yields null instead of throwing
        // ClassCastException.
        val activity = requireActivity() as? TelroNiaFlowActivity

        activity?.let {
            ViewModelProvider(
                it,
                defaultViewModelProviderFactory
            ).get(TelroNiaFlowViewModelImpl::class.java)
        }
    }

    override fun viewModel(): TakeActionWithRecognizedFoundPetViewModelImpl {
        return takeActionViewModel
    }

    /**
     * Exposes the flow view model only as TelroNiaFlowView, the interface the dismiss handler
     * calls.
     */
    private val activityViewModel: TelroNiaFlowView?
        get() {
            return telroNiaViewModel
        }

    private fun dispatchCommand(
        command: ViewCommand.ShowListCommand?
    ) {
        command?.let {
            // Formats the string resource command.id with the first item as its argument, so items
            // ["Rex", "Max"] fill in "Rex"; a null or empty list gives an empty string.
            binding.takeActionDescription.text = getString(
                command.id,
                command.items?.firstOrNull().orEmpty()
            )
        }
    }

    private fun dispatchDetails(
        details: UnRalbeViaDetails?
    ) {
        details?.let {
            showOwnerContactList(it)
        }
    }

    private fun dispatchVisibility(
        command: ViewCommand.ResIdCommand
    ) {
        // The command's resId is applied directly as the button's visibility value.
        binding.contactOwnerButton.visibility = command.resId
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again with each new view.
        viewModel().observeOpenCommand()
            .observe(viewLifecycleOwner, this::dispatchCommand)

        viewModel().observePetDetails()
            .observe(
                viewLifecycleOwner,
                this::dispatchDetails
            )

        viewModel().observeCloseCommand()
            .observe(viewLifecycleOwner, this::dispatchVisibility)
    }

    private fun onConfirmClicked(
        @Suppress("UNUSED_PARAMETER") v: View
    ) {
        viewModel().onContactClicked()
    }

    private fun onDismissClicked(
        @Suppress("UNUSED_PARAMETER") v: View
    ) {
        // Does nothing when the host is not the flow activity.
        val view = activityViewModel
        view?.reportFoundPet()
    }

    companion object {
        fun newInstance(
            foundPetData: UnRalbeViaDetails
        ): TakeActionWithRecognizedPetFragment {
            return TakeActionWithRecognizedPetFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            // The details are stored under the key petData, which onCreate reads
                            // back with the same key.
                            putParcelable("petData", foundPetData)
                        }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or a null value under the key is skipped, and the view model is then
        // given no details.
        arguments?.getParcelable<UnRalbeViaDetails>("petData")
            ?.let {
                viewModel().showPetDetails(it)
            }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.contactOwnerButton.setOnClickListener(this::onConfirmClicked)
        binding.fillFoundPetReportButton.setOnClickListener(this::onDismissClicked)
        // Called on every view creation, after both click listeners are set.
        viewModel().initialize()
    }

    private fun showOwnerContactList(
        details: UnRalbeViaDetails
    ) {
        val tag = "OwnerContactListFragment"

        // Looks the dialog fragment up by tag in the parent's manager, so repeated detail
        // emissions do not stack several dialogs.
        val currentFragment = parentFragmentManager
            .findFragmentByTag(tag)

        var fragment: OwnerContactListFragment? =
            currentFragment as? OwnerContactListFragment

        // A dialog that is already on screen ends the call.
        if (fragment?.dialog?.isShowing == true) {
            return
        }

        // An existing instance already added by the tag is left to show its own dialog; a new one
        // is built only when none exists.
        if (fragment == null) {
            fragment = OwnerContactListFragment.newInstance(details)
        } else if (fragment.isAdded) {
            return
        }

        // Reached only for a newly built instance, or for one found by the tag that is not added.
        fragment.show(parentFragmentManager, tag)
    }
}
