/*
 * Shows one of two panels on a screen for registering a tag, depending on whether the user is
 * logged in. The fragment's own view model sends the visibility values for both panels. All the
 * buttons forward to a view model shared with the hosting activity. That view model is reached
 * through the RegisterTelvoNiaView interface, and each tap does nothing if the host is a different
 * activity.
 */
package app.telvonia

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaActivity
import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaViewModelImpl
import com.bralator.melmeno.qr_codes.melmeno_qr.tag_ready_to_register.TelvoNiaReadyToRegisterViewModelImpl
import com.bralator.melmeno.databinding.QrTagReadyToRegisterFragmentBinding
import app.ui.helpers.autoClearedBinding
import pet.RegisterTelvoNiaView

class TelvoNiaReadyToRegisterFragment :
    BaseFragment(R.layout.qr_tag_ready_to_register_fragment) {

    override val viewModel: TelvoNiaReadyView by lazy(LazyThreadSafetyMode.NONE) {
        val viewModelFactory = provideViewModelFactory()
        ViewModelProvider(this, viewModelFactory)[TelvoNiaReadyToRegisterViewModelImpl::class.java]
    }

    // Shared with the hosting activity; null when not hosted by RegisterTelvoNiaActivity.
    private val registerTelvoNiaViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The safe cast gives null under any other activity, and the lazy keeps that null.
        // Otherwise the view model is scoped to the activity with the same factory, so every user
        // of that activity shares it.
        val activity = activity as? RegisterTelvoNiaActivity
        activity?.let {
            val viewModelFactory = provideViewModelFactory()
            ViewModelProvider(activity, viewModelFactory)[RegisterTelvoNiaViewModelImpl::class.java]
        }
    }

    /**
     * Buttons reach the activity's view model only through this interface, and each call is
     * skipped while it is null.
     */
    private val callbacks: RegisterTelvoNiaView?
        get() = registerTelvoNiaViewModel

    private val binding by autoClearedBinding(QrTagReadyToRegisterFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is told the screen is active before any listener exists. Panel visibility
        // comes back through observeViewModel.
        viewModel.onScreenActive()

        // Reads the delegated binding once for all six listeners.
        val binding = binding

        binding.userLoggedInView.navigateBackButton.setOnClickListener {
            callbacks?.navigateBack()
        }

        binding.userLoggedInView.showScannerButton.setOnClickListener {
            callbacks?.showScanner()
        }

        // Login hands the tag to the sign-in with the tag (result 6868), as hideScannerButton does.
        binding.userNotLoggedInView.loginButton.setOnClickListener {
            callbacks?.hideScanner()
        }

        binding.userNotLoggedInView.registerButton.setOnClickListener {
            callbacks?.showLoading()
        }

        // This makes the same hideScanner call as the login and hideScannerButton listeners, so
        // all three taps have the same effect.
        binding.userNotLoggedInView.hideLoadingButton.setOnClickListener {
            callbacks?.hideScanner()
        }

        binding.userNotLoggedInView.hideScannerButton.setOnClickListener {
            callbacks?.hideScanner()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // command.resId is assigned directly as a visibility, so it must hold View.VISIBLE,
        // INVISIBLE or GONE, not a resource id.
        viewModel.loggedInViewVisibility.observe(this) { command ->
            binding.userLoggedInView.root.visibility = command.resId
        }
        viewModel.loggedOutViewVisibility.observe(this) { command ->
            binding.userNotLoggedInView.root.visibility = command.resId
        }
    }

    companion object {
        fun newInstance() = TelvoNiaReadyToRegisterFragment()
    }
}
