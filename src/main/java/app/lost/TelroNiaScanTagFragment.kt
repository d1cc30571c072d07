/*
 * Drives the tag-scan step of a flow: a fragment-scoped scan view model emits LiveData events, and
 * this fragment turns them into visibility changes, permission requests, dialogs and calls on a
 * flow view model held at activity scope. Permission results go back to the scan view model
 * through setFilters. Dialog buttons either ask the scan view model to request permissions again
 * or hand control to the flow (dismissal, app settings). A scan ends in showUnlostDetails or
 * showTagNotFound on the flow, and a navigation command finishes the host activity.
 */
package app.lost

import android.Manifest.permission
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.dialog.InfoActionCallback
import app.dialogs.showInfoDialog
import app.telronia.flow.TelroNiaFlowView
import app.ui.helpers.autoClearedBinding
import app.utils.finishActivity
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.databinding.TelroNiaScanTagFragmentBinding
import com.bralator.melmeno.lost.data.UnRalbeViaDetails
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.missing_pet.tag_scan.TelroNiaTagScanViewModelImpl
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.InfoActionExtraData

internal class TelroNiaScanTagFragment : BaseFragment(R.layout.missing_pet_scan_tag_fragment) {

    companion object {
        fun newInstance(): TelroNiaScanTagFragment {
            return TelroNiaScanTagFragment()
        }
    }

    private val binding by autoClearedBinding(TelroNiaScanTagFragmentBinding::bind)

    /**
     * Scoped to this fragment, so each fragment instance keeps its own scan state; it is created
     * on first access, which goes through viewModel.
     */
    private val scanViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(TelroNiaTagScanViewModelImpl::class.java)
    }

    override val viewModel: TelroNiaTagScanViewModelImpl
        get() = scanViewModel

    /**
     * Scoped to the host activity, so it outlives this fragment and is the same instance other
     * fragments get from that activity with the same factory. The lazy block caches its first
     * result, so if it is first read while no activity is attached it stays null for this
     * fragment's lifetime and every flow call below is skipped.
     */
    private val flowViewModel by lazy {
        activity?.let {
            ViewModelProvider(it, viewModelFactory).get(TelroNiaFlowViewModelImpl::class.java)
        }
    }

    /**
     * Same object as flowViewModel, seen only through the TelroNiaFlowView interface, so the
     * fragment can call flow actions and nothing else of the implementation.
     */
    private val telroNiaFlowView: TelroNiaFlowView?
        get() = flowViewModel

    /**
     * Registered in a property initializer because AndroidX requires registerForActivityResult
     * before the fragment is started; launching it later from an observer is allowed. The callback
     * map has one entry per requested permission, mapped to whether it was granted.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissions: Map<String, Boolean> ->
        onPermissionResult(permissions)
    }

    // Reports the location permission state and, on Android 12+, the Bluetooth scan permission state.
    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        viewModel.setFilters(
            hasPermission(permission.ACCESS_FINE_LOCATION),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                hasPermission(permission.BLUETOOTH_SCAN)
            } else {
                // BLUETOOTH_SCAN is a runtime permission only from Android 12, so older versions
                // report it as granted.
                true
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, so a view recreated from the back stack calls
        // initialize() again on the same scan view model, which survives view destruction.
        viewModel.initialize()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The command's resId is written straight into visibility, so it is used as a visibility
        // value here.
        viewModel.progressVisibility.observe(this) { command: ViewCommand.ResIdCommand ->
            val textProgress = command.resId
            binding.progressBar.visibility = textProgress
        }
        viewModel.contentVisibility.observe(this) { command: ViewCommand.ResIdCommand ->
            val textSearching = command.resId
            binding.searchingTextView.visibility = textSearching
        }
        // Details and tag-not-found are the two outcomes of a scan; both are handled by the flow,
        // not by this fragment.
        viewModel.petDetails.observe(this) { unRalbeViaDetails: UnRalbeViaDetails ->
            telroNiaFlowView?.showUnlostDetails(unRalbeViaDetails)
        }
        viewModel.closeCommands.observe(this) { ignore: ViewCommand.DismissAll ->
            telroNiaFlowView?.showTagNotFound()
        }
        viewModel.locationDetails.observe(this) { location: LocationDetailsDto ->
            telroNiaFlowView?.setLocationDetails(location)
        }
        // Each emitted array is passed to the launcher as permission names; the outcome returns
        // through onPermissionResult.
        viewModel.photoPaths.observe(this) { permissions: Array<String> ->
            permissionLauncher.launch(permissions)
        }
        // Finishes the whole host activity rather than this fragment; nothing happens while the
        // fragment is detached.
        viewModel.navigationCommands.observe(this) {
            activity?.let {
                finishActivity(it)
            }
        }
        // In the rationale dialogs, selecting asks the scan view model to request permissions
        // again, while dismissing lets the flow decide what follows.
        viewModel.locationRationalePopup.observe(this) { command: ViewCommand.ShowPopupCommand ->
            showInfoDialog(this, command.data, object : InfoActionCallback {
                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                    telroNiaFlowView?.onRationaleDismissed()
                }

                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    viewModel.requestLocationPermissions()
                }
            })
        }
        // Unlike the rationale dialogs, the positive action of the denied dialogs sends the user
        // to app settings through the flow instead of requesting again.
        viewModel.locationDeniedPopup.observe(this) { command: ViewCommand.ShowPopupCommand ->
            showInfoDialog(this, command.data, object : InfoActionCallback {
                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                    telroNiaFlowView?.onPermissionDeniedDismissed()
                }

                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    telroNiaFlowView?.openAppSettings()
                }
            })
        }
        // Bluetooth dialogs mirror the location ones and reuse the same flow callbacks for
        // dismissal and settings.
        viewModel.bluetoothRationalePopup.observe(this) { command: ViewCommand.ShowPopupCommand ->
            showInfoDialog(this, command.data, object : InfoActionCallback {
                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                    telroNiaFlowView?.onRationaleDismissed()
                }

                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    viewModel.requestBluetoothPermissions()
                }
            })
        }
        viewModel.bluetoothDeniedPopup.observe(this) { command: ViewCommand.ShowPopupCommand ->
            showInfoDialog(this, command.data, object : InfoActionCallback {
                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                    telroNiaFlowView?.onPermissionDeniedDismissed()
                }

                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    telroNiaFlowView?.openAppSettings()
                }
            })
        }
    }
}
