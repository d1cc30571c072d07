/*
 * Shows a full-screen dialog saying a location was not set. Its description is chosen from a
 * LocationActivity.LocationType stored in the arguments by create. onCreateDialog inflates the
 * layout, then binds the description text and the two click handlers. "Got it" only dismisses,
 * while "take me back" calls callback.onDismiss first and then dismisses.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.activity.LocationActivity

class LocationNotSetDialog(private val callback: SimpleCallback) : BaseDialogFragment() {

    companion object {
        fun create(locationType: LocationActivity.LocationType,
                   callback: SimpleCallback): LocationNotSetDialog {
            val locationNotSetDialog = LocationNotSetDialog(callback)

            val args = Bundle()
            args.putSerializable("LOCATION_TYPE", locationType)
            locationNotSetDialog.arguments = args

            return locationNotSetDialog
        }
    }

    private fun bindDescription(dialog: Dialog) {
        // If the argument is missing or is not a LocationType, the method returns early and the
        // description keeps whatever text the layout defines.
        val locationType = (arguments?.getSerializable("LOCATION_TYPE") as? LocationActivity.LocationType) ?: return

        // Only HOME gets the home text; any other location type falls through to the post
        // description.
        val desc: String = if (locationType == LocationActivity.LocationType.HOME) {
            getString(R.string.LOCATION_NOT_SAVE_DIALOG_HOME_DESC)
        } else {
            getString(R.string.LOCATION_NOT_SAVE_DIALOG_POST_DESC)
        }

        dialog.findViewById<TextView>(R.id.locationNotSetDialogDesc)?.text = desc
    }

    private fun bindButtons(dialog: Dialog) {
        dialog.findViewById<Button>(R.id.gotItButton)?.setOnClickListener {
            onGotItClicked(it)
        }
        dialog.findViewById<FrameLayout>(R.id.takeMeBack)?.setOnClickListener {
            onTakeMeBackClicked(it)
        }
    }

    /**
     * buttons actions
     */

    private fun onGotItClicked(view: View) {
        dismiss()
    }

    private fun onTakeMeBackClicked(view: View) {
        // The callback runs before dismiss, so the caller is told while the dialog is still
        // attached.
        callback.onDismiss()
        dismiss()
    }

    override fun onStart() {
        // Full-screen size is applied in onStart, before super, in the same way as in
        // InfoActionDialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        super.onStart()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            window?.apply {
                // The title feature must be requested before setContentView, or Android throws.
                requestFeature(Window.FEATURE_NO_TITLE)
                setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setContentView(R.layout.location_not_set_dialog)
            setCanceledOnTouchOutside(false)


            // Binding follows setContentView so the lookups find the inflated views.
            bindDescription(this)
            bindButtons(this)
        }
    }

}
