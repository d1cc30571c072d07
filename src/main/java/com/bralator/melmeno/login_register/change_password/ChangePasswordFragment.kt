/*
 * Shows a change-password form that forwards each edit of the current and new password fields to a
 * view model shared with the host activity. It then renders what that view model emits: whether
 * the button is enabled, the colour of the new-password description, an error on the
 * current-password field and a loading overlay. onViewCreated attaches the text listeners before
 * asking the view model to clear its fields, and observeViewModel subscribes to the view model's
 * streams with this fragment as lifecycle owner.
 */
package com.bralator.melmeno.login_register.change_password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.bralator.common.viewmodel.BaseViewModel
import app.changepassword.ChangePasswordView
import com.bralator.melmeno.R
import app.binding.ChangePasswordBinding2 as ChangePasswordFragmentBinding
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.ui.helpers.autoClearedBinding

class ChangePasswordFragment : BaseFragment(R.layout.change_password_fragment) {

    companion object Factory {
        fun create(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }
    }

    // Scoped to the host activity; null while the fragment is detached
    override val viewModel: ChangePasswordView? by lazy {
        // lazy keeps the first result, including null, so a first read before the fragment has an
        // activity leaves every viewModel?. call below doing nothing from then on.
        activity?.run {
            ViewModelProvider(this, viewModelFactory).get(ChangePasswordViewModelImpl::class.java)
        }
    }

    private val binding by autoClearedBinding(ChangePasswordFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // Because the view model is scoped to the activity, its field state can outlive this view;
        // clearing here starts each new view from empty fields.
        viewModel?.clearFields()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel?.changeButtonCommands?.observe(this) { command: ViewCommand.SetEnabledCommand ->
            binding.changeButton.isEnabled = command.enabled
        }
        // The emitted Int is passed to getColor, so it must be a colour resource id, not a raw
        // colour value.
        viewModel?.newPasswordColor?.observe(this) { progress: Int ->
            activity?.let {
                binding.newPasswordDescription.setTextColor(it.getColor(progress))
            }
        }
        // command.id is treated as a string resource id and resolved through the activity.
        viewModel?.currentPasswordErrorCommands?.observe(this) { command: ViewCommand.ShowListCommand ->
            activity?.let {
                binding.currentPasswordLayout.error = it.getString(command.id)
            }
        }
        viewModel?.clearErrorCommands?.observe(this, Observer {
            // The error is written only when one is currently shown.
            if (binding.currentPasswordLayout.error != null) {
                binding.currentPasswordLayout.error = null
            }
        })
        (viewModel as? BaseViewModel)?.baseLoadingEvents?.observe(this, Observer { if (it)
            binding.loadingView.visibility = View.VISIBLE
        })
        (viewModel as? BaseViewModel)?.baseLoadingEvents?.observe(this, Observer { if (!it)
            binding.loadingView.visibility = View.GONE
        })
    }

    private fun setupListeners() {

        binding.currentPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The whole current text is sent after every change, not just the edited part.
                if (editable != null) {
                    val s = editable.toString()
                    viewModel?.onCurrentPasswordChanged(s)
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.newPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    val s = editable.toString()
                    viewModel?.onNewPasswordChanged(s)
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Pressing the button only calls navigateBack.
        binding.changeButton.setOnClickListener {
            viewModel?.navigateBack()
        }
    }
}
