/*
 * Keeps the user on a permissions step until the device location settings have been checked, then
 * opens MainActivity and finishes. If Bluetooth is on and all location permissions are granted, it
 * goes straight to that check. Otherwise it adds a PermissionsFragment in DEFAULT state, and a
 * PermissionsEvent with permissionsGranted set starts the same check later. Success, an
 * unavailable settings change, or any result from the resolution dialog opens the main screen.
 */
package com.bralator.melmeno.permissions.ui

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import app.ui.base.BaseActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.bralator.melmeno.R
import com.bralator.melmeno.permissions.events.PermissionsEvent
import com.bralator.melmeno.ui.main.MainActivity
import app.core.BluetoothHelper
import app.core.Permissions
import app.logging.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PermissionsActivity : BaseActivity() {
    private val permissionsEventListener = object {
        // MAIN_ORDERED queues delivery on the main thread, so the settings check does not run
        // inside the poster's own call, even when the event is posted from the main thread.
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: PermissionsEvent) {
            if (event.permissionsGranted) {
                checkLocationSettings()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permissions)

        // Registered before the branch below so an event from the fragment is caught, and
        // unregistered in onDestroy so the bus stops holding this activity.
        eventBus.register(permissionsEventListener)
        // The fragment is skipped when Bluetooth is on and all location permissions are
        // granted, or when a restored one is already in the container.
        if (isBackgroundLocationGranted()){
            checkLocationSettings()
        } else if (supportFragmentManager.findFragmentById(R.id.permissionsContainer) == null) {
            showPermissionsFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(permissionsEventListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only REQUEST_CHECK_SETTINGS is handled here, and resultCode is not read, so the main
        // screen opens whether the user accepted or declined the settings change.
        when (requestCode) {
            // Check for the integer request code originally supplied to startResolutionForResult().
            REQUEST_CHECK_SETTINGS -> openMainScreen()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun isBackgroundLocationGranted(): Boolean{
         // Both conditions must hold to skip the fragment; if either is missing, the fragment is
         // shown.
         return BluetoothHelper.isBluetoothEnabled() && Permissions.LocationPermission.isAllGranted(this)
    }

    // Asks Play services whether the device location settings satisfy the request
    fun checkLocationSettings() {
        val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(createLocationRequest())
                .setAlwaysShow(true)
        LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
                .addOnSuccessListener(this) { onLocationSettingsSuccess(this) }
                .addOnFailureListener(this) { onLocationSettingsFailure(this, it) }
    }

    private fun createLocationRequest(): LocationRequest {
        // These values (10 s interval, 5 s fastest, high accuracy) set only what the settings
        // check requires of the device, since the request is used nowhere else.
        return LocationRequest.create()
                .setInterval(10000L)
                .setFastestInterval(5000L)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    private fun openMainScreen() {
        MainActivity.start(this)
        // finish() takes this screen off the back stack, so Back from MainActivity does not return
        // here.
        finish()
    }

    private fun showPermissionsFragment() {
        val permissionsFragment = PermissionsFragment.newInstance(PermissionsFragment.ScreenState.DEFAULT)
        supportFragmentManager.beginTransaction().add(R.id.permissionsContainer, permissionsFragment).commit()
    }

    companion object {
        private const val REQUEST_CHECK_SETTINGS = 3000

        private fun onLocationSettingsSuccess(activity: PermissionsActivity) {
            activity.openMainScreen()
        }

        private fun onLocationSettingsFailure(activity: PermissionsActivity,
                                              exception: Exception) {
            // Any status code other than these two leaves the activity open with nothing further
            // done.
            when ((exception as ApiException).statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    try {
                        val rae = exception as ResolvableApiException
                        // The dialog's outcome comes back to onActivityResult under
                        // REQUEST_CHECK_SETTINGS. If the intent cannot be sent, a log line is
                        // written and the screen stays as it is.
                        rae.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                    } catch (sie: IntentSender.SendIntentException) {
                        Logger.info("PermissionsActivity", "PendingIntent unable to execute request.")
                    }
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> activity.openMainScreen()
            }
        }
    }
}
