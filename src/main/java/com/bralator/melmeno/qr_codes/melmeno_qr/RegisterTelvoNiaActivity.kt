/*
 * Hosts a multi-step registration flow that starts at a QR code scanner and ends by returning a
 * result to the activity that launched it. The activity holds no flow logic.
 * RegisterTelvoNiaViewModelImpl decides each step and emits commands through LiveData, and
 * observeViewModel routes each stream to a dispatcher. The dispatchers swap fragments in one
 * container, start other activities, drive the toolbar and loading view, show toasts or finish.
 * Results from SelectStoreActivity and from request code 8888 come back through onActivityResult
 * and are handed to the view model. Callers start it with launch or launchWithQrData, both under
 * request code 6969.
 */
package com.bralator.melmeno.qr_codes.melmeno_qr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.binding.RegisterTelvoNiaBinding
import app.phone.PhoneConfirmationFragment
import app.phoneverification.PhoneVerificationFragment
import app.petdetails.SetPetNordaTroFragment
import app.telvonia.TelvoNiaReadyToRegisterFragment
import app.registersuccess.RegisterSuccessFragment
import app.ui.base.BaseActivity
import addpet2.AddPetFragment
import pet.add_type.AddPetTypeFragment
import peldavel.PeldaVelFormFragment
import signup.CompleteSignUpFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.activities.SelectStoreActivity
import com.bralator.melmeno.login_register.InitActivityViewModelImpl
import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmExternalServiceDataActivity
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.QrCodeScannerFragment
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.ProgressToolbar
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import com.bralator.melmeno.ui.main.MainActivity

class RegisterTelvoNiaActivity : BaseActivity(), ProgressToolbar.ProgressToolbarCallback {

    /**
     * Inflated on first access, which happens in onCreate on the main thread, so the lazy skips
     * locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        RegisterTelvoNiaBinding.inflate(layoutInflater)
    }

    /**
     * Must be assigned before onCreate runs observeViewModel, because that is the first read of
     * viewModel and of this factory. Reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this activity, so the same instance and its LiveData survive recreation such as
     * rotation.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(RegisterTelvoNiaViewModelImpl::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        observeViewModel()

        // Routes the toolbar's left and right clicks to onLeftClicked and onRightClicked.
        binding.registerTelvoNiaToolbar.setCallbackListener(this)

        // Only on a fresh start. After recreation the retained view model already holds the flow
        // state, and this avoids handing it the same intent a second time.
        if (savedInstanceState == null) {
            viewModel.handleIncomingIntent(intent)
        }
    }

    /**
     * Super pops the top fragment transaction if there is one. If the back stack is then empty, no
     * registration step remains to return to, so the activity closes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (supportFragmentManager.backStackEntryCount == 0) finish()
    }

    /**
     * The toolbar's left button behaves exactly like the system back press.
     */
    override fun onLeftClicked() {
        onBackPressed()
    }

    /**
     * The right toolbar button has no action in this flow.
     */
    override fun onRightClicked() {
    }

    /**
     * Every observer uses the activity as lifecycle owner, so commands arrive only while it is at
     * least started and the observers are dropped on destroy. The extra observer on
     * InitActivityViewModelImpl turns its ShowProgress destination into a registration error on
     * this flow's view model. Every other destination from it is ignored.
     */
    private fun observeViewModel() {
        viewModel.commandLiveData.observe(this) { dispatchCommand(it) }
        viewModel.progressLiveData.observe(this) { dispatchProgress(it) }
        viewModel.secondaryCommandLiveData.observe(this) { dispatchVisibility(it) }
        viewModel.firstToastLiveData.observe(this) { dispatchFirstToast(it) }
        viewModel.secondToastLiveData.observe(this) { dispatchSecondToast(it) }
        viewModel.showProgressBarLiveData.observe(this) { dispatchShowProgressBar(it) }
        viewModel.hideProgressBarLiveData.observe(this) { dispatchHideProgressBar(it) }
        viewModel.finishLiveData.observe(this) { dispatchFinish(it) }
        viewModel.resultLiveData.observe(this) { dispatchResult(it) }
        // The flow's sign-up form (PeldaVelFormFragment) reports a new account here, as in InitActivity.
        ViewModelProvider(this, viewModelFactory)[InitActivityViewModelImpl::class.java].navigationCommand()
            .observe(this) { if (it.destination is FragmentCommand.ShowProgress) viewModel.showRegistrationError() }
    }

    /**
     * Maps each destination to one screen. Most become a fragment in
     * registerTelvoNiaFragmentContainer, some open another activity, and two end this activity.
     * Several destinations share a screen, and any destination without a branch falls into else
     * and is ignored.
     */
    private fun dispatchCommand(command: ViewCommand.NavigateCommand) {
        when (val destination = command.destination) {
            is FragmentCommand.Intro -> {
                showFragmentDefaults(
                    QrCodeScannerFragment.create(),
                    "QRCodeScannerFragment",
                    R.id.registerTelvoNiaFragmentContainer
                )
            }

            is FragmentCommand.PetNotConnected -> {
                // Unlike the steps after it, this one passes false as the first flag, while still
                // joining RegisterTelvoNiaStack.
                showFragmentDefaults(
                    TelvoNiaReadyToRegisterFragment.newInstance(),
                    "TelvoNiaReadyToRegisterFragment",
                    R.id.registerTelvoNiaFragmentContainer,
                    false,
                    true,
                    "RegisterTelvoNiaStack"
                )
            }

            is FragmentCommand.SelectStore -> {
                // Request code 8989 triggers viewModel.goToStart()
                SelectStoreActivity.startForQrResult(this, destination.melmenoQrId, 8989)
            }

            is FragmentCommand.StartScreen -> {
                showFragmentDefaults(
                    AddPetTypeFragment.newInstance(),
                    "AddPetTypeFragment",
                    R.id.registerTelvoNiaFragmentContainer,
                    true,
                    true,
                    "RegisterTelvoNiaStack"
                )
            }

            is FragmentCommand.TagRegistered -> {
                showFragmentDefaults(
                    AddPetFragment.create(),
                    "AddPetFragment",
                    R.id.registerTelvoNiaFragmentContainer,
                    true,
                    true,
                    "RegisterTelvoNiaStack"
                )
            }

            is FragmentCommand.ShowPetNordaTroFlow -> {
                // The pet details, small-pet value and text from the destination go to the
                // fragment's factory.
                showFragmentDefaults(
                    SetPetNordaTroFragment.newInstance(destination.petDetails, destination.smallPet, destination.text),
                    "NordaTroFragment",
                    R.id.registerTelvoNiaFragmentContainer,
                    true,
                    true,
                    "RegisterTelvoNiaStack"
                )
            }

            is FragmentCommand.CompleteSignUp, is FragmentCommand.PetDetails -> {
                // PetDetails reuses the sign-up completion screen rather than a screen of its own.
                showFragmentDefaults(
                    CompleteSignUpFragment.newInstance(),
                    "CompleteSignUpFragment",
                    R.id.registerTelvoNiaFragmentContainer,
                    true,
                    true,
                    "RegisterTelvoNiaStack"
                )
            }

            is FragmentCommand.PeldaVelForm, FragmentCommand.Loading -> {
                // Loading has no is, so it matches by equality with that single instance. Both it
                // and PeldaVelForm show the form.
                showFragmentDefaults(
                    PeldaVelFormFragment.newInstance(),
                    "PeldaVelFormFragment",
                    R.id.registerTelvoNiaFragmentContainer,
                    true,
                    true,
                    "RegisterTelvoNiaStack"
                )
            }

            is FragmentCommand.AppleConfirmation -> {
                // Opens the external confirmation screen with the Apple data carried by the
                // destination; this activity stays open beneath it.
                ConfirmExternalServiceDataActivity.launchWithAppleData(this, destination.confirmAppleDataDto)
            }

            is FragmentCommand.ConfirmExternalServiceDefault, FragmentCommand.AddEmail -> {
                // The default external confirmation and AddEmail both open the same screen with no
                // data.
                ConfirmExternalServiceDataActivity.launch(this)
            }

            is FragmentCommand.AddPhone -> {
                showFragmentDefaults(
                    PhoneVerificationFragment.newInstance(),
                    "PhoneVerificationFragment",
                    R.id.registerTelvoNiaFragmentContainer,
                    true,
                    true,
                    "RegisterTelvoNiaStack"
                )
            }

            is FragmentCommand.PhoneNumberSubmitted -> {
                // The confirmation screen receives the number and country code that the phone step
                // submitted.
                showFragmentDefaults(
                    PhoneConfirmationFragment.newInstance(destination.phoneNumber, destination.countryCode),
                    "PhoneConfirmationFragment",
                    R.id.registerTelvoNiaFragmentContainer,
                    true,
                    true,
                    "RegisterTelvoNiaStack"
                )
            }

            is FragmentCommand.PeldaVelSuccess, FragmentCommand.Login -> {
                // This is the only step past the scanner not added to "RegisterTelvoNiaStack", so it
                // gets no back stack entry of its own.
                showFragmentDefaults(
                    RegisterSuccessFragment.newInstance(),
                    "PeldaVelSuccessFragment",
                    R.id.registerTelvoNiaFragmentContainer,
                    true
                )
            }

            is FragmentCommand.CloseWithResult -> {
                // The caller of launch or launchWithQrData receives RESULT_OK under request code
                // 6969, with no data.
                setResult(Activity.RESULT_OK)
                finish()
            }

            is FragmentCommand.MyPets -> {
                // Finishing after starting MainActivity closes the registration screen rather than
                // leaving it beneath.
                MainActivity.start(this)
                finish()
            }

            is FragmentCommand.BeaconTimeoutAction -> {
                // Support opens with the destination's value, and the flow stays open beneath it.
                ZendeskActivity.launch(this, destination.value)
            }

            else -> {}
        }
    }

    /**
     * The toolbar shows the progress value the view model sends; nothing is checked here.
     */
    private fun dispatchProgress(progress: Int) {
        binding.registerTelvoNiaToolbar.setProgress(progress)
    }

    private fun dispatchVisibility(command: ViewCommand.ResIdCommand) {
        binding.registerTelvoNiaToolbar.setVisibility(command.resId)
    }

    private fun dispatchFirstToast(command: ViewCommand.ShowMessageCommand) {
        Toast.makeText(this, command.message, Toast.LENGTH_LONG).show()
    }

    /**
     * The command's count is passed straight to Toast.makeText as the message.
     */
    private fun dispatchSecondToast(command: ViewCommand.SetCountCommand) {
        Toast.makeText(this, command.count, Toast.LENGTH_LONG).show()
    }

    /**
     * Any emission shows the full loading view without reading the command's content. Only
     * hideProgressBarLiveData hides it again.
     */
    private fun dispatchShowProgressBar(command: ViewCommand.ScrollToTop) {
        binding.registerTelvoNiaLoadingView.visibility = View.VISIBLE
    }

    private fun dispatchHideProgressBar(command: ViewCommand.HideKeyboard) {
        binding.registerTelvoNiaLoadingView.visibility = View.GONE
    }

    /**
     * Closes without setting a result, so the caller sees whatever result was set earlier, or
     * RESULT_CANCELED if none was.
     */
    private fun dispatchFinish(command: ViewCommand.NavigateBack) {
        finish()
    }

    /**
     * Only a QrCodeDto result is returned. Any other type matches no branch, and the activity
     * stays open. The caller gets result code 6868, not RESULT_OK, and reads the DTO from the
     * qr_code_data extra.
     */
    private fun dispatchResult(command: ViewCommand.ResultCommand) {
        when (val result = command.result) {
            is QrCodeDto -> {
                val returnIntent = Intent().apply {
                    putExtra("qr_code_data", result)
                }
                setResult(6868, returnIntent)
                finish()
            }
        }
    }

    /**
     * The two checks are separate. Request 8888 restarts registration only on RESULT_OK. Request
     * 8989 from SelectStoreActivity returns to the start for any result code, including a cancel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 8888 && resultCode == Activity.RESULT_OK) {
            viewModel.restartRegistration()
        }

        if (requestCode == 8989) {
            viewModel.goToStart()
        }
    }

    companion object {

        /**
         * Opens the flow with no QR_DATA extra, under request code 6969, which is the code both
         * result paths answer to.
         */
        fun launch(activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, RegisterTelvoNiaActivity::class.java),
                6969
            )
        }

        /**
         * The outer Intent copies the inner one, so this is the same as a single intent. The QR
         * data travels under QR_DATA, and onCreate passes it on through handleIncomingIntent.
         */
        fun launchWithQrData(activity: Activity, qrData: MelmenoQrCodeDto) {
            activity.startActivityForResult(
                Intent(Intent(activity, RegisterTelvoNiaActivity::class.java)).apply {
                    putExtra("QR_DATA", qrData)
                },
                6969
            )
        }
    }
}
