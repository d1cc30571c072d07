/*
 * Shows the first welcome screen with sign-up and log-in buttons and forwards each tap to a
 * login/register view model held at activity scope. The binding is made from the view inflated in
 * onCreateView, and the listeners are attached once that view exists.
 */
package welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.ui.LoginRegisterView
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import app.binding.WelcomeButtonsBinding as InitialWelcomeFragmentBinding
import com.bralator.melmeno.login_register.InitActivityViewModelImpl

internal class InitialWelcomeFragment : BaseFragment(R.layout.initial_welcome_fragment) {

    companion object {
        fun newInstance(): InitialWelcomeFragment {
            return InitialWelcomeFragment()
        }
    }

    private val binding by autoClearedBinding(InitialWelcomeFragmentBinding::bind)

    /**
     * The lazy block caches its first result, so a read before the fragment is attached would keep
     * it null and make both buttons do nothing.
     */
    private val activityViewModel by lazy {
        activity?.let {
            ViewModelProvider(it, viewModelFactory).get(InitActivityViewModelImpl::class.java)
        }
    }

    private val loginRegisterView: LoginRegisterView?
        get() = activityViewModel

    /**
     * Inflates the same layout given to the constructor; attachToRoot is false because the
     * fragment manager adds the returned view to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.initial_welcome_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    /**
     * Called from onViewCreated because the buttons can only be reached once the view exists; a
     * repeat call replaces the earlier listeners.
     */
    private fun bindClickListeners() {
        binding.signUpButton.setOnClickListener { handleFirstButtonClick(it) }
        binding.logInButton.setOnClickListener { handleSecondButtonClick(it) }
    }

    /**
     * Sign-up calls openRegister() and log-in calls openLogin(). Both do nothing when the view model is
     * null.
     */
    private fun handleFirstButtonClick(view: View) {
        loginRegisterView?.openRegister()
    }

    private fun handleSecondButtonClick(view: View) {
        loginRegisterView?.openLogin()
    }
}
