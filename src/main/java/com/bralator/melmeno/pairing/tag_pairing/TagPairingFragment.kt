/*
 * Runs the tag-pairing step. The factory stores a beacon MAC address and a pet id in the
 * arguments, onCreate hands them to a view model scoped to this fragment, and onViewCreated tells
 * that view model the view is ready. Errors, progress and commands from it go to a pairing-flow
 * view model shared through the host activity. Permission requests it emits are launched here, and
 * one combined result goes back to it.
 */
package com.bralator.melmeno.pairing.tag_pairing

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.pairing.PairingFlowViewModelImpl
import ui.pairing.PairingView

class TagPairingFragment : BaseFragment(R.layout.tag_pairing_fragment) {

    companion object {
        fun newInstance(beaconMacAddress: String, petId: String) = TagPairingFragment().apply {
            arguments = Bundle().apply {
                putString("BEACON_MAC_ADDRESS", beaconMacAddress)
                putString("PET_ID", petId)
            }
        }
    }

    private val binding by autoClearedBinding(TagPairingFragmentBinder)

    private val tagPairingViewModel: TagPairingViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(TagPairingViewModelImpl::class.java)
    }

    /**
     * Scoped to the activity, so fragments in the same activity get the same instance. It is null
     * if read while no activity is attached.
     */
    private val pairingFlowViewModel: PairingFlowViewModelImpl? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let { ViewModelProvider(it, viewModelFactory).get(PairingFlowViewModelImpl::class.java) }
    }

    private fun getPairingFlowViewModel(): PairingView? {
        return pairingFlowViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val beaconMacAddr = arguments?.getString("BEACON_MAC_ADDRESS")
        val petId = arguments?.getString("PET_ID")
        // Both arguments must be present, or the view model is never told which beacon to pair.
        if (beaconMacAddr != null && petId != null) {
            viewModel.onBeaconSelected(beaconMacAddr, petId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewReady()
    }

    override val viewModel: TagPairingViewModel
        get() = tagPairingViewModel

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.errorLiveData.observe(this, { getPairingFlowViewModel()?.showRegistrationError(it) })
        viewModel.stateLiveData.observe(this, { getPairingFlowViewModel()?.showRegistrationProgress(it) })
        viewModel.commandLiveData.observe(this, { getPairingFlowViewModel()?.showConnectionError() })
        viewModel.permissionLiveData.observe(this, { permissions ->
            permissionLauncher.launch(permissions)
        })
    }

    /**
     * Registered as a property initializer, at construction, because the result API requires
     * registration before the fragment is created. The result is true only when the map is
     * non-empty and every value is granted. Two granted gives true, while one denied or an empty
     * map gives false.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        viewModel.onPermissionResult(result.isNotEmpty() && result.values.all { it })
    }

}
