/*
 * Shows a success screen after registration with a single action button. The view model is
 * obtained from the host RegisterTelvoNiaActivity's scope. Tapping the button asks that shared
 * view model to open the pets screen.
 */
package app.registersuccess

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.binding.PeldaVelSuccessFragmentBinding
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaActivity
import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaViewModelImpl
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class RegisterSuccessFragment : BaseFragment(R.layout.short_register_success_fragment) {

    /**
     * The binding comes from PeldaVelSuccessFragmentBinding::bind applied to the view inflated
     * from short_register_success_fragment.
     */
    private val binding by autoClearedBinding(PeldaVelSuccessFragmentBinding::bind)

    /**
     * Scoped to the host activity, so it is shared with that activity; null when the host is not a
     * RegisterTelvoNiaActivity.
     */
    override val viewModel: RegisterTelvoNiaViewModelImpl? by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? RegisterTelvoNiaActivity)?.let {
            ViewModelProvider(it, viewModelFactory)[RegisterTelvoNiaViewModelImpl::class.java]
        }
    }

    companion object {
        fun newInstance(): RegisterSuccessFragment = RegisterSuccessFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because viewModel may be null, a tap does nothing when the host is not a
        // RegisterTelvoNiaActivity.
        binding.actionButton.setOnClickListener { viewModel?.openMyPets() }
    }
}
