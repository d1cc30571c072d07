/*
 * Hosts the firmware update flow in a single fragment container. On first creation it reads the
 * device details from intent extras into the view model and shows the tutorial. After that it
 * swaps fragments whenever the tutorial step or the update state changes. Permission and dialog
 * events from the view model become system permission requests, rationale or denial dialogs, or
 * the app settings screen, and each choice is passed back to the view model. On back press the
 * current update state decides whether the user may leave and which result code the caller
 * receives.
 */
package com.bralator.melmeno.bluetooth.beacon.firmware.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.auth.BaseActivity
import app.dialog.InfoActionCallback
import app.firmware.FirmwareUpdater.FirmwareUpdateState
import com.bralator.melmeno.R
import com.bralator.melmeno.bluetooth.beacon.firmware.ui.FirmwareUpdateViewModel.TutorialStep
import com.bralator.melmeno.ui.InfoActionExtraData
import app.location2.DimensionUtils
import app.firmware2.FirmwareUpdateDoneFragment
import app.firmware2.FirmwareUpdateIntroFragment
import app.firmware2.FirmwareUpdateProgressFragment
import tortevan.PetDeviceInfo
import javax.inject.Inject

class FirmwareUpdateActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This is read only on the main thread, so an unsynchronized lazy is enough; the first read
     * must come after viewModelFactory is injected, or the lateinit access throws.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(FirmwareUpdateViewModel::class.java)
    }

    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)

        setContentView(R.layout.base_fragment_activity_no_actionbar)
        setBackButtonEnabled(true)

        // The view model outlives configuration changes, so once it reports started the extras are
        // not read again and the fragment manager restores the shown fragment itself.
        if (!viewModel.isStarted) {
            val petId = intent.getStringExtra(EXTRA_PET_ID)
            val hardwareVersion = intent.getStringExtra(EXTRA_HARDWARE_VERSION)
            val currentSwVersion = intent.getStringExtra(EXTRA_CURRENT_SW_VERSION)
            val targetSwVersion = intent.getStringExtra(EXTRA_TARGET_SW_VERSION)
            val bluetoothAddress = intent.getStringExtra(EXTRA_BLUETOOTH_ADDRESS)
            // Missing int extras fall back to 0, which is then passed on to the view model
            // unchanged.
            val major = intent.getIntExtra(EXTRA_MAJOR, 0)
            val minor = intent.getIntExtra(EXTRA_MINOR, 0)

            // If any string extra is missing, the update is not prepared, but the tutorial is
            // still shown.
            if (petId != null && hardwareVersion != null && currentSwVersion != null && targetSwVersion != null && bluetoothAddress != null) {
                viewModel.prepareFirmwareUpdate(petId, hardwareVersion, currentSwVersion, targetSwVersion, bluetoothAddress, major, minor)
            }

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, FirmwareUpdateTutorialFragment())
                .commit()
        }

        // Swap the shown fragment whenever the tutorial step or the update state changes
        viewModel.stateEvents.observe(this) {
            // Each observer pairs its new value with the other stream's current value, so a change
            // in either one alone picks the right screen; since LiveData replays on observe, both
            // can fire at start, and each replaces the fragment again.
            dispatchStepChange(viewModel.tutorialEvents.value, it)
        }

        viewModel.tutorialEvents.observe(this) {
            dispatchStepChange(it, viewModel.stateEvents.value)
        }

        // Any close command ends the activity without setting a result here, so the caller gets
        // RESULT_CANCELED by default.
        viewModel.closeCommands.observe(this) {
            finish()
        }

        // Permission requests
        viewModel.observeNavigation().observe(this) { command ->
            requestPermissions(command.permissions, 0)
        }

        // Bluetooth dialogs
        viewModel.observeBluetoothRationale().observe(this) { command ->
            showConfirmActionDialogDefaults(command.data, object : InfoActionCallback {
                // Accepting the Bluetooth rationale moves the flow forward, and dismissing it
                // closes the whole update.
                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    viewModel.navigateToNext()
                }

                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                    viewModel.closeFirmwareUpdate()
                }
            })
        }
        viewModel.observeBluetoothDenied().observe(this) { command ->
            showConfirmActionDialogDefaults(command.data, object : InfoActionCallback {
                // After a denial, accepting only reports to the view model; opening the settings
                // screen happens in the observeDialogCommands observer below.
                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    viewModel.showDialogCommand()
                }

                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                    viewModel.dismissFlow()
                }
            })
        }

        // Location dialogs
        viewModel.observeLocationRationale().observe(this) { command ->
            showConfirmActionDialogDefaults(command.data, object : InfoActionCallback {
                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    // Accepting the location rationale moves the flow forward through
                    // navigateToOther, not navigateToNext as the Bluetooth rationale does.
                    viewModel.navigateToOther()
                }

                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                    viewModel.closeFirmwareUpdate()
                }
            })
        }
        viewModel.observeLocationDenied().observe(this) { command ->
            showConfirmActionDialogDefaults(command.data, object : InfoActionCallback {
                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    viewModel.showDialogCommand()
                }

                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                    viewModel.dismissFlow()
                }
            })
        }

        // The emitted value is ignored; every dialog command opens this app's system settings
        // page.
        viewModel.observeDialogCommands().observe(this) {
            DimensionUtils.openAppSettings(this)
        }
    }

    override fun onBackPressed() {
        // The current update state chooses the back behaviour and, for finished runs, the result
        // code returned to a startForResult caller.
        when (viewModel.stateEvents.value) {
            // Only these two states block leaving; the server upload states fall through to the
            // default branch and can be left.
            FirmwareUpdateState.SWITCHING_IMAGE, FirmwareUpdateState.UPLOADING_IMAGE -> {
                // Not cancellable
                Toast.makeText(this, R.string.FIRMWARE_UPDATE_CANNOT_ABORT, Toast.LENGTH_SHORT).show()
            }
            FirmwareUpdateState.ERROR -> {
                // RESULT_FIRST_USER tells the caller the update ended in an error, while FINISHED
                // below returns RESULT_OK.
                setResult(RESULT_FIRST_USER)
                super.onBackPressed()
            }
            FirmwareUpdateState.FINISHED -> {
                setResult(RESULT_OK)
                super.onBackPressed()
            }
            else -> super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // grantResults is not read here; the view model gets only the rationale flag for
        // BLUETOOTH_CONNECT on Android 12 and later, or ACCESS_FINE_LOCATION on older releases. A
        // false flag after a denial usually means the system will not ask again.
        val shouldShowRationale = shouldShowRequestPermissionRationale(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) android.Manifest.permission.BLUETOOTH_CONNECT
            else android.Manifest.permission.ACCESS_FINE_LOCATION
        )

        viewModel.handlePermissionResult(shouldShowRationale)
    }

    override fun onResume() {
        super.onResume()

        // The screen is logged on every resume, so returning from settings or a dialog logs it
        // again.
        AnalyticsTracker.instance.logScreen(this, AnalyticsScreen.FIRMWARE_UPDATE.screenName)
    }

    /***********************************************************************************************
     * Private
     **********************************************************************************************/

    private fun dispatchStepChange(step: TutorialStep?, state: FirmwareUpdateState?) {
        // The tutorial step takes priority: the update state is only looked at once the step is
        // OTHER.
        val fragment: Fragment = when (step) {
            // A null step, for example before the view model has posted one, shows the tutorial.
            TutorialStep.TUTORIAL1, TutorialStep.TUTORIAL2, null -> {
                FirmwareUpdateTutorialFragment()
            }
            TutorialStep.OTHER -> {
                when (state) {
                    // A null state is treated like NOT_STARTED and shows the intro.
                    FirmwareUpdateState.NOT_STARTED, null -> {
                        FirmwareUpdateIntroFragment()
                    }
                    FirmwareUpdateState.SWITCHING_IMAGE ,
                    FirmwareUpdateState.UPLOADING_TO_SERVER_FIRMWARE_VERSION,
                    FirmwareUpdateState.UPLOADING_TO_SERVER_DEFAULT_FIRMWARE_VERSION,
                    FirmwareUpdateState.UPLOADING_IMAGE -> {
                        FirmwareUpdateProgressFragment()
                    }
                    FirmwareUpdateState.FINISHED -> {
                        FirmwareUpdateDoneFragment()
                    }
                    FirmwareUpdateState.ERROR -> {
                        // The error screen gets the updater's error and the progress reached, so
                        // it can show how far the update got.
                        viewModel.firmwareUpdater.let { FirmwareUpdateErrorFragment.newInstance(it.error, it.progress) }
                    }
                    // RETRY returns the user to the tutorial instead of showing a progress or
                    // error screen.
                    FirmwareUpdateState.RETRY -> {
                        FirmwareUpdateTutorialFragment()
                    }
                }
            }
        }

        // A new fragment is built on every call, so repeated emissions of the same state recreate
        // the screen, with a fade between fragments.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    /***********************************************************************************************
     * Companion object
     **********************************************************************************************/

    companion object {

        // Intent extras
        private const val EXTRA_PET_ID = "petId"
        private const val EXTRA_HARDWARE_VERSION = "hardwareRevision"
        private const val EXTRA_CURRENT_SW_VERSION = "softwareRevision"
        private const val EXTRA_TARGET_SW_VERSION = "firmwareUrl"
        private const val EXTRA_BLUETOOTH_ADDRESS = "bluetoothAddress"
        private const val EXTRA_MAJOR = "major"
        private const val EXTRA_MINOR = "minor"
        private const val EXTRA_PET_NAME = "petName"

        /**
         * Starts without a request code, so the result codes set on back press never reach the
         * caller.
         */
        fun start(activity: Activity, updateData: PetDeviceInfo) {
            val intent = Intent(activity, FirmwareUpdateActivity::class.java).apply {
                    putExtra(EXTRA_PET_ID, updateData.petId)
                    putExtra(EXTRA_HARDWARE_VERSION, updateData.hardwareRevision)
                    putExtra(EXTRA_CURRENT_SW_VERSION, updateData.softwareRevision)
                    putExtra(EXTRA_TARGET_SW_VERSION, updateData.firmwareUrl)
                    putExtra(EXTRA_BLUETOOTH_ADDRESS, updateData.bluetoothAddress)
                    putExtra(EXTRA_MAJOR, updateData.rssi)
                    putExtra(EXTRA_MINOR, updateData.batteryLevel)
                    putExtra(EXTRA_PET_NAME, updateData.petName)
            }
            activity.startActivity(intent)
        }

        /**
         * Use this when the caller needs the outcome: RESULT_OK after a finished update,
         * RESULT_FIRST_USER after an error, otherwise RESULT_CANCELED.
         */
        fun startForResult(activity: Activity,
                           petId: String,
                           hardwareRevision: String,
                           softwareRevision: String,
                           firmwareUrl: String,
                           bluetoothAddress: String,
                           major: Int,
                           minor: Int,
                           petName: String,
                           requestCode: Int) {
            val intent = Intent(activity, FirmwareUpdateActivity::class.java).apply {
                putExtra(EXTRA_PET_ID, petId)
                putExtra(EXTRA_HARDWARE_VERSION, hardwareRevision)
                putExtra(EXTRA_CURRENT_SW_VERSION, softwareRevision)
                putExtra(EXTRA_TARGET_SW_VERSION, firmwareUrl)
                putExtra(EXTRA_BLUETOOTH_ADDRESS, bluetoothAddress)
                putExtra(EXTRA_MAJOR, major)
                putExtra(EXTRA_MINOR, minor)
                putExtra(EXTRA_PET_NAME, petName)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
