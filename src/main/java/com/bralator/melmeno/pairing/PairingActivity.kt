/*
 * Runs a multi-step tag pairing flow for a pet by turning what a PairingView view model publishes
 * into fragment swaps in one container, dialogs, permission requests and launches of other
 * activities. Control goes in a loop: toolbar input, back presses, dialog choices, Bluetooth state
 * broadcasts, permission results and activity results are handed to the view model, which answers
 * through the LiveData streams observed here. The view model is created lazily from
 * viewModelFactory, so the factory must be assigned before onAuthenticatedCreate first reads
 * viewModel. Fragments shown under the name PairingFlowBackstack are the part of the stack that
 * back events unwind.
 */
package com.bralator.melmeno.pairing

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.auth.BaseActivity
import app.binding.PairingActivityBinding
import pairing.EnableBluetoothFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.activities.SelectStoreActivity
import com.bralator.melmeno.pairing.tag_pairing.TagPairingFragment
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import app.core.Permissions
import app.dialog.InfoActionCallback
import app.location2.DimensionUtils
import telraro.TagAlreadyPairedFragment
import pairing.error.PairingErrorFragment
import app.pairing.success.TagPairingSuccessFragment
import app.tagging.UnpairedTagListFragment
import app.bradarex.BradaRexInitialFragment
import app.bradarex.TagResettingFragment
import ui.pairing.PairingView
import app.pairing.WakeUpTagFragment

/**
 * Keeps no flow state of its own besides the fragment back stack; it forwards user and system
 * events to the view model and acts on what the view model publishes.
 */
class PairingActivity : BaseActivity() {
    /**
     * Inflated on first access; NONE skips locking, which holds here because every access comes
     * from lifecycle callbacks, observers or the receiver, all on the main thread.
     */
    private val binding: PairingActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        PairingActivityBinding.inflate(this.layoutInflater)
    }

    companion object {
        /**
         * The flow is started for a result, so the caller gets its answer in onActivityResult
         * under requestCode; the extras travel in the intent that onAuthenticatedCreate passes to
         * viewModel.handleIntent.
         */
        fun start(
            activity: Activity,
            petId: String,
            petDetails: PetDetailsDto,
            requestCode: Int,
            beaconMacAddress: String? = null
        ) {
            val intent = Intent(activity, PairingActivity::class.java)
            intent.putExtra("petId", petId)
            intent.putExtra("petDetails", petDetails)
            // A null beaconMacAddress is still written under its key, so the extra exists but
            // holds null.
            intent.putExtra("beaconMacAddress", beaconMacAddress)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Must be assigned before viewModel is first read; nothing in this class sets it, and the lazy
     * getter below would otherwise throw UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Typed as PairingView but built as PairingFlowViewModelImpl; ViewModelProvider keeps one
     * instance per activity scope, so it and its LiveData outlive configuration changes.
     */
    private val viewModel: PairingView by lazy {
        ViewModelProvider(this, viewModelFactory).get(PairingFlowViewModelImpl::class.java)
    }

    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)

        // The content view goes first because setupCallbacks and several observers reach into
        // binding.pairingFlowToolbar.
        setContentView(binding.root)
        setupCallbacks()
        observeViewModel()

        // Called last so that every observer is already registered before the view model starts
        // emitting; savedInstanceState is null on a fresh start.
        viewModel.handleIntent(savedInstanceState, intent)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is passed on; resultCode and data are not, so the view model
        // reacts to which request returned, not to its outcome.
        viewModel.handleActivityResult(requestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 10 comes from the Bluetooth permission request before scanning
        if (requestCode == 10 && Permissions.BluetoothPermission.INSTANCE.isGranted(
                this
            )
        ) {
            DimensionUtils.startLocationScan(this)
        } else {
            // Reached in every other case: code 10 with the permission still missing, and code
            // 1015 from observePermissionRequest whatever the user chose. The second flag is
            // evaluated only on Android 12 (S) and above; on API 30, for example, the &&
            // short-circuits and it is always false.
            viewModel.checkPermissionsAndShowTags(
                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && shouldShowRequestPermissionRationale(
                    Manifest.permission.BLUETOOTH_SCAN
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so state changes reach the view model only
        // while the activity is visible, and each unregister matches exactly one register.
        registerReceiver(bluetoothStateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(bluetoothStateReceiver)
    }

    private fun setupCallbacks() {
        binding.pairingFlowToolbar.setCallbackListener(viewModel)
    }

    override fun onBackPressed() {
        // Back presses do not pop fragments here; the view model decides, and the shown reactions
        // are observeBackstack popping or finishing and observeBack finishing.
        viewModel.onLeftClicked()
    }

    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                // The view model receives the raw adapter state int; 0 is passed when the extra is
                // missing.
                viewModel.onBluetoothStateChanged(
                    intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        0
                    )
                )
            }
        }
    }

    /**
     * Maps each command to one screen or action. Fragment commands all target
     * R.id.pairingFlowContainer, and those that pass "PairingFlowBackstack" as the last argument
     * are the entries observeBackstack later pops by that name. Commands not listed fall to else
     * and are ignored.
     */
    private fun handleCommand(command: FragmentCommand) {
        when (command) {
            is FragmentCommand.PairingAction.RetryAction -> {
                // Does not pass the PairingFlowBackstack name, so the named pop in
                // observeBackstack does not aim at this entry.
                showFragmentDefaults(
                    EnableBluetoothFragment.newInstance(),
                    "EnableBtFragment",
                    R.id.pairingFlowContainer,
                    false,
                    false
                )
            }
            is FragmentCommand.PairingAction.NoneAction -> {
                showFragmentDefaults(
                    WakeUpTagFragment.newInstance(),
                    "WakeUpTagFragment",
                    R.id.pairingFlowContainer,
                    false,
                    false,
                    "PairingFlowBackstack"
                )
            }
            is FragmentCommand.DismissAction -> {
                // Location is enabled through DimensionUtils directly, without a round trip
                // through the view model.
                DimensionUtils.enableLocation(this)
            }
            // From Android 12 scanning needs the runtime Bluetooth permission; when it is missing,
            // request code 10 sends the answer to onRequestPermissionsResult, which starts the
            // scan once granted. Older versions scan at once.
            FragmentCommand.ConfirmAction -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (Permissions.BluetoothPermission.INSTANCE.isGranted(this)) {
                        DimensionUtils.startLocationScan(this)
                    } else {
                        requestPermissions(
                            Permissions.INSTANCE.bluetoothPermissions,
                            10
                        )
                    }
                } else {
                    DimensionUtils.startLocationScan(this)
                }
            }
            is FragmentCommand.PairingAction.PermissionDeniedAction -> {
                showFragmentDefaults(
                    UnpairedTagListFragment.newInstance(command.petName),
                    "UnpairedTagListFragment",
                    R.id.pairingFlowContainer,
                    true,
                    true,
                    "PairingFlowBackstack"
                )
            }
            is FragmentCommand.BeaconTimeoutAction -> {
                ZendeskActivity.launch(this, command.value)
            }
            is FragmentCommand.PairingAction.BeaconSelectedAction -> {
                showFragmentDefaults(
                    TagPairingFragment.newInstance(command.beaconAddress, command.petId),
                    "TagPairingFragment",
                    R.id.pairingFlowContainer,
                    true,
                    true,
                    "PairingFlowBackstack"
                )
            }
            is FragmentCommand.PairingAction.PetNamedAction -> {
                showFragmentDefaults(
                    TagPairingSuccessFragment.newInstance(command.petName, command.petPicture),
                    "TagPairingSuccessFragment",
                    R.id.pairingFlowContainer,
                    true,
                    true,
                    "PairingFlowBackstack"
                )
            }
            is FragmentCommand.PairingAction.PairingStartAction -> {
                // Leaves the container as it is and opens store selection with index, count and
                // petDetails taken unchanged from the command.
                SelectStoreActivity.start(this, command.index, command.count, command.petDetails)
            }
            is FragmentCommand.PairingAction.ConnectionErrorAction -> {
                showFragmentDefaults(
                    PairingErrorFragment.newInstance(command.error),
                    "PairingErrorFragment",
                    R.id.pairingFlowContainer,
                    false,
                    false
                )
            }
            is FragmentCommand.PairingAction.ScanAction -> {
                showFragmentDefaults(
                    BradaRexInitialFragment.newInstance(),
                    "BradaRexInitialFragment",
                    R.id.pairingFlowContainer,
                    true,
                    false
                )
            }
            is FragmentCommand.PairingAction.BackAction -> {
                showFragmentDefaults(
                    TagResettingFragment.newInstance(),
                    "TagResettingFragment",
                    R.id.pairingFlowContainer,
                    true,
                    false
                )
            }
            is FragmentCommand.PairingAction.ImageAction -> {
                showFragmentDefaults(
                    TagAlreadyPairedFragment.newInstance(command.data),
                    "TagAlreadyPairedFragment",
                    R.id.pairingFlowContainer,
                    true,
                    true,
                    "PairingFlowBackstack"
                )
            }
            is FragmentCommand.CancelAction -> ZendeskActivity.launchSupport(this, true)
            else -> Unit
        }
    }

    // Asks the user to exclude the app from battery optimizations
    @SuppressLint("BatteryLife")
    private fun openBatterySettings() {
        val intent = Intent()
        intent.action = android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        // Builds a URI of the form "package:" followed by DimensionUtils.packageName(), which the
        // system settings screen uses to pick the app to exempt.
        intent.data = Uri.parse("package:" + DimensionUtils.packageName())
        // 9999 is forwarded to handleActivityResult in onActivityResult.
        this.startActivityForResult(intent, 9999)
    }

    /**
     * Every observer uses the activity as lifecycle owner, so updates arrive only while it is at
     * least started and stop on destroy; LiveData hands each observer the latest value when it
     * becomes active.
     */
    private fun observeViewModel() = viewModel.run {
        observeCommands().observe(this@PairingActivity) {
            this@PairingActivity.handleCommand(it.destination)
        }
        observeBackstack().observe(this@PairingActivity) {
            // With zero or one entry there is nothing below to return to, so the activity
            // finishes; with a count of 3, say, entries are popped back through the one named
            // PairingFlowBackstack, the match included.
            if (supportFragmentManager.backStackEntryCount <= 1) {
                this@PairingActivity.finish()
            } else {
                supportFragmentManager.popBackStack("PairingFlowBackstack", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
        observeProgressVisibility().observe(this@PairingActivity) {
            binding.pairingFlowToolbar.setProgressVisibility(it.resId == 0)
        }
        observeTitleReset().observe(this@PairingActivity) {
            binding.pairingFlowToolbar.setTitle(null)
        }
        observeProgress().observe(this@PairingActivity) {
            binding.pairingFlowToolbar.setProgress(it)
        }
        observeStepTitle().observe(this@PairingActivity) {
            // textRes is resolved to a string here, so the view model publishes resource ids
            // rather than text.
            binding.pairingFlowToolbar.setTitle(getString(it.textRes))
        }
        observeBack().observe(this@PairingActivity) {
            this@PairingActivity.finish()
        }
        observePermissionRequest().observe(this@PairingActivity) {
            // Uses request code 1015, which onRequestPermissionsResult does not match against 10,
            // so the reply always goes to checkPermissionsAndShowTags rather than straight to a
            // scan.
            this@PairingActivity.requestPermissions(
                Permissions.INSTANCE.bluetoothPermissions,
                1015
            )
        }
        observeLocationRationale().observe(this@PairingActivity) {
            // Each dialog below pairs two view model calls, one for the chosen action and one for
            // dismissal. Here accepting the location rationale leads to the not-granted prompt,
            // while dismissing pops the pairing steps.
            this@PairingActivity.showConfirmActionDialogDefaults(it.data, object : InfoActionCallback {
                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    viewModel.showLocationNotGranted()
                }

                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                    viewModel.popPairingSteps()
                }
            })
        }
        observeLocationNotGranted().observe(this@PairingActivity) {
            // The not-granted prompt either turns location on or asks for the location permission
            // again, depending on the choice.
            this@PairingActivity.showConfirmActionDialogDefaults(it.data, object : InfoActionCallback {
                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    viewModel.enableLocation()
                }

                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                    viewModel.requestLocationPermission()
                }
            })
        }
        observeBluetoothRationale().observe(this@PairingActivity) {
            // Accepting the Bluetooth rationale hands control back to the view model; dismissing
            // moves on to the Bluetooth not-granted prompt.
            this@PairingActivity.showConfirmActionDialogDefaults(it.data, object : InfoActionCallback {
                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    viewModel.onBluetoothRationaleAccepted()
                }

                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                    viewModel.showBluetoothNotGranted()
                }
            })
        }
        observeBluetoothNotGranted().observe(this@PairingActivity) {
            this@PairingActivity.showConfirmActionDialogDefaults(it.data, object : InfoActionCallback {
                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    viewModel.enableLocation()
                }

                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                    viewModel.requestLocationPermission()
                }
            })
        }
        observePrivilegeListPopup().observe(this@PairingActivity) {
            // Selecting the privilege list action navigates back; dismissing reports the decline
            // to the view model.
            this@PairingActivity.showConfirmActionDialogDefaults(it.data, object : InfoActionCallback {
                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    viewModel.navigateBack()
                }

                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                    viewModel.onPrivilegeListDeclined()
                }
            })
        }
        observeBatterySettingsRequest().observe(this@PairingActivity) {
            this@PairingActivity.openBatterySettings()
        }
    }
}
