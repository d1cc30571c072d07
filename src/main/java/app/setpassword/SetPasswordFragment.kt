/*
 * Runs a password-setting screen that passes each edit of the password and confirmation fields,
 * focus changes on the confirmation field and save clicks to SetPasswordViewModel, then renders
 * what the view model emits. Any email given through newInstance is handed to the view model
 * before the listeners and observers are attached. Every observer is bound to viewLifecycleOwner,
 * so updates stop when the view is destroyed. The state of the save button, the loading view,
 * toasts, the confirmation error, the title and the hint color all come from view model events.
 */
package app.setpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.binding.SetPasswordBinding
import app.core2.BaseToolbarFragment
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.set_password.SetPasswordViewModel
import javax.inject.Inject

class SetPasswordFragment : BaseToolbarFragment(R.layout.fragment_set_password) {
    
    private val binding by autoClearedBinding(SetPasswordBinding::bind)
    
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    
    /**
     * Built on first access, so viewModelFactory must already be injected or the lateinit read
     * throws; NONE mode adds no locking, so it is only read from main-thread callbacks.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(SetPasswordViewModel::class.java)
    }
    
    companion object {
        /**
         * Stores the email under "email", the same key onViewCreated reads back.
         */
        fun newInstance(email: String) = SetPasswordFragment().apply {
            arguments = bundleOf("email" to email)
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Get the email from arguments if available
        arguments?.getString("email")?.let { email ->
            viewModel.setEmail(email)
        }
        // Runs after setEmail, so the view model already holds any passed email when the first
        // input or observer events arrive.
        bindInputListeners()
        observeViewModel()
    }
    
    override fun initViews() {
        // Registers this fragment as the toolbar's callback, which is how toolbar left clicks
        // reach onLeftClicked.
        binding.setPasswordFragmentToolbar.setCallbackListener(this)
    }
    
    override fun onLeftClicked() = viewModel.dismissDialog()
    
    private fun bindInputListeners() {
        binding.setPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Sends the field's whole current text after every edit; the other two TextWatcher
                // callbacks are left empty.
                s?.let { viewModel.onPasswordChanged(it.toString()) }
            }
            
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        
        binding.confirmPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let { viewModel.onConfirmPasswordChanged(it.toString()) }
            }
            
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        
        // Forwards both gaining and losing focus.
        binding.confirmPassword.setOnFocusChangeListener { _, hasFocus ->
            viewModel.onConfirmPasswordFocusChanged(hasFocus)
        }
        
        binding.setPasswordButton.setOnClickListener {
            viewModel.savePassword()
        }
    }
    
    private fun observeViewModel() {
        // The button changes state only when saveEnabled emits; nothing here sets a starting
        // value.
        viewModel.saveEnabled.observe(viewLifecycleOwner) { command ->
            binding.setPasswordButton.isEnabled = command.enabled
        }
        
        viewModel.closeCommands.observe(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }
        
        viewModel.hideLoadingCommands.observe(viewLifecycleOwner) {
            binding.setPasswordLoadingView.visibility = View.GONE
        }
        
        viewModel.showLoadingCommands.observe(viewLifecycleOwner) {
            binding.setPasswordLoadingView.visibility = View.VISIBLE
        }
        
        viewModel.toastTextIds.observe(viewLifecycleOwner) { command ->
            activity?.let {
                // The Int overload of makeText reads command.count as a string resource id; the
                // activity check skips the toast when the fragment is detached.
                Toast.makeText(it, command.count, Toast.LENGTH_SHORT).show()
            }
        }
        
        viewModel.toastMessages.observe(viewLifecycleOwner) { command ->
            activity?.let {
                Toast.makeText(it, command.message, Toast.LENGTH_SHORT).show()
            }
        }
        
        viewModel.getConfirmPasswordErrors().observe(viewLifecycleOwner) { command ->
            activity?.let {
                binding.confirmPasswordError.error = it.getString(command.id)
            }
        }
        
        viewModel.confirmPasswordErrorClears.observe(viewLifecycleOwner) {
            // Resets only when an error is currently shown.
            if (binding.confirmPasswordError.error != null) {
                binding.confirmPasswordError.error = null
            }
        }
        
        viewModel.titles.observe(viewLifecycleOwner) { command ->
            activity?.let {
                // The first entry of items, or an empty string when items is null or empty, fills
                // the string resource's format argument.
                binding.setPasswordTitle.text = it.getString(command.id, command.items?.firstOrNull() ?: "")
            }
        }
        
        viewModel.passwordHintColors.observe(viewLifecycleOwner) { colorRes ->
            activity?.let {
                // colorRes is a color resource id, resolved against the activity before it is
                // applied.
                binding.setPasswordNewPasswordDescription.setTextColor(it.getColor(colorRes))
            }
        }
    }
}
