/*
 * Fills a summary screen from the activity-scoped AddPetFlowViewModel: a title and description
 * with the pet name, a completion score and a banner picked by pet type. The add more details
 * button replaces the container with PetGenderFragment and steps the view model back. The register
 * tag button opens a device type sheet whose choice starts Bluetooth pairing or QR code
 * configuration for the current pet details. Values are read once in onViewCreated, so later view
 * model changes don't refresh the texts.
 */
package injection2

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.core2.BaseActionFragment
import app.core2.CoroutineDispatchers
import com.squareup.picasso.Picasso
import app.petgender.PetGenderFragment
import app.ui.helpers.autoClearedBinding

import com.bralator.melmeno.R
import app.binding.PetSummaryBinding as PetSummaryFragmentBinding
import com.bralator.melmeno.pairing.PairingActivity
import com.bralator.melmeno.pet.add_flow.AddPetFlowViewModel
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.qr_codes.qr_code_configuration.QrCodeConfigurationActivity

import javax.inject.Inject

import pairing.ui.PairingCallback
import pairing.ui.DevicePairingSheet as SelectDeviceTypeDialog
import pairing.ui.TagKind

class PetSummaryFragment(
    @LayoutRes layoutId: Int = R.layout.pet_summary_fragment
) : BaseActionFragment(layoutId) {

    @Inject
    lateinit var imageLoader: Picasso

    @Inject
    lateinit var dispatchers: CoroutineDispatchers

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by autoClearedBinding(PetSummaryFragmentBinding::bind)

    private val viewModel: AddPetFlowViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to the activity so values entered on earlier steps of the flow are visible here.
        ViewModelProvider(requireActivity(), viewModelFactory).get(AddPetFlowViewModel::class.java)
    }

    companion object {
        operator fun invoke(): PetSummaryFragment = PetSummaryFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateCompletionViews()
        updateCompletionDescription()
        bindClickListeners()
        observeViewCommands()
    }

    private fun updateCompletionViews() {
        val context = context
        // The context and view checks skip the update when the fragment is detached or has no
        // view.
        if (context != null && view != null) {
            val petName = viewModel.petName.value
            binding.summaryHeaderText.text = context.getString(R.string.ADD_PET_BASIC_COMPLETION_TITLE, petName)

            binding.completionText.text = context.getString(
                R.string.ADD_PET_BASIC_INFO_COMPLETION_SCORE,
                viewModel.petDetails.value?.completionScore ?: 25
            )

            binding.completionBannerImage.background = ContextCompat.getDrawable(
                context,
                when (viewModel.petType.value) {
                    PetType.DOG -> R.drawable.pet_completion_banner_dog
                    PetType.CAT -> R.drawable.pet_completion_banner_cat
                    else -> R.drawable.pet_completion_banner_dog
                }
            )
        }
    }

    private fun updateCompletionDescription() {
        if (view != null) {
            val context = context
            if (context != null) {
                binding.descriptionText.text = context.getString(
                    R.string.ADD_PET_BASIC_COMPLETION_DESCRIPTION,
                    viewModel.petName.value.orEmpty()
                )
            }
        }
    }

    private fun bindClickListeners() {
        if (view != null) {
            binding.addMoreDetailsButton.setOnClickListener { onScanTagClick(it) }
            binding.registerTagButton.setOnClickListener { onDeviceTypeClick(it) }
        }
    }

    private fun onScanTagClick(view: View) {
        openDorraTraIntro()
    }

    private fun onDeviceTypeClick(view: View) {
        showDeviceTypeDialog()
    }

    private fun observeViewCommands() {
        // Bound to the view lifecycle, so the observer goes away with the view. Every emitted
        // command hides the register tag button, whatever its content.
        viewModel.commands.observe(viewLifecycleOwner) {
            binding.registerTagButton.visibility = View.GONE
        }
    }

    private fun showQrCodeConfiguration() {
        // Does nothing until pet details are loaded; openPairing behaves the same way.
        viewModel.petDetails.value?.let { petDetails ->
            QrCodeConfigurationActivity.start(requireActivity(), petDetails, openScanner = true)
        }
    }

    private fun openPairing() {
        viewModel.petDetails.value?.let { petDetails ->
            PairingActivity.start(
                requireActivity(),
                petDetails.id,
                petDetails,
                1000,
                viewModel.macAddress.value
            )
        }
    }

    private fun showDeviceTypeDialog() {
        // childFragmentManager throws when the fragment is not attached.
        if (!isAdded) {
            return
        }

        // An existing sheet found by tag is reused instead of creating a new one.
        val dialog = childFragmentManager.findFragmentByTag("SelectDeviceTypeDialog") as? SelectDeviceTypeDialog
            ?: SelectDeviceTypeDialog.create(
                object : PairingCallback {
                    override fun onDeviceTypeSelected(tagKind: TagKind) {
                        when (tagKind) {
                            TagKind.BLUETOOTH_TAG -> openPairing()
                            TagKind.MELMENO_QR -> showQrCodeConfiguration()
                            else -> Unit
                        }
                    }
                }
            )
        // Skips show when the sheet is already added, so repeated taps don't stack sheets.
        if (!dialog.isAdded) {
            dialog.show(childFragmentManager, "SelectDeviceTypeDialog")
        }
    }

    private fun openDorraTraIntro() {
        val fragment = PetGenderFragment.create()
        parentFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()

        // Runs right after commit, which is applied asynchronously, so the view model steps back
        // before the new fragment is shown.
        viewModel.stepBack()
    }
}
