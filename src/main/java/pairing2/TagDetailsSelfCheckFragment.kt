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
     * Scoped to the activity, so other fragments of that activity share this instance.
     * Unsynchronized lazy, because it is read only from lifecycle callbacks and observers. Needs
     * viewModelFactory injected before first access.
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
        observeViewModel()
        // Observers are attached first, so the updates this call triggers reach this view.
        viewModel.onScanFinished()
    }

    private fun observeViewModel() {
        viewModel.observeShowDialog()
            .observe(viewLifecycleOwner) {
                // A detached fragment has no context, so the avatar is not loaded.
                context?.let { context ->
                    binding.petImageView.loadAvatar(
                        it.pictureUrl,
                        context.resources.getDimension(it.height),
                        picasso
                    )
                }
            }

        viewModel.observeTitle()
            .observe(viewLifecycleOwner) {
                binding.petNameTextView.setText(it.text)
            }

        viewModel.observeFinishActivity()
            .observe(viewLifecycleOwner) {
                // first() throws on an empty list. A null list passes null as the format argument.
                binding.lastDetectedTextView.text = context?.getString(it.id, it.items?.first())
            }

        viewModel.observeShowError()
            .observe(viewLifecycleOwner) {
                // These values are used directly as visibilities, so they must be View.VISIBLE,
                // INVISIBLE or GONE.
                binding.lastDetectedTextView.visibility = it.resId
            }

        viewModel.observeHint()
            .observe(viewLifecycleOwner) {
                binding.petSectionLoadingView.visibility = it.resId
            }

        viewModel.observeRetry()
            .observe(viewLifecycleOwner) {
                binding.tagVersionTextView.text = context?.getString(it.id, it.items?.first())
            }

        viewModel.observeLoading()
            .observe(viewLifecycleOwner) {
                binding.batteryLevelTextView.text = context?.getString(it.id, it.items?.first())
            }

        viewModel.observeNavigateBack()
            .observe(viewLifecycleOwner) {
                binding.batteryLevelStatusImageView.visibility = VISIBLE
                // progress holds a drawable resource id. A null context clears the background.
                binding.batteryLevelStatusImageView.background = context?.getDrawable(it.progress)
            }

        viewModel.observeClose()
            .observe(viewLifecycleOwner) {
                binding.firmwareVersionTextView.text = context?.getString(it.id, it.items?.first())
            }

        viewModel.observeNavigateToSettings()
            .observe(viewLifecycleOwner) {
                binding.firmwareVersionStatusImageView.visibility = VISIBLE
                binding.firmwareVersionStatusImageView.background = context?.getDrawable(it.progress)
            }

        viewModel.observeScanCompleted()
            .observe(viewLifecycleOwner) {
                binding.tagCommunicationTextView.text = context?.getString(it.id, it.items?.first())
            }

        viewModel.observeNavigateUp()
            .observe(viewLifecycleOwner) {
                binding.tagCommunicationImageView.visibility = VISIBLE
                binding.tagCommunicationImageView.background = context?.getDrawable(it.progress)
            }

        viewModel.observeShowSnackbar()
            .observe(viewLifecycleOwner) {
                // One value shows or hides both the communication text and its icon.
                binding.tagCommunicationTextView.visibility = it.resId
                binding.tagCommunicationImageView.visibility = it.resId
            }

        viewModel.observeInfo()
            .observe(viewLifecycleOwner) {
                binding.tagCommuniacationLoadingView.visibility = it.resId
            }

        viewModel.observeErrorMessage()
            .observe(viewLifecycleOwner) {
                binding.summaryAllGood.visibility = it.resId
            }

        viewModel.observeAlert()
            .observe(viewLifecycleOwner) {
                binding.summaryChangeBattery.visibility = it.resId
            }

        viewModel.observeHideProgress()
            .observe(viewLifecycleOwner) {
                binding.summaryFirmwareUpdateContainer.visibility = it.resId
                // The link is set up again on every emission. Tapping "Click here" calls
                // navigateBack().
                TextLinkifier.linkify(binding.summaryFirmwareUpdate, "Click here") {
                    viewModel.navigateBack()
                }
            }

        viewModel.observeMessageResource()
            .observe(viewLifecycleOwner) {
                binding.summaryProblemDetected.visibility = it.resId
            }

        viewModel.observeStatus()
            .observe(viewLifecycleOwner) {
                binding.summaryReadyToPair.visibility = it.resId
            }
    }

    companion object {
        /**
         * Takes no arguments because all state comes from the activity-scoped view model.
         */
        fun newInstance(): TagDetailsSelfCheckFragment =
            TagDetailsSelfCheckFragment()
    }
}
