/*
 * Builds a plain alert dialog that shows only the firmware update changelog title and a close
 * button, and keeps no state of its own.
 */
package com.bralator.melmeno.bluetooth.beacon.firmware.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.dialog.BaseDialogFragment
import com.bralator.melmeno.R

class FirmwareChangelogDialogFragment() : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        val alert = AlertDialog.Builder(requireContext())
        alert.setTitle(R.string.firmware_update_changelog)

        // A null listener still lets AlertDialog dismiss itself when the button is tapped, so
        // close needs no handler.
        alert.setPositiveButton(R.string.COMMON_CLOSE, null)
        return alert.create()
    }

    companion object {
        fun newInstance() : FirmwareChangelogDialogFragment {
            val fragment = FirmwareChangelogDialogFragment()
            return fragment
        }
    }
}
