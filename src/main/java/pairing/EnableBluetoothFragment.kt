/*
 * Shows a screen with one button. A tap asks the pairing view model to start a location scan, then
 * asks the flow view model to request Bluetooth. Both view models come from the host activity's
 * scope, so other screens of that activity share them. Each call is skipped when its view model is
 * null.
 */
package pairing

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bralator.melmeno.databinding.EnableBluetoothFragmentBinding
import app.telronia.flow.TelroNiaFlowView
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.pairing.PairingFlowViewModelImpl
import base.BaseFragment
import ui.pairing.PairingView

class EnableBluetoothFragment : BaseFragment(R.layout.enable_bluetooth_fragment) {

    private val binding by autoClearedBinding(EnableBluetoothFragmentBinding::bind)

    /**
     * Resolved on first access. If the fragment has no activity at that moment, the result is
     * null, and lazy keeps that null for the fragment's lifetime.
     */
    private val pairingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let {
            ViewModelProvider(it, viewModelFactory).get(PairingFlowViewModelImpl::class.java)
        }
    }

    /**
     * This is null when the host is not a TelroNiaFlowActivity. In that case the scroll step is
     * skipped and only the pairing request runs.
     */
    private val flowViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? TelroNiaFlowActivity)?.let {
            ViewModelProvider(it, viewModelFactory).get(TelroNiaFlowViewModelImpl::class.java)
        }
    }

    private val flowPresenter: TelroNiaFlowView?
        get() = flowViewModel

    private val pairingPresenter: PairingView?
        get() = pairingViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.enableBluetoothView.enableBluetoothButton.setOnClickListener { onContinueClicked(it) }
    }

    private fun onContinueClicked(view: View) {
        // The scan request goes out before the Bluetooth request. Each call is made or skipped on
        // its own, depending only on whether its view model exists.
        pairingPresenter?.startLocationScan()
        flowPresenter?.requestBluetooth()
    }

    companion object {

        fun newInstance(): EnableBluetoothFragment {
            return EnableBluetoothFragment()
        }
    }
}
