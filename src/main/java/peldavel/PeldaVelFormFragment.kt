package peldavel

import androidx.lifecycle.ViewModelProvider
import com.bralator.melmeno.qr_codes.melmeno_qr.short_register_form.PeldaVelFormViewModelImpl
import registration.RegisterFragment
import registration.RegisterViewModel

/**
 * The short sign-up form of the QR tag registration: the register screen, driven by its own
 * PeldaVelFormViewModelImpl (which shares all of the register view model's behaviour).
 */
class PeldaVelFormFragment : RegisterFragment() {

    override val viewModel: RegisterViewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory)[PeldaVelFormViewModelImpl::class.java]
    }

    companion object {
        fun newInstance() = PeldaVelFormFragment()
    }
}
