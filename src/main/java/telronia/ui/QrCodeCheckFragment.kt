/*
 * Offers two buttons that forward to the flow view model shared with the hosting
 * TelroNiaFlowActivity: the first asks it to show the QR code scanner, and the second calls
 * showRalbeViaList. The view model is resolved lazily from the activity, so this fragment and its
 * host use the same instance. The binding comes from the fragment's view through the binder
 * object.
 */
package telronia.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.QrCodeCheckFragmentBinding
import app.telronia.flow.TelroNiaFlowView
import app.ui.helpers.autoClearedBinding
import base.BaseFragment
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl

class QrCodeCheckFragment : BaseFragment(R.layout.qr_code_check_fragment) {
    // Shared with the hosting flow activity; null when hosted elsewhere
    override val viewModel: TelroNiaFlowView? by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? TelroNiaFlowActivity)?.let{
            // Keyed to the activity rather than the fragment, so other fragments in the same
            // activity get this same instance; the lazy initializer is unsynchronized and runs on
            // first access.
            ViewModelProvider(it, viewModelFactory).get(TelroNiaFlowViewModelImpl::class.java)
        }
    }

    private object QrCodeCheckViewBinder : (View) -> QrCodeCheckFragmentBinding {
        override fun invoke(p1: View): QrCodeCheckFragmentBinding {
            return QrCodeCheckFragmentBinding.bind(p1)
        }
    }

    private val binding: QrCodeCheckFragmentBinding by autoClearedBinding(this, QrCodeCheckViewBinder)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both handlers do nothing unless the host is TelroNiaFlowActivity, because viewModel is
        // null otherwise.
        binding.firstButton.setOnClickListener { onFirstButtonClick(it) }
        binding.secondButton.setOnClickListener { onSecondButtonClick(it) }

    }



    private fun onFirstButtonClick(view: View) {
        viewModel?.showQrCodeScanner()
    }

    private fun onSecondButtonClick(view: View) {
        viewModel?.showRalbeViaList()
    }

    companion object {
        fun create(): QrCodeCheckFragment = QrCodeCheckFragment()
    }


}
