/*
 * Runs a tag-scan screen: it checks location and Bluetooth readiness, runs the beacon scanner,
 * picks the nearest detected tag, gets the device location and reports the tag as found to the pet
 * repository. onStart must run first. It creates the beacon list and the lookup flag that
 * onBeaconDetected depends on, registers this object as the scanner callback and asks the view for
 * Bluetooth permissions. setFilters passes the view's rationale flags to checkPermissions, which
 * shows a popup, closes the screen or resumes the scanner. Each detection pauses the scanner. A
 * chosen beacon leads to a location request and then a coroutine call, whose outcome reaches the
 * view as pet details or as a dismissal.
 */
package com.bralator.melmeno.missing_pet.tag_scan

import android.os.Build
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.beacon.presentation.BeaconCallback
import app.beacon.presentation.BeaconController
import app.beacon3.BeaconRecord
import app.core.ApiResult
import app.core.Permissions
import app.dialog.PendingAction
import app.location2.DimensionUtils
import app.location2.LocationProvider
import app.pet.data.PetRepository
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.lost.data.UnRalbeViaDetails
import com.bralator.melmeno.pet.dto.RalbeViaFoundSubmitDto
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.launch
import location3.toLocationDetails

class TelroNiaTagScanViewModelImpl(
    private val application: MelmenoApplication,
    private val petRepository: PetRepository,
    private val tagScanner: BeaconController,
    private val locationManager: LocationProvider
) : BaseViewModel(), BeaconCallback {

    /**
     * Detected beacons, kept in ascending distance order once there are two or more. The list is
     * null until onStart sets it to an empty one, and while it is null, detections are neither
     * stored nor looked up.
     */
    private val scannedBeacons: MutableLiveData<MutableList<BeaconRecord>> = MutableLiveData()
    /**
     * Set to true when a beacon is chosen. While it is true, new detections are still stored but
     * start no lookup. Success or a missing location sets it back to false.
     */
    private val scanInProgress: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Beacon chosen for the latest lookup. When several beacons are known, the next selection
     * removes it from the list, so a different tag is tried.
     */
    private val selectedBeacon: MutableLiveData<BeaconRecord> = MutableLiveData()
    private val currentLocation: MutableLiveData<LocationDetailsDto> = MutableLiveData()

    /**
     * Each stream is built on first access by its factory object, so every view model instance
     * gets its own EventLiveData.
     */
    val progressVisibility by lazy { ProgressVisibilityFactory.invoke() }
    val contentVisibility by lazy { ContentVisibilityFactory.invoke() }
    val petDetails by lazy { UnRalbeViaDetailsFactory.invoke() }
    val locationDetails by lazy { LocationDetailsFactory.invoke() }
    val navigationCommands by lazy { NavigationCommandFactory.invoke() }
    /**
     * Carries permission-name arrays for the view to request; onStart and the two request methods
     * send to it.
     */
    val photoPaths by lazy { PermissionRequestFactory.invoke() }
    val closeCommands by lazy { CloseCommandFactory.invoke() }
    val locationRationalePopup by lazy { LocationRationalePopupFactory.invoke() }
    val locationDeniedPopup by lazy { LocationDeniedPopupFactory.invoke() }
    val bluetoothRationalePopup by lazy { BluetoothRationalePopupFactory.invoke() }
    val bluetoothDeniedPopup by lazy { BluetoothDeniedPopupFactory.invoke() }

    /**
     * A scanner timeout stops scanning and dismisses the screen.
     */
    override fun onTimeout() {
        tagScanner.pause()
        navigationCommands.send(ViewCommand.DismissAll)
    }

    fun requestBluetoothPermissions() {
        photoPaths.send(Permissions.INSTANCE.bluetoothPermissions)
    }

    fun requestLocationPermissions() {
        photoPaths.send(Permissions.INSTANCE.locationPermissions)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Stops the scanner when the owner is destroyed, after the base class has handled the
        // event.
        tagScanner.pause()
    }

    override fun onBeaconDetected(appBeacon: BeaconRecord) {
        // The scanner pauses on every detection, and in this class only checkPermissions resumes
        // it.
        tagScanner.pause()

        // Membership uses BeaconRecord equality, so an equal record is never added twice. The ==
        // false test also skips the add while the list is null.
        if (scannedBeacons.value?.contains(appBeacon) == false)
            scannedBeacons.value?.add(appBeacon)

        // Sorts nearest first; for example, distances 4.0 and 1.5 become 1.5, 4.0.
        if (scannedBeacons.value?.size ?: 0 > 1)
            scannedBeacons.value?.sortWith(DistanceComparator())

        // Only one lookup runs at a time. A null flag, as before onStart, also fails this test.
        if (scanInProgress.value == false) {
            scanInProgress.value = true

            var selectedBeacon: BeaconRecord? = appBeacon

            // Example: the list holds A at 1.0 and B at 3.0, and A was selected before. A is
            // removed and B, now the nearest left, is chosen, even if the detected beacon was A.
            // With no previous selection the nearest overall is chosen, which need not be the
            // detected beacon.
            if (scannedBeacons.value?.contains(appBeacon) == true && (scannedBeacons.value?.size
                    ?: 0) > 1
            ) {
                //There are multiple beacons to choose from: drop the previously selected beacon
                //and choose the one with minimum distance among the rest
                selectedBeacon = this.selectedBeacon.value?.let { previous ->
                    scannedBeacons.value?.remove(previous)

                    scannedBeacons.value?.minByOrNull { it.beacon.distance }
                } //Select a beacon with minimum distance
                    ?: scannedBeacons.value?.minByOrNull { it.beacon.distance }
            }

            // Shadows the parameter, so the tag code below comes from the selected beacon, not the
            // detected one.
            val appBeacon = selectedBeacon

            if (appBeacon != null) {
                // "this." refers to the LiveData field, which the local variable declared above
                // shadows.
                this.selectedBeacon.value = appBeacon

                // Swaps the content for the progress indicator while the location and network
                // calls run.
                contentVisibility.send(ViewCommand.ResIdCommand(View.GONE))
                progressVisibility.send(ViewCommand.ResIdCommand(View.VISIBLE))

                requestLocationDetails {
                    // The tag code joins major and minor with a dot; for example, major 12 and
                    // minor 7 give 12.7.
                    getFoundPetData(it, "${appBeacon.major}.${appBeacon.minor}")
                }
            } else {
                this.selectedBeacon.value = null
                scanInProgress.value = false
                navigationCommands.send(ViewCommand.DismissAll)
            }
        }
    }

    /**
     * Submits the location and tag code inside viewModelScope, so the call is cancelled if the
     * view model is cleared. Progress is hidden whatever the result. Success clears the lookup
     * flag and sends the returned data along with the tag code. Failure shows the error and
     * dismisses the screen.
     */
    private fun getFoundPetData(location: LocationDetailsDto, tagCode: String) {
        viewModelScope.launch {
            val result = petRepository.petFound(RalbeViaFoundSubmitDto(location, tagCode))

            progressVisibility.send(ViewCommand.ResIdCommand(View.GONE))

            when (result) {
                is ApiResult.Success -> {
                    // postValue applies the change later on the main thread, so a detection
                    // handled before then still sees the flag set.
                    scanInProgress.postValue(false)
                    petDetails.send(UnRalbeViaDetails(result.data, tagCode))
                }

                is ApiResult.Failure -> {
                    showNetworkError(result)
                    navigationCommands.send(ViewCommand.DismissAll)
                }
            }
        }
    }

    /**
     * A null location or a failed conversion hides progress, clears the lookup flag and dismisses;
     * otherwise the view gets the details before the callback runs.
     */
    private fun requestLocationDetails(onLocationRetrieved: (LocationDetailsDto) -> Unit) {
        locationManager.requestLocation {
            val details = it?.toLocationDetails()
            if (details != null) {
                locationDetails.send(details)
                onLocationRetrieved(details)
            } else {
                progressVisibility.send(ViewCommand.ResIdCommand(View.GONE))
                // postValue may be called from any thread, which matters here because this line
                // runs inside the location provider's callback.
                scanInProgress.postValue(false)
                navigationCommands.send(ViewCommand.DismissAll)
            }
        }
    }

    /**
     * Entry point for the view's rationale flags; it only forwards them to checkPermissions.
     */
    fun setFilters(showLocationRationale: Boolean, showBluetoothRationale: Boolean) {
        checkPermissions(showLocationRationale, showBluetoothRationale)
    }

    /**
     * Runs its checks in order: location service on, location permission held, and then, on API S
     * and newer, Bluetooth enabled. The first check that fails decides the outcome, and the
     * scanner resumes only when every check passes. Below API S the Bluetooth check is skipped.
     * Each rationale flag chooses between an explanatory popup with a give-access button and a
     * denied popup whose button opens settings.
     */
    private fun checkPermissions(
        showLocationRationale: Boolean,
        showBluetoothRationale: Boolean
    ) {
        // If the location service is off, the screen closes with no popup.
        if (!DimensionUtils.isLocationEnabled()) {
            closeCommands.send(ViewCommand.DismissAll)
        } else if (!DimensionUtils.hasLocationPermission()) {
            when {
                showLocationRationale -> {
                    locationRationalePopup.send(
                        ViewCommand.ShowPopupCommand(
                            ActionPopupData(
                                R.string.PERMISSIONS_POPUP_LOCATION_RATIONALE_TITLE,
                                R.string.PERMISSIONS_POPUP_LOCATION_RATIONALE_DESCRIPTION,
                                R.string.PERMISSIONS_RATIONALE_GIVE_ACCESS_BUTTON,
                                R.string.COMMON_CANCEL,
                                PendingAction.RATIONALE_ASKING_FOR_PERMISSION
                            )
                        )
                    )
                }
                else -> {
                    locationDeniedPopup.send(
                        ViewCommand.ShowPopupCommand(
                            ActionPopupData(
                                R.string.PERMISSIONS_POPUP_LOCATION_NOT_GRANTED_TITLE,
                                R.string.PERMISSIONS_ANDROID_POPUP_LOCATION_NOT_GRANTED_DESCRIPTION,
                                R.string.COMMON_OPEN_SETTINGS,
                                R.string.COMMON_CANCEL,
                                PendingAction.RATIONALE_ASKING_FOR_PERMISSION
                            )
                        )
                    )
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // This tests whether Bluetooth is switched on. If it is off, one of the popups below
            // is sent instead of resuming the scanner.
            if (DimensionUtils.isBluetoothEnabled())
                tagScanner.resume()
            else {
                when {
                    showBluetoothRationale -> {
                        bluetoothRationalePopup.send(
                            ViewCommand.ShowPopupCommand(
                                ActionPopupData(
                                    R.string.PERMISSIONS_POPUP_BLUETOOTH_RATIONALE_TITLE,
                                    R.string.PERMISSIONS_POPUP_BLUETOOTH_RATIONALE_DESCRIPTION,
                                    R.string.PERMISSIONS_RATIONALE_GIVE_ACCESS_BUTTON,
                                    R.string.COMMON_CANCEL,
                                    PendingAction.RATIONALE_ASKING_FOR_PERMISSION
                                )
                            )
                        )
                    }

                    else -> {
                        bluetoothDeniedPopup.send(
                            ViewCommand.ShowPopupCommand(
                                ActionPopupData(
                                    R.string.PERMISSIONS_POPUP_BLUETOOTH_NOT_GRANTED_TITLE,
                                    R.string.PERMISSIONS_ANDROID_POPUP_BLUETOOTH_NOT_GRANTED_DESCRIPTION,
                                    R.string.COMMON_OPEN_SETTINGS,
                                    R.string.COMMON_CANCEL,
                                    PendingAction.RATIONALE_ASKING_FOR_PERMISSION
                                )
                            )
                        )
                    }
                }
            }
        } else tagScanner.resume()
    }

    override fun onStart() {
        super.onStart()

        // These guards mean a restart keeps the earlier beacons and lookup flag; only the first
        // start creates them.
        if (scannedBeacons.value == null)
            scannedBeacons.value = mutableListOf()

        if (scanInProgress.value == null)
            scanInProgress.value = false

        contentVisibility.send(ViewCommand.ResIdCommand(View.VISIBLE))

        // Registers the callback before permissions are requested, so any detection after a resume
        // reaches onBeaconDetected.
        tagScanner.setCallback(this)

        // Asks the view to request Bluetooth permissions on every start.
        photoPaths.send(Permissions.INSTANCE.bluetoothPermissions)
    }
}
