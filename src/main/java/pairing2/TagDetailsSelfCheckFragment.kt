/*
 * Shows a pet tag's self-check screen: the pet's avatar and name, when the tag was last detected,
 * the tag and firmware versions, the battery level, the communication status and a summary. The
 * fragment loads no data itself; it shares an activity-scoped view model, ties each view to one of
 * that model's LiveData streams, and then asks it to load the tag info. Text streams carry a
 * string resource id with optional format items, icon streams carry a drawable id in progress, and
 * visibility streams carry a View visibility constant in resId. The firmware-update summary links
 * back through the view model's navigateBack.
 */
package pairing2

import android.os.Bundle
import android.view.View
import android.view.View.VISIBLE
import androidx.lifecycle.ViewModelProvider
import app.core.TextLinkifier
import app.core2.BaseActionFragment
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.loadAvatar
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.TagDetailsSelfCheckFragmentBinding
import com.bralator.melmeno.tortevan.TagSelfCheckViewModel
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import tortevan.TagSelfCheckView

class TagDetailsSelfCheckFragment :
    BaseActionFragment(R.layout.tag_details_self_check_fragment) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var picasso: Picasso

    private val binding by autoClearedBinding { TagDetailsSelfCheckFragmentBinding.bind(it) }

    /**
     * Scoped to the activity, so other fragments of that activity using the same factory get the
     * same instance; viewModelFactory must already be injected when this is first read.
     */
    private val viewModel: TagSelfCheckView by lazy(NONE) {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[TagSelfCheckViewModel::class.java]
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before showTagInfo, so the views are bound by the time the view
        // model starts publishing.
        observeViewModel()
        viewModel.showTagInfo()
    }

    private fun observeViewModel() {
        viewModel.observePetImage()
            .observe(viewLifecycleOwner) {
                // When the fragment has no context the image update is skipped; height is a
                // dimension resource id that is resolved to pixels here.
                context?.let { context ->
                    binding.petImageView.loadAvatar(
                        it.pictureUrl,
                        context.resources.getDimension(it.height),
                        picasso
                    )
                }
            }

        viewModel.observePetName()
            .observe(viewLifecycleOwner) {
                binding.petNameTextView.setText(it.text)
            }

        viewModel.observeLastDetected()
            .observe(viewLifecycleOwner) {
                // A null context sets null text; null items pass a null format argument, and an
                // empty list would make first() throw.
                binding.lastDetectedTextView.text = context?.getString(it.id, it.items?.first())
            }

        viewModel.observeLastDetectedVisibility()
            .observe(viewLifecycleOwner) {
                // resId is used as a visibility constant, not as a resource id.
                binding.lastDetectedTextView.visibility = it.resId
            }

        viewModel.observePetLoadingVisibility()
            .observe(viewLifecycleOwner) {
                binding.petSectionLoadingView.visibility = it.resId
            }

        viewModel.observeTagVersion()
            .observe(viewLifecycleOwner) {
                binding.tagVersionTextView.text = context?.getString(it.id, it.items?.first())
            }

        viewModel.observeBatteryLevel()
            .observe(viewLifecycleOwner) {
                binding.batteryLevelTextView.text = context?.getString(it.id, it.items?.first())
            }

        viewModel.observeBatteryIcon()
            .observe(viewLifecycleOwner) {
                // The icon is shown on every emission; progress is the drawable resource id used
                // for its background.
                binding.batteryLevelStatusImageView.visibility = VISIBLE
                binding.batteryLevelStatusImageView.background = context?.getDrawable(it.progress)
            }

        viewModel.observeFirmwareVersion()
            .observe(viewLifecycleOwner) {
                binding.firmwareVersionTextView.text = context?.getString(it.id, it.items?.first())
            }

        viewModel.observeFirmwareIcon()
            .observe(viewLifecycleOwner) {
                binding.firmwareVersionStatusImageView.visibility = VISIBLE
                binding.firmwareVersionStatusImageView.background = context?.getDrawable(it.progress)
            }

        viewModel.observeCommunicationStatus()
            .observe(viewLifecycleOwner) {
                binding.tagCommunicationTextView.text = context?.getString(it.id, it.items?.first())
            }

        viewModel.observeCommunicationIcon()
            .observe(viewLifecycleOwner) {
                binding.tagCommunicationImageView.visibility = VISIBLE
                binding.tagCommunicationImageView.background = context?.getDrawable(it.progress)
            }

        viewModel.observeCommunicationVisibility()
            .observe(viewLifecycleOwner) {
                // One value shows or hides both the text and the icon, and it overrides the
                // VISIBLE set by the icon stream when it arrives later.
                binding.tagCommunicationTextView.visibility = it.resId
                binding.tagCommunicationImageView.visibility = it.resId
            }

        viewModel.observeCommunicationLoadingVisibility()
            .observe(viewLifecycleOwner) {
                binding.tagCommuniacationLoadingView.visibility = it.resId
            }

        viewModel.observeAllGoodVisibility()
            .observe(viewLifecycleOwner) {
                binding.summaryAllGood.visibility = it.resId
            }

        viewModel.observeChangeBatteryVisibility()
            .observe(viewLifecycleOwner) {
                binding.summaryChangeBattery.visibility = it.resId
            }

        viewModel.observeFirmwareUpdateVisibility()
            .observe(viewLifecycleOwner) {
                binding.summaryFirmwareUpdateContainer.visibility = it.resId
                // Runs again on each emission, making the "Click here" part of the summary text
                // call navigateBack.
                TextLinkifier.linkify(binding.summaryFirmwareUpdate, "Click here") {
                    viewModel.navigateBack()
                }
            }

        viewModel.observeProblemDetectedVisibility()
            .observe(viewLifecycleOwner) {
                binding.summaryProblemDetected.visibility = it.resId
            }

        viewModel.observeReadyToPairVisibility()
            .observe(viewLifecycleOwner) {
                binding.summaryReadyToPair.visibility = it.resId
            }
    }

    companion object {
        /**
         * Takes no arguments; all data comes from the shared view model.
         */
        fun newInstance(): TagDetailsSelfCheckFragment =
            TagDetailsSelfCheckFragment()
    }
}
