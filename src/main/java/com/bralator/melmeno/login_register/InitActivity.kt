/*
 * Hosts the login and registration screens in one fragment container. The view model emits
 * navigation commands and UI events, and this activity turns them into fragment transactions,
 * activity launches, app bar changes and fades of the toolbar, logo and container. The activity
 * depends on a fixed order in onCreate: it inflates the binding, wires the toolbar, registers the
 * observers and sets the animation durations, and only then picks the first screen from the
 * launching intent. Two shared fade animations report their start and end back to the view model
 * through the listener classes.
 */
package com.bralator.melmeno.login_register

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AlphaAnimation
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import app.binding.InitActivityBinding
import app.auth2.LoginFragment
import app.phone.PhoneConfirmationFragment
import app.phoneverification.PhoneVerificationFragment
import app.forgotpassword.ForgotPasswordFragment
import app.pritelor.ForgotPasswordCodeSentFragment
import app.resetpassword.ResetPasswordFragment
import app.ui.base.BaseActivity
import app.ui.state.AppBarStateChangeListener
import app.ui.state.ViewState
import ui.passwordchanged.PasswordChangedFragment
import welcome.InitialWelcomeFragment
import registration.RegisterFragment
import viewmodel.InitActivityViewModel
import javax.inject.Inject
import com.bralator.melmeno.R
import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmExternalServiceDataActivity
import com.bralator.melmeno.login_register.ui_helpers.NonScrollAppBarLayoutBehavior
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.ui.main.MainActivity

/**
 * Covers the deprecated APIs used below: getParcelableExtra, onActivityResult and onBackPressed.
 */
@Suppress("DEPRECATION")
class InitActivity : BaseActivity() {

    /**
     * Built without synchronization because only the main thread reads it, first in
     * setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        InitActivityBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModelFactory must already be injected when this is first read, which happens in
     * setupToolbar during onCreate. ViewModelProvider keeps the same instance across configuration
     * changes. The property is internal so the fade listeners can reach it.
     */
    internal val viewModel: InitActivityViewModel by lazy {
        ViewModelProvider(this,viewModelFactory)[InitActivityViewModelImpl::class.java]
    }

    /**
     * There is one fade-out and one fade-in instance, shared by the toolbar, container and logo,
     * so a listener callback does not say which view finished.
     */
    private val fadeOutAnimation by lazy { AlphaAnimation(1f, 0f) }

    private val fadeInAnimation by lazy { AlphaAnimation(0f, 1f) }

    private val fadeOutListener by lazy { FadeOutAnimationListener(this) }

    private val fadeInListener by lazy { FadeInAnimationListener(this) }

    /**
     * Runs after the observers are registered. This is still in time, because LiveData only
     * delivers to an observer once the activity is started, so every fade gets the 300 ms
     * duration.
     */
    private fun configureAnimations() {
        fadeInAnimation.duration = 300
        fadeInAnimation.setAnimationListener(fadeInListener)

        fadeOutAnimation.duration = 300
        fadeOutAnimation.setAnimationListener(fadeOutListener)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupToolbar(){
        // Toolbar actions go straight to the view model, which also gets onLeftClicked from the
        // back button.
        binding.initToolbar.setCallbackListener(viewModel)
        (binding.initActivityAppBarLayout.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior = NonScrollAppBarLayoutBehavior()

        fadeInAnimation.setAnimationListener(fadeInListener)
        fadeOutAnimation.setAnimationListener(fadeOutListener)

        // The listener turns offset changes into ViewState values, so the view model learns when
        // the bar expands or collapses.
        binding.initActivityAppBarLayout
            .addOnOffsetChangedListener(
                object : AppBarStateChangeListener() {

                    override fun onStateChanged(appBarLayout: AppBarLayout?, state: ViewState) {
                        viewModel.onAppBarStateChanged(state)
                    }
                }
            )
    }

    /**
     * Each observer is tied to this activity's lifecycle, so events stop when it is destroyed and
     * resume on a new instance after recreation.
     */
    private fun observeViewModel() {
        viewModel.navigationCommand().observe(this,
        { command->
            when (command.destination){
                is FragmentCommand.ReturnToLogin -> {
                    showFragmentDefaults(InitialWelcomeFragment.newInstance(),"welcomeFragment", R.id.initMainContainer,false,false)
                }
                is FragmentCommand.ShowScanner -> {
                    showFragmentDefaults(RegisterFragment.newInstance(),"registerFragment", R.id.initMainContainer,false,true,"initBackStack")
                }
                is FragmentCommand.NavigateBack -> {
                    showFragmentDefaults(LoginFragment.newInstance((command.destination as FragmentCommand.NavigateBack).qrCode),"loginTag",R.id.initMainContainer,false,true,"initBackStack")
                }
                is FragmentCommand.NavigateToStart -> {
                    showFragmentDefaults(ForgotPasswordFragment.newInstance(),"forgotPasswordTag", R.id.initMainContainer,true,true,"forgotPasswordFlowBackStack")
                }
                is FragmentCommand.EmailSubmitted -> {
                    showFragmentDefaults(ForgotPasswordCodeSentFragment.newInstance((command.destination as FragmentCommand.EmailSubmitted).email),"resetPasswordCodeSentFragment", R.id.initMainContainer,true,true,"forgotPasswordFlowBackStack")
                }
                is FragmentCommand.ShowPhoneEntry ->{
                    showFragmentDefaults(ResetPasswordFragment.newInstance(),"resetPasswordFragment", R.id.initMainContainer,true,true,"forgotPasswordFlowBackStack")
                }
                is FragmentCommand.NavigateToSuccess ->{
                    showFragmentDefaults(PasswordChangedFragment.newInstance(),"passwordChangedFragment", R.id.initMainContainer,true,true,"forgotPasswordFlowBackStack")
                }
                is FragmentCommand.ShowProgress ->{
                    showFragmentDefaults(PhoneVerificationFragment.newInstance(),"registerPhoneFragment", R.id.initMainContainer,true,true,"registerPhoneBackStack")
                }
                is FragmentCommand.PhoneNumberSubmitted ->{
                    showFragmentDefaults(PhoneConfirmationFragment.newInstance((command.destination as FragmentCommand.PhoneNumberSubmitted).countryCode,
                        (command.destination as FragmentCommand.PhoneNumberSubmitted).phoneNumber),"confirmPhoneFragment", R.id.initMainContainer,true,true,"registerPhoneBackStack")
                }
                is FragmentCommand.RequireLogin ->{
                    // These two destinations leave this activity instead of swapping a fragment.
                    ConfirmExternalServiceDataActivity.launch(this)
                }
                is FragmentCommand.ShowAppleData ->{
                    ConfirmExternalServiceDataActivity.launchWithAppleData(this,(command.destination as FragmentCommand.ShowAppleData).appleDataDto)
                }

                else -> {}
            }
        })

        // With POP_BACK_STACK_INCLUSIVE and a name, consecutive entries with that name are all
        // popped. For example, a stack of initBackStack plus two forgot-password entries drops
        // back to just initBackStack.
        viewModel.closeForgotPasswordFlowEvent().observe(this, { supportFragmentManager.popBackStack("forgotPasswordFlowBackStack",FragmentManager.POP_BACK_STACK_INCLUSIVE)})

        // When the back stack is empty there is nothing to pop, so the activity closes; otherwise
        // it removes one entry.
        viewModel.navigateBackEvent().observe(this,{ if(supportFragmentManager.backStackEntryCount == 0) finish() else supportFragmentManager.popBackStack()  })

        viewModel.finishEvent().observe(this,{ finish() })

        // Throws if the view model emits null.
        viewModel.appBarExpanded().observe(this,{ binding.initActivityAppBarLayout.setExpanded(it!!,true)})

        viewModel.toolbarFadeInEvent().observe(this,{ binding.initToolbar.startAnimation(fadeInAnimation)})

        viewModel.toolbarFadeOutEvent().observe(this,{ binding.initToolbar.startAnimation(fadeOutAnimation)})

        viewModel.containerFadeInEvent().observe(this,{ binding.initMainContainer.startAnimation(fadeInAnimation) })

        viewModel.containerFadeOutEvent().observe(this,{  binding.initMainContainer.startAnimation(fadeOutAnimation) })

        viewModel.logoFadeInEvent().observe(this,{  binding.logoImageView.startAnimation(fadeInAnimation) })

        viewModel.logoFadeOutEvent().observe(this,{  binding.logoImageView.startAnimation(fadeOutAnimation) })
        // resId is written straight into View.visibility, so it must hold one of the View
        // visibility constants.
        viewModel.logoVisibility().observe(this,{  binding.logoImageView.visibility = it.resId })
        viewModel.toolbarVisibility().observe(this,{  binding.initToolbar.visibility = it.resId })
        viewModel.containerVisibility().observe(this,{  binding.initMainContainer.visibility = it.resId })

        viewModel.openPhoneRegistrationEvent().observe(this,{
            // The app bar collapses without animation before the phone registration screen opens.
            binding.initActivityAppBarLayout.setExpanded(false,false)
            showFragmentDefaults(PhoneVerificationFragment.newInstance(),"registerPhoneFragment", R.id.initMainContainer,false,false,"registerPhoneBackStack")
        })

        viewModel.openMainEvent().observe(this,{ qrCode->
            val intent = Intent(this, MainActivity::class.java)
            if(qrCode!=null){
                // The QR code is passed on only when one came with the event.
                intent.putExtra("loginMelmenoQrData",qrCode)
            }
            // Clears the task, so pressing back in MainActivity cannot return to this login flow.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        })

        // it.color is a color resource, resolved for the current theme through ContextCompat.
        viewModel.toolbarRightTextColor().observe(this,{ binding.initToolbar.setRightTextColor(ContextCompat.getColor(this, it.color)) })
        viewModel.toolbarRightText().observe(this,{ binding.initToolbar.setRightText(getString(it.textRes)) })
        viewModel.updateToolbarRightButtonEvent().observe(this,{ binding.initToolbar.enableRightAction() })
        viewModel.toolbarRightButtonVisibility().observe(this,{ binding.initToolbar.setRightSideState(it.resId)})


    }

    /**
     * Only the request and result codes reach the view model; the returned Intent is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.handleActivityResult(requestCode,resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view has to be set before setupToolbar and the observers touch binding
        // views.
        setContentView(binding.root)
        setupToolbar()
        observeViewModel()
        configureAnimations()

        // After recreation, the FragmentManager restores the fragments it had, so the first screen
        // is added only on a fresh start.
        if (savedInstanceState == null){
            when{
                // The phone registration extra wins when both extras are set. Only its presence is
                // checked, not its value.
                intent.hasExtra("OPEN_PHONE_REGISTRATION") -> {
                    viewModel.openPhoneRegistration()
                }
                intent.hasExtra("OPEN_LOGIN_WITH_MELMENO_QR")->{
                    val qrCode = intent.getParcelableExtra<QrCodeDto>("OPEN_LOGIN_WITH_MELMENO_QR")

                    // A missing or unreadable QR parcel falls through without any call.
                    if(qrCode!=null) {
                        viewModel.openLoginWithQr(qrCode)
                    }
                }
                else -> {
                    showFragmentDefaults(InitialWelcomeFragment.newInstance(), "welcomeFragment", R.id.initMainContainer, false,false)
                }
            }
        }
    }

    /**
     * Does not call super, so the system never pops or finishes on its own; the view model decides
     * how back is handled.
     */
    override fun onBackPressed() {
        viewModel.onLeftClicked()
    }

    companion object {

        /**
         * Launches with no extras, so onCreate opens the welcome screen.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, InitActivity::class.java))
        }

        /**
         * onCreate reads this extra back and passes the QR code to openLoginWithQr.
         */
        fun startWithQr(context: Context,melmenoQr:QrCodeDto){
            val openInit = Intent(context,InitActivity::class.java)
            openInit.putExtra("OPEN_LOGIN_WITH_MELMENO_QR",melmenoQr)
            context.startActivity(openInit)
        }

        fun startForPhoneNumber(context: Context){
            val openInit = Intent(context,InitActivity::class.java)
            // The value true is not read; onCreate only checks that the key exists.
            openInit.putExtra("OPEN_PHONE_REGISTRATION",true)
            context.startActivity(openInit)
        }
    }
}
