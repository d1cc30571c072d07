/*
 * Hosts the tag self-check flow: on a fresh start it places the scanning fragment in the
 * self-check container, then acts on the view model's events. Those events cover permission
 * requests, close events (which pop the back stack or finish) and navigation commands that swap
 * fragments or open other screens. Permission results return here and either enable location or
 * ask the view model to check again. A Bluetooth state receiver, registered only between onStart
 * and onStop, turns adapter on/off changes into view model calls. Back presses are also routed to
 * the view model.
 */
package com.bralator.melmeno.tortevan

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import app.binding.TagSelfCheckActivityBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.bluetooth.beacon.firmware.ui.FirmwareUpdateActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import app.core.Permissions
import javax.inject.Inject
import app.location2.DimensionUtils
import pairing2.TagDetailsSelfCheckFragment
import app.tagscan.TagScanningFragment

class TagSelfCheckActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy without locking, since it is only touched on the main thread; first access inflates the
     * layout in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { TagSelfCheckActivityBinding.inflate(layoutInflater) }

    /**
     * The injected factory must already be set when this is first read, which happens in onCreate
     * through observeViewModel.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[TagSelfCheckViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            showFragmentDefaults(
                TagScanningFragment.create(),
                "scanningFragment",
                R.id.selfCheckContainer,
                false,
                true,
                "tagSelfCheckStack"
            )
        }
        observeViewModel()
        setupScanListener()
    }

    private fun observeViewModel(){
        // Uses request code 1015, which onRequestPermissionsResult handles by checking the
        // permissions again.
        viewModel.observePermissionRequest().observe(this) { permissionsRequest ->
            requestPermissions(permissionsRequest.permissions, 1015)
        }
        viewModel.baseCloseEvents.observe(this) {
            // With one entry left, closing ends the activity instead of leaving an empty
            // container.
            if (supportFragmentManager.backStackEntryCount == 1) finish() else supportFragmentManager.popBackStack()
        }
        viewModel.observeNavigation().observe(this) { navigate ->
            when(val command = navigate.destination){
                FragmentCommand.ConfirmAction -> {
                    // From Android 12 on, Bluetooth runtime permissions must be granted before
                    // location is enabled. If they are missing, they are requested with code 10
                    // and the flow resumes in onRequestPermissionsResult; on earlier versions no
                    // such permission exists, so location is enabled directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (Permissions.BluetoothPermission.INSTANCE.isGranted(this@TagSelfCheckActivity)) {
                            DimensionUtils.enableLocation(this@TagSelfCheckActivity)
                        } else {
                            requestPermissions(Permissions.INSTANCE.bluetoothPermissions, 10)
                        }
                    } else {
                        DimensionUtils.enableLocation(this@TagSelfCheckActivity)
                    }
                }
                FragmentCommand.ShowTagSelfCheckDetails -> showFragmentDefaults(TagDetailsSelfCheckFragment.newInstance(),
                    "tagDetailsFragment", R.id.selfCheckContainer, true,
                    true, "tagSelfCheckStack"
                )
                FragmentCommand.CancelAction -> {
                    ZendeskActivity.launch(this)
                }
                is FragmentCommand.BeaconTimeoutAction -> {
                    ZendeskActivity.launch(this, command.value)
                }
                is FragmentCommand.OpenTagDetails -> {
                    FirmwareUpdateActivity.start(this, command.details)
                }
                else -> {}
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 10 matches the Bluetooth request above. Any other result, including 1015,
        // checks the permissions again, passing whether each rationale can still be shown.
        if (requestCode == 10 && Permissions.BluetoothPermission.INSTANCE.isGranted(this))
            DimensionUtils.enableLocation(this)
        else
            viewModel.checkPermissionsAndScan(
                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN)
                else false
            )
    }

    override fun onStart() {
        super.onStart()
        // Must stay paired with the unregister in onStop: unregistering a receiver that is not
        // registered throws IllegalArgumentException, and registering twice would double every
        // callback.
        registerReceiver(bluetoothStateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(bluetoothStateReceiver)
    }

    private fun setupScanListener() {
        with(binding) {
            toolbar.setCallbackListener(viewModel)
        }
    }

    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                // The default 0 matches neither STATE_OFF nor STATE_ON, so a missing extra is
                // ignored, as are the transitional turning-on and turning-off states.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                when (state) {
                    // Bluetooth is now turned off
                    BluetoothAdapter.STATE_OFF -> viewModel.onBluetoothDisabled()
                    // Bluetooth is turned on
                    BluetoothAdapter.STATE_ON -> {
                        with(viewModel) {
                            retryScan()
                        }

                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // super is not called, so the default back handling never runs and the view model alone
        // decides what back does.
        viewModel.onLeftClicked()
    }

    companion object{
        fun launch(activity: Activity){
            // Starts the screen with no extras; everything it shows comes from the view model and
            // the scan.
            activity.startActivity(Intent(activity, TagSelfCheckActivity::class.java))
        }
    }
}
