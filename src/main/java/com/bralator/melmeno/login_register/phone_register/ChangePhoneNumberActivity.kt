/*
 * Runs the phone-number change flow inside one fragment container. On first creation it shows the
 * verification fragment. When the view model sends a submitted-number navigation command, it
 * pushes a confirmation fragment onto the "ChangePhoneNumberStack" back stack. The toolbar and the
 * system back button both report to the view model, and its close events finish the activity on
 * true or pop the fragment back stack on false. The view model must be reachable before the
 * observers are bound, and both happen after the content view is set.
 */
package com.bralator.melmeno.login_register.phone_register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.auth.BaseActivity
import app.binding.RegisterPhoneBinding
import app.login.phone.ChangePhoneNumberView
import app.phone.PhoneConfirmationFragment
import app.phoneverification.PhoneVerificationFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import javax.inject.Inject

class ChangePhoneNumberActivity : BaseActivity() {

    companion object {
        /**
         * Starts the activity with no extras, so the flow always begins at the verification
         * fragment.
         */
        fun start(context: Context) {
            val intent = Intent(context, ChangePhoneNumberActivity::class.java)
            context.startActivity(intent)
        }
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Inflated lazily without locking, because it is read only on the main thread, first in
     * setContentView.
     */
    private val binding: RegisterPhoneBinding by lazy(LazyThreadSafetyMode.NONE) { RegisterPhoneBinding.inflate(layoutInflater) }

    /**
     * Resolved on first access with the injected factory, so viewModelFactory must be injected
     * before onAuthenticatedCreate touches the toolbar listener.
     */
    private val viewModel: ChangePhoneNumberViewModelImpl by lazy {
        ViewModelProvider(this, viewModelFactory).get(ChangePhoneNumberViewModelImpl::class.java)
    }


    private fun bindObservers() {
        with(viewModel) {
            navigateCommands.observe(this@ChangePhoneNumberActivity) {
                when (val destination = it.destination) {
                    is FragmentCommand.PhoneNumberSubmitted -> {
                        val confirmationFragment = PhoneConfirmationFragment.newInstance(
                            countryCode = destination.countryCode,
                            phoneNumber = destination.phoneNumber
                        )
                        // Added under a named back stack entry, so a later false close event's
                        // popBackStack can remove this fragment again.
                        showFragmentDefaults(
                            confirmationFragment,
                            "PhoneConfirmationFragment",
                            R.id.registerPhoneActivityContainer,
                            true,
                            true,
                            "ChangePhoneNumberStack"
                        )
                    }
                    else -> {}
                }
            }

            // The same close stream is observed twice: true finishes the activity here, and false
            // pops the back stack below.
            baseCloseEvents.observe(this@ChangePhoneNumberActivity) { if (it) this@ChangePhoneNumberActivity.finish() }

            baseCloseEvents.observe(this@ChangePhoneNumberActivity) { if (!it)
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)
        setContentView(binding.root)

        // First time init
        if (savedInstanceState == null) {
            val fragment = PhoneVerificationFragment.newInstance(true)
            showFragmentDefaults(
                fragment,
                "PhoneVerificationFragment",
                R.id.registerPhoneActivityContainer
            )
        }

        binding.toolbar.setCallbackListener(viewModel)
        bindObservers()
    }

    /**
     * super is not called, so the view model alone decides whether back finishes the activity or
     * pops a fragment.
     */
    override fun onBackPressed() {
        viewModel.onLeftClicked()
    }
}
