/*
 * Walks the user through a two-screen firmware update introduction. Its current step lives in
 * tutorialEvents of the activity-scoped FirmwareUpdateViewModel. onViewCreated draws the screen
 * for the step present at creation, and the next button only writes the following step without
 * redrawing anything itself. A RETRY state left by the error screen is reset here.
 */
package com.bralator.melmeno.bluetooth.beacon.firmware.ui

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.FragmentFirmwareUpdateTutorialBinding
import app.firmware.FirmwareUpdater.FirmwareUpdateState
import app.ui.helpers.autoClearedBinding

class FirmwareUpdateTutorialFragment : Fragment(R.layout.fragment_firmware_update_tutorial) {
    private val binding by autoClearedBinding(this, FragmentFirmwareUpdateTutorialBinding::bind)
    /**
     * Resolved on first access without locking; that first read must come after attachment, or
     * requireActivity throws.
     */
    private val viewModel: FirmwareUpdateViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity()).get(FirmwareUpdateViewModel::class.java)
    }

    /**
     * Order is null or TUTORIAL1, then TUTORIAL2, then OTHER; pressing next from any other value
     * throws.
     */
    private fun advanceTutorialScreen() {
        viewModel.tutorialEvents.value = when (viewModel.tutorialEvents.value) {
            FirmwareUpdateViewModel.TutorialStep.TUTORIAL1, null -> {
                FirmwareUpdateViewModel.TutorialStep.TUTORIAL2
            }
            FirmwareUpdateViewModel.TutorialStep.TUTORIAL2 -> {
                FirmwareUpdateViewModel.TutorialStep.OTHER
            }
            else -> {
                throw IllegalArgumentException("Invalid currentScreen: ${viewModel.tutorialEvents.value}")
            }
        }
    }

    private fun showHelpDialog() {
        val infoDialog = FirmwareChangelogDialogFragment.newInstance()
        val parentFragmentManager = requireActivity().supportFragmentManager
        infoDialog.showDialog(parentFragmentManager, FirmwareChangelogDialogFragment::class.java.simpleName)
    }

    private fun logIntroShown() {
        AnalyticsTracker.instance.logEvent("FIRMARE_UPDATE_INTRO", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarActivity = (requireActivity() as BaseActivity)
        toolbarActivity.setSupportActionBar(binding.toolbar.toolbarActionbar)
        // The non-null assertion holds because setSupportActionBar has just installed the toolbar
        // as the action bar.
        toolbarActivity.supportActionBar!!.run {
            setTitle(R.string.FIRMWARE_UPDATE_TITLE)

            setDisplayHomeAsUpEnabled(true)
        }

        when (viewModel.tutorialEvents.value) {
            FirmwareUpdateViewModel.TutorialStep.TUTORIAL1, null -> {
                binding.run {
                    imageView.setImageResource(R.drawable.firmware_update_tutorial_1)
                    titleTextView.setText(R.string.FIRMWARE_UPDATE_CONTENT_PART_1_TITLE)
                    messageTextView.setText(R.string.FIRMWARE_UPDATE_CONTENT_PART_1_DESCRIPTION)
                    nextButton.setText(R.string.COMMON_NEXT)
                }
            }

            FirmwareUpdateViewModel.TutorialStep.TUTORIAL2 -> {
                binding.run {
                    imageView.setImageResource(R.drawable.firmware_update_tutorial_2)
                    titleTextView.setText(R.string.FIRMWARE_UPDATE_CONTENT_PART_2_TITLE)

                    // A missing petName extra yields null, which is passed into the format as is.
                    val petName = requireActivity().intent.getStringExtra("petName")
                    messageTextView.text = getString(R.string.FIRMWARE_UPDATE_CONTENT_PART_2_DESCRIPTION, petName)
                    nextButton.setText(R.string.FIRMWARE_UPDATE_INFO_BUTTON_DONE)
                }
            }

            // restart the tutorial from its first screen
            FirmwareUpdateViewModel.TutorialStep.OTHER -> {
                // Only writes the step back to TUTORIAL1; this pass binds no image or text, so the
                // views keep their layout defaults.
                viewModel.tutorialEvents.value = FirmwareUpdateViewModel.TutorialStep.TUTORIAL1
            }
        }

        binding.nextButton.setOnClickListener { advanceTutorialScreen() }
        binding.whyUpdateNeededButton.setOnClickListener { showHelpDialog() }
        // Clears a RETRY posted by the error screen's replaced-battery button, so the flow starts
        // again from NOT_STARTED.
        if (viewModel.stateEvents.value == FirmwareUpdateState.RETRY) {
            viewModel.stateEvents.value = FirmwareUpdateState.NOT_STARTED
        }

        // Logged on each view creation, including recreation.
        logIntroShown()
    }

    /**
     * Hides the activity's loading indicator whenever this view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as BaseActivity).hideLoading()
    }
}
