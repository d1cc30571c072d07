/*
 * Shows the summary step of adding a pet, reading all state from an AddPetFlowViewModel shared
 * with the host activity. When the view is created, it fills in the header, description,
 * completion score and banner, wires up the tag and medical-profile buttons, and decides whether
 * the tag button is visible. The tag button opens a DevicePairingSheet, and the chosen TagKind
 * routes to either QR code configuration or Bluetooth pairing. Every one of these actions does
 * nothing until petDetails holds a value. Any emission on the view model's commands hides the tag
 * button.
 */
package app.pet.summary

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.PetDetailsSummaryFragmentBinding
import app.core2.BaseActionFragment
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.pairing.PairingActivity
import com.bralator.melmeno.pet.add_flow.AddPetFlowViewModel
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.pet.medical_profile.FillMilaRoActivity
import com.bralator.melmeno.qr_codes.qr_code_configuration.QrCodeConfigurationActivity
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import pairing.ui.DevicePairingSheet
import pairing.ui.PairingCallback
import pairing.ui.TagKind

class PetDetailsSummaryFragment : BaseActionFragment(R.layout.pet_details_summary_fragment) {

    private val binding by autoClearedBinding(PetDetailsSummaryFragmentBinding::bind)

    /**
     * Scoped to requireActivity(), so this fragment shares one instance with others that use the
     * activity's provider. NONE skips synchronisation, and viewModelFactory must already be
     * injected before the first read.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory).get(AddPetFlowViewModel::class.java)
    }
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var eventBus: EventBus

    companion object {
        fun newInstance(): PetDetailsSummaryFragment = PetDetailsSummaryFragment()
    }

    private fun bindClickListeners() {

        binding.registerTagButton.setOnClickListener {
            viewModel.trackTelraRoClicked()

            // The click is always tracked, but the sheet opens only once pet details are loaded.
            viewModel.petDetails.value?.let {
                showDeviceTypeDialog()
            }
        }
        binding.editMilaRoButton.setOnClickListener {
            activity?.let {
                viewModel.trackMilaRoClicked()
                viewModel.petDetails.value?.let { petDetails ->
                    FillMilaRoActivity.start(
                        it,
                        petDetails
                    )
                    // The host activity finishes right after launching the medical-profile screen.
                    it.finish()
                }
            }
        }
    }

    private fun openQrCodeConfiguration() {
        viewModel.petDetails.value?.let { petDetails ->
            QrCodeConfigurationActivity.start(
                requireActivity(),
                petDetailsDto = petDetails,
                openScanner = true
            )
        }
    }

    private fun openPairing() {
        // Without pet details there is nothing to pair, so the method returns silently. The MAC
        // address passed below may be null.
        val petDto = viewModel.petDetails.value ?: return
        PairingActivity.start(
            activity = requireActivity(),
            petId = petDto.id,
            petDetails = petDto,
            requestCode = 1000,
            beaconMacAddress = viewModel.macAddress.value
        )
    }

    private fun showDeviceTypeDialog() {
        // Returns early if the fragment is not attached, because childFragmentManager is unusable
        // then.
        if (!isAdded) return
        // Looks for a sheet already attached under the tag and reuses it instead of creating a
        // second one.
        val sheet = (childFragmentManager.findFragmentByTag("SelectDeviceTypeDialog") as? DevicePairingSheet)
            ?: DevicePairingSheet.create(object : PairingCallback {
                override fun onDeviceTypeSelected(type: TagKind) {
                    // Any TagKind other than these two is ignored.
                    when (type) {
                        TagKind.MELMENO_QR      -> openQrCodeConfiguration()
                        TagKind.BLUETOOTH_TAG    -> openPairing()
                        else -> {}
                    }
                }
            })

        // Prevents showing the same sheet again when the button is tapped while it is open.
        if (!sheet.isAdded) {
            sheet.show(childFragmentManager, "SelectDeviceTypeDialog")
        }
    }

    private fun updateCompletionSummary() {

        activity?.let {
            // The header and description switch between completed and partially filled text. The
            // pet name may be null.
            if (viewModel.isReadyToSave()) {
                binding.summaryHeaderTextView.text = it.getString(R.string.ADD_PET_ADDITIONAL_INFO_COMPLETED_TITLE)
                binding.descriptionTextView.text = getString(R.string.ADD_PET_ADDITIONAL_INFO_COMPLETED_DESCRIPTION, viewModel.petDetails.value?.name)
            } else {
                binding.summaryHeaderTextView.text = it.getString(R.string.ADD_PET_COMPLETION_PARTIALLY_FILLED_TITLE)
                binding.descriptionTextView.text = it.getString(R.string.ADD_PET_COMPLETION_PARTIALLY_FILLED_DESCRIPTION, viewModel.petDetails.value?.name)
            }

            // The score falls back to 25 when petDetails or its completionScore is null.
            binding.completionTextView.text = it.getString(R.string.ADD_PET_BASIC_INFO_COMPLETION_SCORE, viewModel.petDetails.value?.completionScore ?: 25)
            // Only CAT gets the cat background. DOG, any other type, and null all use the dog
            // drawable.
            binding.completionBannerImageView.background = ContextCompat.getDrawable(it, when(viewModel.petType.value) {
                PetType.DOG -> R.drawable.profile_background_dog_ready_to_sync
                PetType.CAT -> R.drawable.profile_background_cat_ready_to_sync
                else -> R.drawable.profile_background_dog_ready_to_sync
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateCompletionSummary()
        bindClickListeners()
        observeViewCommands()

        // The tag button is hidden if either source is already set. Otherwise it shows only
        // outside edit mode, and a null editMode counts as not editing.
        if (viewModel.telraRoSource.value != null || viewModel.telvoNiaSource.value != null) {
            binding.registerTagButton.visibility = View.GONE
        } else {
            binding.registerTagButton.visibility =
                if (viewModel.editMode.value != true) View.VISIBLE else View.GONE
        }
    }

    private fun observeViewCommands() {
        // The command's value is ignored. Observing with viewLifecycleOwner stops updates once the
        // view is destroyed, so binding is not touched afterwards.
        viewModel.commands.observe(viewLifecycleOwner) { _ ->
            binding.registerTagButton.visibility = View.GONE
        }
    }
}
