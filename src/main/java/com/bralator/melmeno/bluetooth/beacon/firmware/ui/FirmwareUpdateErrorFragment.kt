/*
 * Shows the screen for a failed firmware update. The error kind arrives as an enum ordinal in the
 * arguments and picks the message, the title and what the main button does. Low-battery errors
 * offer help and a replaced-battery action that posts RETRY to the activity-scoped
 * FirmwareUpdateViewModel. Server-upload errors restart the update through that view model's
 * FirmwareUpdater, and every other error closes the activity with result 1.
 */
package com.bralator.melmeno.bluetooth.beacon.firmware.ui

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.FragmentFirmwareUpdateErrorBinding
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import app.firmware.FirmwareUpdater
import app.firmware.FirmwareUpdater.FirmwareUpdateError
import app.firmware.FirmwareUpdater.FirmwareUpdateState
import app.ui.helpers.autoClearedBinding

class FirmwareUpdateErrorFragment : Fragment(R.layout.fragment_firmware_update_error) {
    private val binding by autoClearedBinding(this, FragmentFirmwareUpdateErrorBinding::bind)

    /**
     * Collapses errors into one ERROR value: both battery errors become BATTERY_TOO_LOW, so an
     * undetermined level counts as low, and everything else becomes OTHER_ERROR.
     */
    private fun logUpdateCompleted(error: FirmwareUpdateError) {
        val params = Bundle()
        val errorParam = when (error) {
            FirmwareUpdateError.BATTERY_LEVEL_UNDETERMINED -> "BATTERY_TOO_LOW"
            FirmwareUpdateError.LOW_BATTERY_LEVEL -> "BATTERY_TOO_LOW"
            else -> "OTHER_ERROR"
        }
        params.putString("ERROR", errorParam)
        AnalyticsTracker.instance.logEvent("FIRMARE_UPDATE_COMPLETED_UPDATE", params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Decodes the ordinal written by newInstance, so the enum must keep its constant order
        // between writing and reading; an out-of-range ordinal throws, and a missing key reads as
        // 0, the first constant.
        val errorType = FirmwareUpdateError.values()[requireArguments().getInt("errorType")]

        // An expression with no else, so the compiler demands a branch per FirmwareUpdateError
        // constant; NO_ERROR and DEFAULT_MAJOR_MINOR crash the fragment instead of showing text.
        val errorTitle: String = when (errorType) {
            FirmwareUpdateError.NO_ERROR -> {
                throw IllegalStateException("Trying to show error fragment with NO_ERROR error")
            }
            FirmwareUpdateError.DEFAULT_MAJOR_MINOR -> {
                throw IllegalStateException("Trying to update tag with default major minor")
            }
            FirmwareUpdateError.BATTERY_LEVEL_UNDETERMINED -> getString(R.string.FIRMWARE_UPDATE_CANNOT_CHECK_BATTERY_LEVEL)
            FirmwareUpdateError.LOW_BATTERY_LEVEL -> getString(R.string.ERROR_FIRMWARE_BATTERY_LOW_DESCRIPTION)
            FirmwareUpdateError.UPLOAD_TO_SERVER_DEFAULT_FIRMWARE_VERSION_ERROR -> getString(R.string.FIRMWARE_UPDATE_DEFAULT_VERSION_UPLOAD_ERROR)
            FirmwareUpdateError.UPLOAD_TO_SERVER_FIRMWARE_VERSION_ERROR -> getString(R.string.FIRMWARE_UPDATE_DEFAULT_VERSION_UPLOAD_ERROR)
            FirmwareUpdateError.FIRMWARE_UPDATE_NOT_SUPPORTED -> getString(R.string.FIRMWARE_UPDATE_NOT_SUPPORTED)
            FirmwareUpdateError.BEACON_NOT_FOUND_AFTER_SWITCHING_IMAGE -> getString(R.string.FIRMWARE_UPDATE_CANNOT_FIND_TAG)
            FirmwareUpdateError.NO_OAD_SERVICE -> getString(R.string.FIRMWARE_UPDATE_ERROR_OAD)
            FirmwareUpdateError.SWITCHING_IMAGE_COULD_NOT_CONNECT -> getString(R.string.FIRMWARE_UPDATE_ERROR_CONNECT_TAG)
            FirmwareUpdateError.SWITCHING_IMAGE_DISCONNECTED -> getString(R.string.FIRMWARE_UPDATE_ERROR_DISCONNECTED_TAG)
            FirmwareUpdateError.UPLOAD_IMAGE_COULD_NOT_CONNECT -> getString(R.string.FIRMWARE_UPDATE_ERROR_RECONNECT_TAG)
            FirmwareUpdateError.UPLOAD_IMAGE_DISCONNECTED -> getString(R.string.FIRMWARE_UPDATE_ERROR_TAG_DISCONNECT_DURING_SWITCH)
            // The only message that embeds a value: the finishStatus argument is formatted into
            // the template.
            FirmwareUpdateError.WRONG_STATUS -> getString(R.string.TAG_RETURNED_STATUS, arguments?.getInt("finishStatus"))
        }

        // low battery errors get their own title
        binding.titleTextView.text = getString(
            if (errorType == FirmwareUpdateError.LOW_BATTERY_LEVEL) R.string.ERROR_FIRMWARE_BATTERY_LOW_TITLE else R.string.SUPPORT_SERVER_ERROR
        )
        binding.messageTextView.text = errorTitle

        when (errorType) {
            FirmwareUpdateError.LOW_BATTERY_LEVEL -> {
                binding.retryButton.setText(R.string.COMMON_SHOW_ME_HOW)

                // Here the retry button opens ZendeskActivity with a fixed number rather than
                // retrying; only the replaced-battery button restarts the flow.
                binding.retryButton.setOnClickListener {
                    ZendeskActivity.dismissCommands.launch(requireContext(), 6981394702875L)
                }

                binding.replacedBatteryButton.visibility = View.VISIBLE
                binding.replacedBatteryButton.setOnClickListener {
                    // Looked up on click and scoped to the activity, so this is the same instance
                    // the tutorial screen reads, which turns RETRY back into NOT_STARTED.
                    ViewModelProvider(requireActivity()).get(FirmwareUpdateViewModel::class.java).stateEvents.value = FirmwareUpdateState.RETRY
                }
            }

            FirmwareUpdateError.UPLOAD_TO_SERVER_DEFAULT_FIRMWARE_VERSION_ERROR, FirmwareUpdateError.UPLOAD_TO_SERVER_FIRMWARE_VERSION_ERROR -> {
                binding.retryButton.setText(R.string.COMMON_RETRY)
                val viewModel = ViewModelProvider(requireActivity()).get(FirmwareUpdateViewModel::class.java)
                // Captured once at view creation; the click restarts the update on this same
                // FirmwareUpdater.
                val firmwareUpdate: FirmwareUpdater = viewModel.firmwareUpdater
                binding.retryButton.setOnClickListener {
                    firmwareUpdate.startUpdate()
                }
                binding.replacedBatteryButton.visibility = View.GONE
            }

            else -> {
                binding.retryButton.setText(R.string.COMMON_CLOSE)
                binding.retryButton.setOnClickListener {
                    val activity = requireActivity()
                    activity.setResult(1)
                    activity.finish()
                }
                binding.replacedBatteryButton.visibility = View.GONE
            }
        }

        // Runs on every view creation, including recreation after a configuration change, so one
        // failure can be logged more than once.
        logUpdateCompleted(errorType)
    }

    companion object Factory {
        fun newInstance(errorType: FirmwareUpdateError, finishStatus: Int): FirmwareUpdateErrorFragment {
            val fragment = FirmwareUpdateErrorFragment()

            val args = Bundle()
            args.putInt("errorType", errorType.ordinal)
            args.putInt("finishStatus", finishStatus)
            fragment.arguments = args

            return fragment
        }
    }
}
