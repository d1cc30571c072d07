/*
 * Shows one row for each prerequisite: location, background location on API 30 and above,
 * Bluetooth, and exemption from battery optimisation. Each row has a button that launches the
 * matching system request, and the button is swapped for a done icon once the condition holds.
 * Rows are refreshed from live state in onStart and in the result callbacks. A broadcast receiver
 * registered from onStart to onStop refreshes the Bluetooth row when the adapter turns on or off.
 * The ScreenState argument set by newInstance picks the analytics screen name.
 */
package com.bralator.melmeno.permissions.ui

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import com.bralator.melmeno.R
import app.binding.PermissionsBinding as PermissionsFragmentBinding
import com.bralator.melmeno.login_register.InitActivityViewModelImpl
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import base.BaseFragment
import app.core.BluetoothHelper
import app.core.Permissions
import app.ui.helpers.autoClearedBinding
import app.telronia.flow.TelroNiaFlowView
import org.greenrobot.eventbus.EventBus
import app.ui.LoginRegisterView
import app.location2.DimensionUtils

class PermissionsFragment : BaseFragment(R.layout.permissions_fragment) {
    lateinit var eventBus: EventBus

    private val binding by autoClearedBinding(PermissionsFragmentBinding::bind)

    /**
     * The host activity is the owner, so this is the same instance the activity and its other
     * fragments get. lazy caches the first result, including null if it is read before the
     * fragment is attached.
     */
    private val initViewModel: LoginRegisterView? by lazy {
        activity?.let {
            ViewModelProvider(it, viewModelFactory)
                    .get(InitActivityViewModelImpl::class.java)
        }
    }

    /**
     * Set only when hosted by TelroNiaFlowActivity, otherwise null and its calls are skipped.
     */
    private val telroNiaViewModel: TelroNiaFlowView? by lazy {
        (activity as? TelroNiaFlowActivity)?.let {
            // The host activity is the owner, so the fragment shares the flow's view model instead
            // of creating its own.
            ViewModelProvider(it, viewModelFactory)
                    .get(TelroNiaFlowViewModelImpl::class.java)
        }
    }

    private val screenState by lazy(LazyThreadSafetyMode.NONE) {
        // A missing arguments bundle or state throws on first read; newInstance always supplies
        // the state. NONE skips locking, so reads must stay on one thread.
        arguments?.getSerializable(ARG_STATE) as ScreenState?
                ?: throw IllegalArgumentException("Permissions screen state needed")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.locationPermission.descriptionText.text = getString(R.string.PERMISSIONS_LOCATION_DESCRIPTION)
        binding.locationPermission.grantButton.setOnClickListener(::onLocationClick)
        binding.bluetoothPermission.enableButton.setOnClickListener(::onNotificationClick)
        // Background location is a separate runtime request only on API 30 (R) and above. Below
        // that, the row is hidden and its button gets no listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.backgroundLocationPermission.grantButton.setOnClickListener(::onBackgroundLocationClick)
        } else {
            binding.backgroundLocationPermission.root.setVisibility(View.GONE)
        }
        // The battery row is shown on every version. If the app is already exempt, the allow
        // button is replaced by the done icon at once.
        binding.whiteListPermission.root.setVisibility(View.VISIBLE)
        if (isIgnoringBatteryOptimizations()) {
            binding.whiteListPermission.allowButton.setVisibility(View.GONE)
            binding.whiteListPermission.doneIcon.setVisibility(View.VISIBLE)
        }
        binding.whiteListPermission.allowButton.setOnClickListener(::onBatteryClick)
        binding.actionButton.setOnClickListener(::onSkipClick)
    }

    override fun onStart() {
        super.onStart()

        // The receiver is registered here and removed in onStop, so Bluetooth changes are seen
        // only while the fragment is started. The refreshes below pick up anything changed in the
        // meantime, for example in system settings.
        requireContext().registerReceiver(bluetoothStateReceiver,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))

        updateLocationViews()
        updateNotificationViews()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            updateBackgroundViews()
        }
    }

    override fun onStop() {
        super.onStop()
        requireContext().unregisterReceiver(bluetoothStateReceiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored and the exemption is re-read from PowerManager. This can only move
        // the row to done, never back.
        if (requestCode == WHITE_LIST_CODE && isIgnoringBatteryOptimizations()) {
            binding.whiteListPermission.allowButton.setVisibility(View.GONE)
            binding.whiteListPermission.doneIcon.setVisibility(View.VISIBLE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Rows are rebuilt from the real permission state rather than from grantResults, so a
        // denial simply leaves the grant button visible.
        if (LOCATION_CODE == requestCode) {
            updateLocationViews()
        }

        if (BACKGROUND_CODE == requestCode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            updateBackgroundViews()
        }

        if (BLUETOOTH_CODE == requestCode) {
            // Enabling Bluetooth is attempted once this request returns, whatever the grant
            // results.
            activity?.let(BluetoothHelper::enableBluetooth)
        }
    }

    override fun trackScreenView() {
        super.trackScreenView()

        // The when must cover every ScreenState, so a new state needs a branch here or the code
        // stops compiling.
        val screen = when (screenState) {
            ScreenState.DEFAULT -> AnalyticsScreen.PERMISSIONS.screenName
            ScreenState.UNLOST -> AnalyticsScreen.UNLOST_PET_PERMISSIONS.screenName
        }
        AnalyticsTracker.logScreen(requireActivity(), screen)
    }

    private fun updateLocationViews() {
        if (Permissions.LocationPermission.isAllGranted(requireContext())) {
            binding.locationPermission.grantButton.setVisibility(View.GONE)
            binding.locationPermission.grantedIcon.setVisibility(View.VISIBLE)
            // Background access is offered only after foreground location is granted, and only on
            // API 30 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                binding.backgroundLocationPermission.root.setVisibility(View.VISIBLE)
            }
        } else {
            binding.locationPermission.grantButton.setVisibility(View.VISIBLE)
            binding.locationPermission.grantedIcon.setVisibility(View.GONE)
            // The row is hidden on every version while foreground location is missing; below API
            // 30 it is already gone.
            binding.backgroundLocationPermission.root.setVisibility(View.GONE)
        }
    }

    private fun updateBackgroundViews() {
        if (Permissions.BackgroundLocationPermission.isAllGranted(requireContext())) {
            binding.backgroundLocationPermission.grantButton.setVisibility(View.GONE)
            binding.backgroundLocationPermission.grantedIcon.setVisibility(View.VISIBLE)
        } else {
            binding.backgroundLocationPermission.grantButton.setVisibility(View.VISIBLE)
            binding.backgroundLocationPermission.grantedIcon.setVisibility(View.GONE)
        }
    }

    private fun updateNotificationViews() {
        if (BluetoothHelper.isBluetoothEnabled()) {
            binding.bluetoothPermission.enableButton.setVisibility(View.GONE)
            binding.bluetoothPermission.doneIcon.setVisibility(View.VISIBLE)
        } else {
            binding.bluetoothPermission.enableButton.setVisibility(View.VISIBLE)
            binding.bluetoothPermission.doneIcon.setVisibility(View.GONE)
        }
    }

    enum class ScreenState{ DEFAULT, UNLOST }

    private fun onLocationClick(v: View) {
        requestPermissions(Permissions.locationPermissions(), LOCATION_CODE)
    }

    private fun onNotificationClick(v: View) {
        activity?.let { activity ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (Permissions.BluetoothPermission.isGranted(activity)) {
                    BluetoothHelper.enableBluetooth(activity)
                } else {
                    requestPermissions(Permissions.bluetoothPermissions(), BLUETOOTH_CODE)
                }
            } else {
                BluetoothHelper.enableBluetooth(activity)
            }
        }
    }

    private fun onBackgroundLocationClick(v: View) {
        // This is requested on its own, apart from the foreground location permissions, and its
        // result is handled under BACKGROUND_CODE.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                BACKGROUND_CODE)
    }

    private fun onBatteryClick(v: View) {
        requestIgnoreBatteryOptimizations()
    }

    /**
     * Suppresses the lint check for this intent. The result returns to onActivityResult under
     * WHITE_LIST_CODE.
     */
    @SuppressLint("BatteryLife")
    private fun requestIgnoreBatteryOptimizations() {
        startActivityForResult(
                Intent().apply {
                    action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    // The package URI names this app, so the system prompt asks about exempting
                    // this app specifically.
                    data = Uri.parse("package:${DimensionUtils.appPackageName()}")
                },
                WHITE_LIST_CODE
        )
    }

    private fun isIgnoringBatteryOptimizations(): Boolean {
        // Returns false when the fragment is detached or the service is unavailable, so the allow
        // button stays shown.
        val pm = activity?.getSystemService(Context.POWER_SERVICE) as? PowerManager
        return pm?.isIgnoringBatteryOptimizations(DimensionUtils.appPackageName()) ?: false
    }

    private fun onSkipClick(v: View) {
        // Both calls run when both view models exist, and each is skipped when its host is absent.
        initViewModel?.onPermissionsSkipped()
        telroNiaViewModel?.showLoading()
    }

    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                // A missing extra falls back to 0, which is neither STATE_ON nor STATE_OFF. The
                // transitional TURNING states are ignored, so the row changes only at the final
                // state.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                    onBluetoothStateChanged(this@PermissionsFragment)
                }
            }
        }
    }

    companion object {
        /**
         * The request codes differ so the result callbacks can tell the requests apart.
         * WHITE_LIST_CODE goes through startActivityForResult, and the others go through
         * requestPermissions.
         */
        private const val LOCATION_CODE = 1
        private const val BLUETOOTH_CODE = 3
        private const val WHITE_LIST_CODE = 9999
        private const val ARG_STATE = "state"

        // Only requested on API 30 and above
        private const val BACKGROUND_CODE = 2

        /**
         * Builds the fragment with the ARG_STATE argument that screenState reads. Without it,
         * screenState throws on first access.
         */
        fun newInstance(state: ScreenState) =
                PermissionsFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(ARG_STATE, state)
                    }
                }

        /**
         * Called from the receiver, which runs on the main thread because it is registered without
         * a handler, so view updates are allowed here.
         */
        private fun onBluetoothStateChanged(fragment: PermissionsFragment) {
            fragment.updateNotificationViews()
        }
    }
}
