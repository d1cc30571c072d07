/*
 * Shows a full-screen dialog with a transparent background whose title, message and two button
 * labels come from RateAppViewModel, and sends button taps back to it. onCreateDialog inflates the
 * binding, wires the buttons, subscribes to the view model, then passes it the id taken from the
 * arguments. The view model's events dismiss the dialog or open support or the store path. The id
 * must be supplied through newInstance, or reading it throws.
 */
package app.rateapp

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.dialog.BaseDialogFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import com.bralator.melmeno.databinding.RateAppDialogBinding
import dagger.android.support.AndroidSupportInjection
import app.location2.DimensionUtils

class RateAppDialogFragment : BaseDialogFragment() {

    /**
     * Must be set by injection in onAttach before viewModel is first read.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding: RateAppDialogBinding? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before any later
        // lifecycle step creates the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private val viewModel: RateAppViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[RateAppViewModel::class.java]
    }

    private val nameplateId: String by lazy(LazyThreadSafetyMode.NONE) {
        // Throws IllegalArgumentException with this message when the fragment was built without
        // the "id" argument.
        requireNotNull(arguments?.getString("id")) {
            "id is required"
        }
    }

    companion object Factory {
        fun newInstance(id: String) = RateAppDialogFragment().apply {
            arguments = Bundle().apply {
                putString("id", id)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.dismissEvent.observe(this) { dismiss() }
        viewModel.titleText.observe(this) {
            // Each text event carries a string resource id. The binding is accessed null-safely,
            // so an event with no view set changes nothing.
            binding?.title?.text = getString(it.id)
        }
        viewModel.bodyText.observe(this) {
            binding?.message?.text = getString(it.id)
        }
        viewModel.leftButtonText.observe(this) {
            binding?.leftButton?.text = getString(it.id)
        }
        viewModel.rightButtonText.observe(this) {
            binding?.rightButton?.text = getString(it.id)
        }
        viewModel.supportNavigation.observe(this) {
            activity?.let { ctx -> ZendeskActivity.show(ctx, true) }
        }
        viewModel.rateStoreNavigation.observe(this) {
            activity?.let { ctx -> DimensionUtils.hideZendesk(ctx) }
        }
    }

    private fun Dialog.bindButtons() {
        binding?.leftButton?.setOnClickListener { viewModel.onLeftButtonClick() }
        binding?.rightButton?.setOnClickListener { viewModel.onRightButtonClick() }
    }

    override fun onStart() {
        // Stretches the dialog window to match its parent in both directions.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        super.onStart()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            window?.let {
                // Must come before setContentView, because Android rejects feature requests made
                // after content is set.
                it.requestFeature(Window.FEATURE_NO_TITLE)
                it.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setContentView(RateAppDialogBinding.inflate(layoutInflater).also { binding = it }.root)
            // Taps outside the dialog do not cancel it.
            setCanceledOnTouchOutside(false)
            bindButtons()
            observeViewModel()
            // Runs last, so listeners and observers are in place before the view model receives
            // the id.
            viewModel.setAppId(nameplateId)
        }
    }
}
