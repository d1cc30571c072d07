/*
 * Drives an SMS code confirmation screen: the views forward button clicks and every text edit to a
 * fragment-scoped PhoneConfirmationView, and observers write its commands back into the views. The
 * country code and phone number come in as arguments from newInstance and are handed to the view
 * model in onCreate. When a dialog command arrives, the fragment notifies whichever of three
 * activity-scoped view models matches the hosting activity. Only the one whose activity type
 * matches resolves to a non-null value, so the other calls are skipped.
 */
package app.phone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.login.phone.ChangePhoneNumberView
import com.bralator.melmeno.R
import app.binding.PhoneConfirmationBinding as PhoneConfirmationFragmentBinding
import com.bralator.melmeno.login_register.InitActivity
import com.bralator.melmeno.login_register.InitActivityViewModelImpl
import com.bralator.melmeno.login_register.phone_register.ChangePhoneNumberActivity
import com.bralator.melmeno.login_register.phone_register.ChangePhoneNumberViewModelImpl
import com.bralator.melmeno.login_register.phone_register.phone_confirmation.PhoneConfirmationViewModelImpl
import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaActivity
import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaViewModelImpl
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import app.ui.helpers.autoClearedBinding
import app.ui.LoginRegisterView
import pet.RegisterTelvoNiaView

class PhoneConfirmationFragment : BaseFragment(R.layout.phone_confirmation_fragment) {
    private val binding by autoClearedBinding(PhoneConfirmationFragmentBinding::bind)

    /**
     * Resolves to null unless the host is an InitActivity. Getting it from the activity's
     * ViewModelProvider means the fragment and the activity share one instance.
     */
    private val initViewModel: LoginRegisterView? by lazy {
        (activity as? InitActivity)?.let {
            ViewModelProvider(it, defaultViewModelProviderFactory)
                .get(InitActivityViewModelImpl::class.java)
        }
    }

    private val changePhoneNumberViewModel: ChangePhoneNumberView? by lazy {
        (activity as? ChangePhoneNumberActivity)?.let {
            ViewModelProvider(it, defaultViewModelProviderFactory)
                .get(ChangePhoneNumberViewModelImpl::class.java)
        }
    }

    /**
     * NONE does no locking, so this must only be read from a single thread, which the lifecycle
     * callbacks that use it keep to.
     */
    private val registerTelvoNiaViewModel: RegisterTelvoNiaView? by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? RegisterTelvoNiaActivity)?.let {
            ViewModelProvider(it, defaultViewModelProviderFactory)
                .get(RegisterTelvoNiaViewModelImpl::class.java)
        }
    }

    /**
     * Scoped to the fragment itself, unlike the three activity-scoped view models above, so it
     * lasts only as long as this fragment.
     */
    private val phoneConfirmationViewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory)
            .get(PhoneConfirmationViewModelImpl::class.java)
    }

    override val viewModel: PhoneConfirmationView
        get() = phoneConfirmationViewModel

    companion object {
        /**
         * The keys written here must match the ones read in onCreate, or showDialog is never
         * called.
         */
        fun newInstance(countryCode: String, phoneNumber: String) =
            PhoneConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putString("COUNTRY_CODE", countryCode)
                    putString("PHONE_NUMBER", phoneNumber)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        viewModel.onViewReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // showDialog runs only when both strings are present; if either is missing, nothing
        // happens. Arguments survive fragment recreation, so this runs again after a configuration
        // change.
        arguments?.let { bundle ->
            bundle.getString("COUNTRY_CODE")
                ?.let { countryCode ->
                    bundle.getString("PHONE_NUMBER")
                        ?.let { phoneNumber ->
                            viewModel.showDialog(countryCode, phoneNumber)
                        }
                }
        }
    }

    private fun bindListeners() {
        binding.smsCodeButtonVerify.setOnClickListener {
            viewModel.clearInput()
        }

        binding.smsCodeButtonResend.setOnClickListener {
            viewModel.resendCode()
        }

        binding.smsCodeEditText.addTextChangedListener(object : TextWatcher {
            // Every edit sends the whole current text, not just the change, to showCode. A null
            // Editable is ignored.
            override fun afterTextChanged(editable: Editable?) {
                editable?.toString()?.let { inputText ->
                    viewModel.showCode(inputText)
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.verifyEnabled.observe(this) { command: ViewCommand.SetEnabledCommand ->
            binding.smsCodeButtonVerify.isEnabled = command.enabled
        }

        viewModel.resendTexts.observe(this) { command: ViewCommand.ShowListCommand ->
            binding.smsCodeButtonResend.text = getString(
                command.id,
                command.items?.firstOrNull() ?: ""
            )
        }

        viewModel.codeErrors.observe(this) { command: ViewCommand.ShowTextCommand ->
            binding.smsCodeTextInputLayout.error = command.text
        }

        viewModel.codeErrorClears.observe(this) {
            // Resets the error only when one is shown, so repeated clear commands leave the layout
            // unchanged.
            if (binding.smsCodeTextInputLayout.error != null) {
                binding.smsCodeTextInputLayout.error = null
            }
        }

        // Which callback fires depends only on the hosting activity, since the other two view
        // models are null.
        viewModel.dialogCommands.observe(this) { command: ViewCommand.DismissAll ->
            initViewModel?.onPhoneConfirmed()
            changePhoneNumberViewModel?.onPhoneVerified()
            registerTelvoNiaViewModel?.navigateToLogin()
        }

        viewModel.popupCommands.observe(this) { command: ViewCommand.ShowPopupCommand ->
            val data = command.data
            val extraData = InfoActionExtraData(
                actionId = "",
                actionType = data.type,
            )
            // Missing title or message text is replaced with an empty string, while the button
            // labels are looked up from resource ids.
            showInfoActionDialog(
                extraData,
                data.titleText ?: "",
                data.messageText ?: "",
                getString(data.confirmButtonTextId),
                getString(data.cancelButtonTextId),
                viewModel, null
            )
        }

        // This is a second observer on the same dialogCommands source, so each emission runs both
        // this block and the one above.
        viewModel.dialogCommands.observe(this) {
            changePhoneNumberViewModel?.finishAfterVerification()
            initViewModel?.onSignedIn()
        }
    }

    override fun openGallery() {
        // Hides the loading indicator over the verify button; showBlock below shows it again.
        binding.verifyButtonLoadingView.visibility = View.GONE
    }

    override fun showBlock() {
        binding.verifyButtonLoadingView.visibility = View.VISIBLE
    }
}
