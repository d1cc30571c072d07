/*
 * Shows a contact-support form with email and problem fields, forwards each edit, focus change and
 * button press to the view model, and reflects the view model's streams back onto the views.
 * Listeners are attached in onViewCreated before the view model is told the view is ready. The
 * observed streams drive the email description's color and visibility, showing or clearing the
 * email error, the send button's enabled state, and the switch to the success panel once a ticket
 * is sent. Closing the success panel is reported to a flow view model scoped to the activity.
 */
package app.contactsupport.ui

import app.binding.ContactSupportBinding
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import app.ui.helpers.autoClearedBinding
import app.telronia.flow.TelroNiaFlowView
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.missing_pet.contact_support.ContactSupportViewModelImpl
import base.BaseFragment

class ContactSupportFragment : BaseFragment(R.layout.contact_support_fragment) {

    private val binding: ContactSupportBinding by autoClearedBinding(this, ContactSupportBinding::bind)

    /**
     * Resolved lazily through the injected factory and scoped to this fragment, so it is created
     * on first access and outlives configuration changes.
     */
    override val viewModel: ContactSupportView by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            ContactSupportViewModelImpl::class.java
        )
    }

    // Flow view model is shared with the hosting activity, if there is one
    private val navigator: TelroNiaFlowView? by lazy {
        // With no activity at first access the lazy value is null and stays cached as null, so the
        // close click then has no effect.
        activity?.let {
            ViewModelProvider(it, viewModelFactory).get(
                TelroNiaFlowViewModelImpl::class.java
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        viewModel.onViewReady()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The color arrives as a resource id and is resolved through the activity; with no
        // activity attached the emission is dropped.
        viewModel.observeEmailDescriptionColor().observe(this) { textColor ->
            activity?.let {
                binding.contactSupportEmailDescription.setTextColor(it.getColor(textColor))
            }
        }

        viewModel.observeTicketSent().observe(this) {
            // Hiding the send button keeps the form from being sent again while the success panel
            // is shown.
            binding.sendButton.visibility = View.GONE
            binding.successLayout.root.visibility = View.VISIBLE
        }

        viewModel.observeEmailDescriptionVisibility().observe(this) {
            binding.contactSupportEmailDescription.visibility = it.resId
        }

        viewModel.observeEmailErrors().observe(this) { command ->
            activity?.let {
                binding.contactSupportEmailInputLayout.isErrorEnabled = true
                // The command carries a string resource id; error display is switched on before
                // the text is set.
                binding.contactSupportEmailInputLayout.error = it.getString(command.id)
            }
        }

        viewModel.observeEmailErrorClears().observe(this) {
            // Only clears when an error is shown, so repeated clear events leave the layout
            // untouched.
            if (binding.contactSupportEmailInputLayout.error != null) {
                binding.contactSupportEmailInputLayout.error = null
                binding.contactSupportEmailInputLayout.isErrorEnabled = false
            }
        }

        viewModel.observeSendEnabled().observe(this) {
            binding.sendButton.isEnabled = it.enabled
        }
    }

    private fun setupListeners() {
        with(binding) {
            // Each edit passes the whole current text, not a change; a null Editable is ignored.
            contactSupportEmailEditText.doAfterTextChanged { it?.run { viewModel.onEmailChanged(toString()) } }
            contactSupportEmailEditText.setOnFocusChangeListener { _, hasFocus ->
                viewModel.onEmailFocusChanged(
                    hasFocus
                )
            }
            contactSupportProblemEditText.doAfterTextChanged { it?.run { viewModel.onProblemChanged(toString()) } }
            successLayout.closeButton.setOnClickListener { navigator?.onContactSupportClosed() }
            sendButton.setOnClickListener { viewModel.send() }
        }
    }

    companion object {
        fun newInstance(): ContactSupportFragment = ContactSupportFragment()
    }
}
