/*
 * A bottom sheet that collects an email and a problem description for a support request, forwards
 * each edit, focus change and click to a view model, and redraws itself from that view model's
 * LiveData streams. onCreateDialog builds the dialog and, once it is shown, stretches the sheet to
 * full height and expands it. onViewCreated registers observers, wires the listeners and then
 * calls onViewReady. The binding is assigned in onCreateView, and every observer and listener uses
 * it, so they must not run before it exists.
 */
package contactsupport.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.binding.ContactSupportAnonymousBinding
import app.contactsupport.ui.ContactSupportView
import app.core2.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.missing_pet.contact_support.ContactSupportViewModelImpl
import com.bralator.melmeno.ui.Toolbar

class ContactSupportFragment : BaseBottomSheetFragment(), Toolbar.ToolbarCallback {

    private lateinit var binding: ContactSupportAnonymousBinding

    /**
     * Created on first access, in observeViewModel. The provider stores a
     * ContactSupportViewModelImpl scoped to this fragment, while the fragment calls it through
     * ContactSupportView and casts it to BaseViewModel for the shared events.
     */
    private val viewModel: ContactSupportView by lazy {
        val factory = getViewModelFactory()
        ViewModelProvider(this, factory).get(ContactSupportViewModelImpl::class.java)
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme returns the getTheme value, so the dialog uses BottomSheetDialogTheme.
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Configure bottom sheet after it's shown to adjust height and behavior
        dialog.setOnShowListener { dialogInterface ->
            configureBottomSheet(dialogInterface)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout with view binding.
        binding = ContactSupportAnonymousBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Configure the hosting BottomSheetDialog.
     *
     * - set the sheet's height to MATCH_PARENT
     * - expand the sheet
     */
    private fun configureBottomSheet(dialogInterface: DialogInterface) {
        // The cast holds because this listener is only attached to the BottomSheetDialog created
        // in onCreateDialog.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val layoutId = R.id.design_bottom_sheet
        // If the Material sheet container is not found, the let block is skipped and the sheet
        // keeps its default height and state.
        val bottomSheet: View? = bottomSheetDialog.findViewById(layoutId)
        bottomSheet?.let { sheet ->
            val layoutParams = sheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Reassigning layoutParams makes the view request a layout with the new height,
            // whereas changing the object alone would not.
            sheet.layoutParams = layoutParams
            val behavior = BottomSheetBehavior.from(sheet)
            // Without this the sheet would open at its peek height, even though its height is
            // MATCH_PARENT.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Wires the toolbar, the input fields and the buttons to the view model.
     */
    private fun bindInputListeners() {
        binding.toolbar.setCallbackListener(this)

        binding.supportLayout.contactSupportEmailEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The whole current text is sent on each edit rather than the changed range, and a
            // null Editable is ignored.
            override fun afterTextChanged(text: Editable?) {
                text?.run {
                    viewModel.onEmailChanged(toString())
                }
            }
        })

        binding.supportLayout.contactSupportEmailEditText.setOnFocusChangeListener { view, hasFocus ->
            onEmailFocusChanged(view, hasFocus)
        }

        binding.supportLayout.contactSupportProblemEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                text?.run {
                    viewModel.onProblemChanged(toString())
                }
            }

        })

        // The close button sits inside successLayout, which only becomes visible after
        // observeTicketSent fires.
        binding.supportLayout.successLayout.closeButton.setOnClickListener { view ->
            onCancelClicked(view)
        }

        binding.supportLayout.sendButton.setOnClickListener { view ->
            onSendClicked(view)
        }
    }

    private fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
        viewModel.onEmailFocusChanged(hasFocus)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onSendClicked(view: View) {
        viewModel.send()
    }

    private fun observeViewModel() {
        // colorRes is a color resource id resolved through the activity. If the fragment has no
        // activity, the update is dropped.
        viewModel.observeEmailDescriptionColor().observe(this) { colorRes ->
            activity?.let {
                binding.supportLayout.contactSupportEmailDescription.setTextColor(
                    it.getColor(colorRes)
                )
            }
        }

        viewModel.observeTicketSent().observe(this) {
            binding.supportLayout.sendButton.visibility = View.GONE
            binding.supportLayout.successLayout.root.visibility = View.VISIBLE
        }



        // resId is assigned straight to visibility, so it must hold a View visibility constant
        // such as VISIBLE or GONE.
        viewModel.observeEmailDescriptionVisibility().observe(this) { showError ->
            binding.supportLayout.contactSupportEmailDescription.visibility = showError.resId
        }

        viewModel.observeEmailErrors().observe(this) { errorText ->
            activity?.let {
                binding.supportLayout.contactSupportEmailInputLayout.isErrorEnabled = true
                binding.supportLayout.contactSupportEmailInputLayout.error = it.getString(errorText.id)
            }
        }

        // Clearing only when an error is set means repeated clear events leave the layout
        // unchanged.
        viewModel.observeEmailErrorClears().observe(this) {
            if (binding.supportLayout.contactSupportEmailInputLayout.error != null) {
                binding.supportLayout.contactSupportEmailInputLayout.error = null
                binding.supportLayout.contactSupportEmailInputLayout.isErrorEnabled = false
            }
        }

        viewModel.observeSendEnabled().observe(this) { sendEnabled ->
            binding.supportLayout.sendButton.isEnabled = sendEnabled.enabled
        }

        (viewModel as BaseViewModel).baseMessageEvents.observe(this) { successText ->
            activity?.let {
                Toast.makeText(it, successText.resId, Toast.LENGTH_LONG).show()
            }
        }

        (viewModel as BaseViewModel).baseFailureEvents.observe(this) { failureText ->
            activity?.let {
                // If the failure, its exception or its message is null, the toast shows empty
                // text.
                Toast.makeText(it, failureText?.exception?.message.orEmpty(), Toast.LENGTH_LONG).show()
            }
        }

        (viewModel as BaseViewModel).baseLoadingEvents.observe(this) { if (it)
            // This observer and the next share the loading stream, each acting on one value: true
            // shows the loading view and false hides it.
            binding.supportLayout.buttonLoadingView.visibility = View.VISIBLE
        }

        (viewModel as BaseViewModel).baseLoadingEvents.observe(this) { if (!it)
            binding.supportLayout.buttonLoadingView.visibility = View.GONE
        }
    }

    override fun onLeftClicked() {
        dismiss()
    }

    /**
     * The right toolbar action has no effect in this sheet.
     */
    override fun onRightClicked() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        bindInputListeners()
        // Called after the observers and listeners are registered, so whatever the view model
        // emits in response finds them in place.
        viewModel.onViewReady()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle to start.
         */
        fun newInstance(): ContactSupportFragment {
            return ContactSupportFragment()
        }
    }
}
