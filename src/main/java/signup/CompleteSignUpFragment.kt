/*
 * Runs a sign-up screen whose Facebook and Apple buttons call its own view model, while the
 * results that view model publishes go on to a navigator taken from the hosting activity.
 * onViewCreated binds the click listeners before calling onViewReady on the view model.
 * observeViewModel passes each non-null confirmation command, current user and user info value to
 * that navigator. Both view models come from the same provideViewModelFactory, but the navigator
 * is scoped to the activity, so it is the instance the host activity obtains from the same
 * factory.
 */
package signup

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.social.ui.BaseSocialFragment
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import app.binding.SignInBinding as CompleteSignUpFragmentBinding
import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaActivity
import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaViewModelImpl
import com.bralator.melmeno.qr_codes.melmeno_qr.complete_sign_up.CompleteSignUpFragmentViewModelImpl
import javax.inject.Inject
import pet.RegisterTelvoNiaView

class CompleteSignUpFragment : BaseSocialFragment(R.layout.complete_sign_up_fragment) {
    /**
     * Made with the generated bind function from this fragment's layout, and read only through
     * view callbacks and click listeners.
     */
    private val binding: CompleteSignUpFragmentBinding by autoClearedBinding(CompleteSignUpFragmentBinding::bind)

    companion object {
        fun newInstance(): CompleteSignUpFragment {
            return CompleteSignUpFragment()
        }
    }

    /**
     * Scoped to this fragment; LazyThreadSafetyMode.NONE does no locking, so the first access
     * should come from one thread, as the lifecycle callbacks and click listeners here do.
     */
    override val viewModel: UserInfoView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, provideViewModelFactory()).get(CompleteSignUpFragmentViewModelImpl::class.java)
    }

    // Only available when hosted by RegisterTelvoNiaActivity
    private val navigator: RegisterTelvoNiaView? by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? RegisterTelvoNiaActivity)?.let {
            // The activity is the owner here, so this is the RegisterTelvoNiaViewModelImpl that
            // the host activity gets for the same class.
            ViewModelProvider(it, provideViewModelFactory()).get(RegisterTelvoNiaViewModelImpl::class.java)
        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
        // Runs after the listeners are set.
        viewModel.onViewReady()
    }

    private fun bindClickListeners() {
        binding.run {
            signInFbLogin.setOnClickListener { viewModel.onFacebookSignInClicked() }
            signInWithAppleButton.setOnClickListener { viewModel.onAppleSignInClicked() }
            // Does nothing when the host is not RegisterTelvoNiaActivity.
            signInButton.setOnClickListener { navigator?.showLoading() }
        }
    }

    /**
     * Hides the Apple spinner; showAppleLoading shows it again. hideFacebookLoading and
     * showFacebookLoading do the same for the Facebook one.
     */
    override fun hideAppleLoading() {
        binding.signInWithAppleLoadingView.visibility = View.GONE
    }

    override fun hideFacebookLoading() {
        binding.loginFbLoadingView.visibility = View.GONE
    }

    override fun showAppleLoading() {
        binding.signInWithAppleLoadingView.visibility = View.VISIBLE
    }

    override fun showFacebookLoading() {
        binding.loginFbLoadingView.visibility = View.VISIBLE
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Null emissions are skipped, and without a RegisterTelvoNiaActivity host every result here
        // is dropped.
        viewModel.confirmDataCommands.observe(this) {
            it?.let { navigator?.showAppleConfirmation(it) }
        }
        viewModel.observeCurrentUser().observe(this) {
            it?.let { navigator?.showUserInfo(it) }
        }
        viewModel.observeUserInfo().observe(this) {
            it?.let { navigator?.showUserProfile(it) }
        }
    }
}
