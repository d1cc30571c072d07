/*
 * Shows the firmware update intro screen, where the user starts the update by sliding a seek bar
 * all the way. While the user drags, a progress bar mirrors the slider. On release, either the
 * activity-scoped firmware view model starts the update or the slider snaps back. The host
 * activity must be a CoreActivity, whose action bar is set to this screen's toolbar and cleared
 * when the view is destroyed.
 */
package app.firmware2

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.base.CoreActivity
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.bluetooth.beacon.firmware.ui.FirmwareUpdateViewModel
import com.bralator.melmeno.databinding.FragmentFirmwareUpdateIntroBinding

class FirmwareUpdateIntroFragment : Fragment(R.layout.fragment_firmware_update_intro) {

    private val binding by autoClearedBinding(FragmentFirmwareUpdateIntroBinding::bind)

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar,
            progress: Int,
            fromUser: Boolean
        ) {
            binding.progressBar.setProgress(
                progress
            )
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // A zero duration while dragging lets the progress bar follow the thumb without lag.
            binding.progressBar.setAnimationDuration(0)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            binding.progressBar.apply {
                // The longer duration is restored so that the reset to 0 below animates.
                setAnimationDuration(100)
                setProgress(0)
            }

            // Only a progress of exactly 100 starts the update; releasing at 99, for example,
            // sends the slider back to 0. The view model is fetched with the activity as owner, so
            // it is the instance shared across that activity.
            if (seekBar.progress == 100) {
                (activity as FragmentActivity)
                    .run { ViewModelProvider(this)[FirmwareUpdateViewModel::class.java] }
                    .firmwareUpdater
                    .startUpdate()
            } else {
                // The animated setProgress overload exists only from API 24 (N), so older devices
                // jump straight to 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    seekBar.setProgress(0, true)
                } else {
                    seekBar.progress = 0
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as CoreActivity
        with(activity) {
            setSupportActionBar(this@FirmwareUpdateIntroFragment.binding.toolbar.toolbarActionbar)
            // The non-null assertion relies on the toolbar having just been installed on the line
            // above.
            supportActionBar!!.apply {
                setTitle(R.string.FIRMWARE_UPDATE)
                setDisplayHomeAsUpEnabled(true)
            }
            this@FirmwareUpdateIntroFragment.binding.apply {
                footerText.text = HtmlCompat.fromHtml(
                    getString(R.string.FIRMWARE_UPDATE_INTERRUPT_WARNING),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                progressBar.apply {
                    setProgressColor(ContextCompat.getColor(this@with, R.color.melmeno_green))
                    setProgressWidth(resources.getDimensionPixelSize(R.dimen.firmware_update_progress_width))
                    showProgressText(false)
                }
                seekBar.setOnSeekBarChangeListener(seekBarListener)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as CoreActivity).clearActionBar()
    }

    companion object
}
