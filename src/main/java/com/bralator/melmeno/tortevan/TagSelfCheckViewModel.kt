/*
 * Runs a tag self-check screen. It collects nearby beacons named MELMENO-TAG into a list. When the
 * user picks one, it opens a GATT connection and reads hardware revision, software revision and
 * battery level, one after another, then opens the details view. The details view fills from those
 * reads and from backend self-check data. Nothing is returned to the view: every change is posted
 * to one of many one-shot EventLiveData channels, which the observe methods expose. beacons and
 * detectedTags are two mutable lists that describe the same tags, and the code matches them by
 * Bluetooth address, not by position.
 */
package com.bralator.melmeno.tortevan

import android.app.Application
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.beacon3.BeaconListener
import app.beacon3.BeaconManager
import app.beacon3.BeaconRecord
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.tortevan.details.TagSelfCheckDto
import com.bralator.melmeno.tortevan.scanning.DetectedTagListItem
import com.bralator.melmeno.ui.InfoActionExtraData
import app.core.ApiResult
import app.core.EventLiveData
import app.core.Permissions
import app.dialog.PendingAction
import app.factories.FirmwareManager
import image.ImageTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pairing2.PairingStatus
import app.pet.data.PetRepository
import tortevan.BleServiceUuids
import tortevan.PetDeviceInfo
import tortevan.TagSelfCheckView
import taginfo.TagInfo
import util.BluetoothUtils
import app.location2.TimeFormatter

/**
 * firmwareManager decides whether a firmware update is available and supplies hardware info for
 * the details screen. petRepository supplies the backend self-check data that showTagInfo
 * requests.
 */
class TagSelfCheckViewModel(
    private val app: Application,
    private val petRepository: PetRepository,
    private val firmwareManager: FirmwareManager
) : BaseViewModel(), TagSelfCheckView, BeaconListener {

    /**
     * Carries only the scan timeout. onBeaconFound clears all of its callbacks, which cancels the
     * pending timeout once a matching tag appears.
     */
    private val handler = Handler()
    /**
     * Posted 15000 ms after startScan (only when no tag has been detected yet) and after every
     * retryScan; it switches the header and body to the no-devices texts.
     */
    private val scanTimeoutTask = Runnable {
        showNoDevicesFound()
    }

    /**
     * Beacon records in arrival order. detectedTags can be sorted by signal (see toDetectedItems),
     * so a position in one list does not have to match the same position in the other.
     */
    private val beacons = MutableLiveData(mutableListOf<BeaconRecord>())
    private val detectedTags = MutableLiveData(mutableListOf<DetectedTagListItem>())
    /**
     * Set by onTagSelected. Later read by openSelectedTag, showTagInfo, buildTagDetails and
     * updateTagStatusVisibility.
     */
    private val selectedBeacon = MutableLiveData<BeaconRecord?>()
    /**
     * Holds the last successful backend self-check result; buildTagDetails takes the pet id and
     * name from it.
     */
    private val tagDetails = MutableLiveData<TagSelfCheckDto?>()

    /**
     * The current connection. connectToDevice sets it directly and the connect callback posts it
     * again; it is closed before a new connection and in onCleared.
     */
    private val gatt = MutableLiveData<BluetoothGatt?>()
    /**
     * Filled from the hardware revision characteristic, while tagVersion is filled from the
     * software revision; showTagInfo reads both after the GATT chain ends.
     */
    private val firmwareVersion = MutableLiveData<String?>()
    private val tagVersion = MutableLiveData<String?>()
    private val batteryLevel = MutableLiveData<Int?>()

    /**
     * Built by showTagInfo. buildTagDetails and updateTagStatusVisibility read it to ask
     * firmwareManager about hardware info and updates.
     */
    private val tagInfo = MutableLiveData<TagInfo?>()

    /**
     * Registers for beacon events and seeds both lists from the beacons the manager already knows,
     * so a tag seen before this screen opened is listed at once.
     */
    init {
        BeaconManager.getInstance(app.applicationContext).addListener(this)
        beacons.setValue(BeaconManager.getInstance(app.applicationContext).getBeacons().toMutableList())
        beacons.value?.let { detectedTags.value = toDetectedItems(it) }
    }

    /**
     * Each callback starts the next GATT step from inside the previous one, so only one operation
     * is in flight at a time: connect, discover services, read hardware revision, read software
     * revision, read battery level, openSelectedTag.
     */
    private val gattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            when {
                // On success, only the connected state acts; any other new state reported with
                // GATT_SUCCESS is ignored.
                status == BluetoothGatt.GATT_SUCCESS -> when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        // postValue is used because GATT callbacks arrive on a background thread.
                        this@TagSelfCheckViewModel.gatt.postValue(gatt)
                        gatt?.discoverServices()
                    }
                }
                // Only these two status values raise the error popup; other failure statuses fall
                // through and change nothing.
                status == 257 || status == 143 -> showConnectErrorPopup()
            }
        }

        // The device info service must be present, or the chain stops with the error popup. The
        // result of this read comes back in onCharacteristicRead.
        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            val service = gatt?.getService(BleServiceUuids.getDeviceInfoService())
            if (gatt != null && service != null) {
                gatt.readCharacteristic(service.getCharacteristic(BleServiceUuids.getHardwareRevisionUuid()))
            } else {
                showConnectErrorPopup()
            }
        }

        // The three when blocks each match one UUID, so a single read result triggers exactly one
        // next step. The status argument is not checked.
        override fun onCharacteristicRead(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            when (characteristic?.uuid) {
                BleServiceUuids.getHardwareRevisionUuid() -> {
                    // Decodes the characteristic bytes as a string starting at offset 0.
                    firmwareVersion.postValue(characteristic?.getStringValue(0))
                    val service = gatt?.getService(BleServiceUuids.getDeviceInfoService())
                    if (gatt != null && service != null) {
                        // Reads the software revision from the same device info service that
                        // supplied the hardware revision.
                        gatt.readCharacteristic(service.getCharacteristic(BleServiceUuids.getSoftwareRevisionUuid()))
                    } else {
                        showConnectErrorPopup()
                    }
                }
            }
            when (characteristic?.uuid) {
                BleServiceUuids.getSoftwareRevisionUuid() -> {
                    tagVersion.postValue(characteristic?.getStringValue(0))
                    // The battery level lives in a separate battery service, so the service is
                    // looked up again before the read.
                    val service = gatt?.getService(BleServiceUuids.getBatteryService())
                    if (gatt != null && service != null) {
                        gatt.readCharacteristic(service.getCharacteristic(BleServiceUuids.getBatteryLevelUuid()))
                    } else {
                        showConnectErrorPopup()
                    }
                }
            }
            when (characteristic?.uuid) {
                BleServiceUuids.getBatteryLevelUuid() -> {
                    // One unsigned byte at offset 0, giving 0 to 255; for example, byte 0x4B
                    // becomes 75.
                    batteryLevel.postValue(
                        characteristic?.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
                    )
                    // The last read has finished, so the details screen can be opened.
                    openSelectedTag()
                }
            }
        }
    }

    /**
     * One-shot channels. Each is handed to the view by an observe method below; several are
     * exposed under a name that differs from the field name.
     */
    private val disabledVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val scanningVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val scanAnimationCommand = EventLiveData<ViewCommand.OpenCamera>()
    private val scanningSummaryCommand = EventLiveData<ViewCommand.OpenGallery>()
    private val loadingCommand = EventLiveData<ViewCommand.CloseScreen>()
    private val headerCommand = EventLiveData<ViewCommand.ShowListCommand>()
    private val bodyCommand = EventLiveData<ViewCommand.ShowListCommand>()
    private val devicesListCommand = EventLiveData<List<DetectedTagListItem>>()
    private val selectedIndexCommand = EventLiveData<Int>()
    private val selectTagCommand = EventLiveData<ViewCommand.ObjectUpdate>()
    private val connectErrorPopupCommand = EventLiveData<ViewCommand.ShowPopupCommand>()
    private val connectingVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val petImageCommand = EventLiveData<ViewCommand.ImageLoadCommand>()
    private val petNameCommand = EventLiveData<ViewCommand.ShowTextCommand>()
    private val lastDetectedCommand = EventLiveData<ViewCommand.ShowListCommand>()
    private val pairingVisibility = EventLiveData<ViewCommand.ResIdCommand>()

    private val tagVersionCommand = EventLiveData<ViewCommand.ShowListCommand>()
    private val batteryLevelCommand = EventLiveData<ViewCommand.ShowListCommand>()
    private val firmwareVersionCommand = EventLiveData<ViewCommand.ShowListCommand>()
    private val communicationStatusCommand = EventLiveData<ViewCommand.ShowListCommand>()
    private val pairingButtonVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val okVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val beaconVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val updateAvailableVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val communicationProblemVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val unpairedDetailsVisibility = EventLiveData<ViewCommand.ResIdCommand>()

    private val batteryIconCommand = EventLiveData<ViewCommand.SetProgressCommand>()
    private val firmwareIconCommand = EventLiveData<ViewCommand.SetProgressCommand>()
    private val communicationIconCommand = EventLiveData<ViewCommand.SetProgressCommand>()
    private val detailsProgressVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val detailsVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val statusDescCommand = EventLiveData<ViewCommand.ClickableTextCommand>()

    private val scanningSummaryLive = EventLiveData<ViewCommand.ShowListCommand>()

    /**
     * All four popup channels resolve to connectErrorPopupCommand, so every permission popup
     * reaches the view through observePopup.
     */
    private val locationRationaleChannel by lazy { connectErrorPopupCommand }
    private val locationPopupChannel by lazy { connectErrorPopupCommand }
    private val bluetoothRationaleChannel by lazy { connectErrorPopupCommand }
    private val bluetoothPopupChannel by lazy { connectErrorPopupCommand }
    /**
     * Carries permission requests, exposed through observePermissionRequest.
     */
    private val infoCommandChannel by lazy { EventLiveData<ViewCommand.PermissionsRequest>() }

    /**
     * Every screen change requested by this view model goes through this one channel;
     * observeNavigation exposes it.
     */
    private val navigationCommands = EventLiveData<ViewCommand.Navigate>()
    private fun navigationCommand() = navigationCommands
    fun observeNavigation(): androidx.lifecycle.LiveData<ViewCommand.Navigate> = navigationCommands

    override fun onEnableBluetoothClick() {
        navigationCommand().postValue(ViewCommand.Navigate(FragmentCommand.ConfirmAction))
    }

    /**
     * Navigates to tag details only when buildTagDetails has all eight values. Otherwise the
     * screen just finishes after the disconnect.
     */
    override fun navigateBack() {
        gatt.value?.disconnect()
        finish()
        buildTagDetails()?.let {
            navigationCommand().postValue(ViewCommand.Navigate(FragmentCommand.OpenTagDetails(it)))
        }
    }

    override fun onBeaconFound(appBeacon: BeaconRecord) {
        // Beacons with any other Bluetooth name are ignored entirely and do not cancel the
        // timeout.
        if (appBeacon.beacon.bluetoothName != "MELMENO-TAG")
            return
        // Runs before the duplicate check, so even a tag that is already listed cancels the
        // timeout and restores the scanning header and body.
        handler.removeCallbacksAndMessages(null)
        headerCommand.postValue(ViewCommand.ShowListCommand(R.string.MELMENO_PRO_TAG_MONITORING_SCANNING_HEADER))
        bodyCommand.postValue(ViewCommand.ShowListCommand(R.string.MELMENO_PRO_TAG_MONITORING_SCANNING_BODY))
        // Duplicates are detected by address; a known tag adds nothing to either list.
        if (beacons.value?.any { it.beacon.bluetoothAddress == appBeacon.bluetoothAddress } == true)
            return
        // The beacon and its list item are appended at the same time; onTagSelected matches the
        // beacon to the list item by address.
        beacons.value?.add(appBeacon)
        val listItem =
            DetectedTagListItem(
                appBeacon.beacon.bluetoothName,
                appBeacon.beacon.bluetoothAddress,
                appBeacon.rssi,
                false
            )
        // New items are appended without sorting, unlike the lists rebuilt by toDetectedItems.
        detectedTags.value?.add(listItem)
        devicesListCommand.postValue(detectedTags.value)
    }

    override fun onBeaconUpdated(appBeacon: BeaconRecord) {}

    override fun onScanCompleted() {}

    /**
     * The index is taken before removal and is the position in beacons; if the record is absent,
     * -1 is posted. detectedTags is then rebuilt and sorted from what remains.
     */
    override fun onBeaconLost(appBeacon: BeaconRecord) {
        selectedIndexCommand.postValue(beacons.value?.indexOf(appBeacon))
        beacons.value?.remove(appBeacon)
        beacons.value?.let { detectedTags.value = toDetectedItems(it) }
    }

    /**
     * Only known addresses are updated. The last matching record is replaced, the matching item's
     * signal is set to the new RSSI, and the whole list is posted again. An unknown address
     * changes nothing.
     */
    override fun onBeaconDistanceChanged(appBeacon: BeaconRecord) {
        beacons.value?.let { beaconList ->
            beaconList.findLast { it.bluetoothAddress == appBeacon.bluetoothAddress }
                ?.let { beaconRecord ->
                    beaconList[beaconList.indexOf(beaconRecord)] = appBeacon
                    detectedTags.value?.let { tagList ->
                        tagList.findLast { it.btAddress == beaconRecord.bluetoothAddress }
                            ?.let { tagListItem ->
                                tagListItem.signal = appBeacon.rssi
                                tagList[tagList.indexOf(tagListItem)] = tagListItem
                                devicesListCommand.postValue(tagList)
                            }
                    }
                }
        }
    }

    /**
     * The observe methods below only map view hooks to channels. For example, the status
     * description is bodyCommand, last-detected visibility is pairingVisibility, communication
     * visibility is pairingButtonVisibility, and list setup is loadingCommand.
     */
    override fun observeStatusLink() = statusDescCommand

    override fun observeStatusDescription() = bodyCommand

    override fun observeCommunicationStatus() = communicationStatusCommand

    override fun observeCommunicationVisibility() = pairingButtonVisibility

    override fun observeLastDetectedVisibility() = pairingVisibility

    override fun observeBluetoothDisabledVisibility() = disabledVisibility

    override fun observeStatusTitle() = headerCommand

    override fun observePetImage() = petImageCommand

    override fun observeScanAnimationStart() = scanAnimationCommand

    override fun observeScanAnimationStop() = scanningSummaryCommand

    override fun getDetectedTags() = devicesListCommand

    override fun observeScanningVisibility() = scanningVisibility

    override fun observeCommunicationIcon() = communicationIconCommand

    override fun observeFirmwareIcon() = firmwareIconCommand

    override fun observeCommunicationLoadingVisibility() = detailsProgressVisibility

    override fun observeBatteryLevel() = batteryLevelCommand

    override fun observeConnectingVisibility() = connectingVisibility

    override fun observePopup() = connectErrorPopupCommand

    override fun observeAllGoodVisibility() = okVisibility

    override fun observePermissionRequest() = infoCommandChannel

    override fun observeProblemDetectedVisibility() = communicationProblemVisibility

    override fun observePetLoadingVisibility() = detailsVisibility

    override fun observeUpdatedTag() = selectTagCommand

    override fun observePetName() = petNameCommand

    override fun observeReadyToPairVisibility() = unpairedDetailsVisibility

    override fun observeTagVersion() = tagVersionCommand

    override fun observeFirmwareVersion() = firmwareVersionCommand

    override fun observeFirmwareUpdateVisibility() = updateAvailableVisibility

    override fun observeListSetup() = loadingCommand

    override fun observeChangeBatteryVisibility() = beaconVisibility

    override fun observeBatteryIcon() = batteryIconCommand

    override fun observeRemovedTag() = selectedIndexCommand

    override fun observeLastDetected() = lastDetectedCommand

    /**
     * index is a position in detectedTags and is bounded by beacons.size. The beacon is found by
     * address: if detectedTags[1] has address X, the record with address X is selected, wherever
     * it sits in beacons.
     */
    override fun onTagSelected(index: Int) {
        if ((beacons.value?.size ?: 0) <= index)
            return
        selectedBeacon.value =
            beacons.value?.find { it.bluetoothAddress == detectedTags.value?.get(index)?.btAddress }
        // Flips connecting to true here; openSelectedTag flips it back once the GATT reads end.
        toggleConnecting(index)
        detectedTags.value?.get(index)?.let { item ->
            connectingVisibility.postValue(ViewCommand.ResIdCommand(VISIBLE))
            selectTagCommand.postValue(ViewCommand.ObjectUpdate(index, item))
            connectToDevice(item.btAddress)
        }
    }

    /**
     * Unlike startScan, this always arms the 15000 ms timeout, whether or not tags are listed.
     */
    override fun retryScan() = showScanning().also {
        BeaconManager.getInstance(app.applicationContext).setContinualScanning(true)
        handler.postDelayed(scanTimeoutTask, 15000L)
    }

    /**
     * Pushes the current list, then requests location and Bluetooth permissions together, but only
     * when Bluetooth is on; otherwise it shows the Bluetooth-disabled state.
     */
    override fun onViewReady() {
        super.onViewReady()
        loadingCommand.postValue(ViewCommand.CloseScreen)
        detectedTags.value?.let { devicesListCommand.postValue(it) }
        if (BluetoothUtils.isEnabled()) {
            infoCommandChannel.postValue(ViewCommand.PermissionsRequest(Permissions.INSTANCE.locationPermissions + Permissions.INSTANCE.bluetoothPermissions))
        } else {
            showBluetoothDisabled()
        }
    }

    /**
     * Location is checked before Bluetooth, and scanning starts only when both are granted.
     * locationRationale picks the rationale popup over the denied popup for location, and
     * bluetoothRationale does the same for Bluetooth.
     */
    override fun checkPermissionsAndScan(locationRationale: Boolean, bluetoothRationale: Boolean) {
        // The branches are tried in order, so a missing location permission is always reported
        // before a missing Bluetooth one. startScan runs only when both are granted.
        when {
            !Permissions.LocationPermission.INSTANCE.isGranted(app) && locationRationale -> showLocationRationale()
            !Permissions.LocationPermission.INSTANCE.isGranted(app) -> showLocationPermissionDenied()

            !Permissions.BluetoothPermission.INSTANCE.isGranted(app) && bluetoothRationale -> showBluetoothRationale()
            !Permissions.BluetoothPermission.INSTANCE.isGranted(app) -> showBluetoothPermissionDenied()
            else -> startScan()
        }
    }

    /**
     * Adds one detail row for each value already read and collects them into a TagInfo. The
     * backend fetch is keyed by the selected beacon's major and minor.
     */
    override fun showTagInfo() {
        val info = TagInfo()

        selectedBeacon.value?.let {
            // Major 3 and minor 12 give "3.12", which is passed as the fetch key.
            val version = "${it.major}.${it.minor}"
            info.setMajor(it.major)
            info.setMinor(it.minor)
            fetchTagSelfCheckInfo(version)
        }

        tagVersion.value?.let {
            info.setTagVersion(it)
            tagVersionCommand.postValue(
                ViewCommand.ShowListCommand(
                    R.string.MELMENO_PRO_TAG_MONITORING_TAG_DETAILS_SECTION_TAG_INFO_TAG_VERSION,
                    listOf(it)
                )
            )
        }

        batteryLevel.value?.let {
            batteryLevelCommand.postValue(
                ViewCommand.ShowListCommand(
                    R.string.MELMENO_PRO_TAG_MONITORING_TAG_DETAILS_SECTION_TAG_INFO_BATTERY_LEVEL,
                    listOf(it.toString())
                )
            )
            selectedBeacon.value?.let { beaconRecord ->
                info.setBatteryVisible(beaconRecord.isSecondUuidFamily())
                batteryIconCommand.postValue(
                    ViewCommand.SetProgressCommand(
                        if (beaconRecord.isSecondUuidFamily()) R.drawable.ic_battery_tag
                        else R.drawable.ic_check
                    )
                )
            }
        }

        firmwareVersion.value?.let {
            info.setFirmwareVersion(it)
            firmwareVersionCommand.postValue(
                ViewCommand.ShowListCommand(
                    R.string.MELMENO_PRO_TAG_MONITORING_TAG_DETAILS_SECTION_TAG_INFO_FIRMWARE_VERSION,
                    listOf(it)
                )
            )
            // This check runs after setMajor, setMinor, setTagVersion, setBatteryVisible and
            // setFirmwareVersion, so info already carries those values when firmwareManager reads
            // it.
            firmwareIconCommand.postValue(
                ViewCommand.SetProgressCommand(
                    if (!firmwareManager.isFirmwareUpdateAvailable(info)) R.drawable.ic_check
                    else R.drawable.ic_battery_tag
                )
            )
        }

        tagInfo.postValue(info)
    }

    /**
     * Stops beacon callbacks when the lifecycle owner is destroyed. onCleared removes the listener
     * again and also releases scanning and GATT.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        BeaconManager.getInstance(app.applicationContext).removeListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        BeaconManager.getInstance(app.applicationContext).setContinualScanning(false)
        BeaconManager.getInstance(app.applicationContext).removeListener(this)
        // disconnect ends the link and close releases the client. After close, this gatt object is
        // not used again here.
        gatt.value?.disconnect()
        gatt.value?.close()
    }

    override fun onRightClicked() {
        // The number is passed unchanged to the timeout action.
        navigationCommand().postValue(ViewCommand.Navigate(FragmentCommand.BeaconTimeoutAction(7904503098395L)))
    }

    override fun onLeftClicked() {
        // Disconnects without closing; the object is closed later by connectToDevice or onCleared.
        gatt.value?.disconnect()
        finish()
        scanningSummaryLive.postValue(ViewCommand.ShowListCommand(R.string.MELMENO_PRO_TAG_MONITORING_SCANNING_HEADER))
    }

    override fun onBluetoothDisabled() {
        showBluetoothDisabled()
    }

    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}

    fun onPopupCancelled() {}

    fun onPopupDismissed() {}

    /**
     * Runs on the IO dispatcher inside the view model scope, which is why every result goes out
     * through postValue.
     */
    private fun fetchTagSelfCheckInfo(address: String): Job =
        CoroutineScope(getScope() + Dispatchers.IO).launch {
            val result = petRepository.getTagSelfCheckInfo(address)

            // Success stores and applies the DTO. Failure hides both loading indicators and hands
            // off to handleFailure. Any other result kind changes nothing.
            if (result is ApiResult.Success) {
                tagDetails.postValue(result.value)
                applyTagInfo(result.value)
            } else if (result is ApiResult.Failure) {
                detailsVisibility.postValue(ViewCommand.ResIdCommand(GONE))
                detailsProgressVisibility.postValue(ViewCommand.ResIdCommand(GONE))
                handleFailure(result)
            }
        }

    /**
     * Each also block runs even when pet is null, because also runs on a null receiver too. Only
     * the image and name depend on pet. A missing image URL becomes "".
     */
    private fun applyTagInfo(result: TagSelfCheckDto) = result.pet?.let {
        petImageCommand.postValue(getPetImage(it.imageUrl ?: ""))
        petNameCommand.postValue(ViewCommand.ShowTextCommand(it.name))
    }.also {
        result.lastLocation?.let {
            lastDetectedCommand.postValue(
                ViewCommand.ShowListCommand(
                    R.string.MELMENO_PRO_TAG_MONITORING_TAG_DETAILS_LAST_DETECTED,
                    listOf(TimeFormatter.formatIso(it.ts).toString())
                )
            )
        }
    }.also {
        detailsVisibility.postValue(ViewCommand.ResIdCommand(GONE))
    }.also {
        // Runs after the pet name is posted, so for NOT_PAIRED the unpaired title replaces the pet
        // name.
        updateCommunicationStatus(result.tagCommunicationStatus)
    }.also {
        detailsProgressVisibility.postValue(ViewCommand.ResIdCommand(GONE))
    }.also {
        updateTagStatusVisibility(result)
    }

    private fun getPetImage(imageUrl: String) = ViewCommand.ImageLoadCommand(
        imageUrl,
        R.drawable.ic_avatar_default,
        R.dimen.tortevan_pet_size,
        transformation = ImageTransformation()
    )

    /**
     * Sorts by signal in ascending order. RSSI is negative dBm, so -80 comes before -50 and the
     * weakest tag is listed first.
     */
    private fun toDetectedItems(list: List<BeaconRecord>) = list.map {
        DetectedTagListItem(
            it.beacon.bluetoothName,
            it.bluetoothAddress,
            it.rssi,
            false
        )
    }.toMutableList().also {
        if (it.size > 1)
            it.sortWith(compareBy { item -> item.signal })
    }

    /**
     * A flip, not a set: onTagSelected and openSelectedTag each call it once, so a successful
     * connect returns connecting to false.
     */
    private fun toggleConnecting(index: Int) =
        detectedTags.value?.get(index)?.let { it.connecting = !it.connecting }

    /**
     * Closes any earlier connection first, so only one GATT client is kept. autoConnect is true,
     * so Android waits for the device to become available instead of failing fast.
     */
    private fun connectToDevice(address: String) {
        gatt.value?.close()
        // setValue must be called on the main thread; this runs from onTagSelected.
        gatt.value = (app.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            .getRemoteDevice(address)
            .connectGatt(
                app.applicationContext,
                true,
                gattCallback
            )
    }

    /**
     * Swaps the scanning area for the Bluetooth-disabled area and changes only the header.
     */
    private fun showBluetoothDisabled() {
        disabledVisibility.postValue(ViewCommand.ResIdCommand(VISIBLE))
        scanningVisibility.postValue(ViewCommand.ResIdCommand(GONE))
        headerCommand.postValue(ViewCommand.ShowListCommand(R.string.MELMENO_PRO_TAG_MONITORING_BLUETOOTH_DISABLED_HEADER))
    }

    /**
     * The opposite of showBluetoothDisabled. It also resets the header and body and starts the
     * scan animation.
     */
    private fun showScanning() {
        disabledVisibility.postValue(ViewCommand.ResIdCommand(GONE))
        scanningVisibility.postValue(ViewCommand.ResIdCommand(VISIBLE))
        headerCommand.postValue(ViewCommand.ShowListCommand(R.string.MELMENO_PRO_TAG_MONITORING_SCANNING_HEADER))
        bodyCommand.postValue(ViewCommand.ShowListCommand(R.string.MELMENO_PRO_TAG_MONITORING_SCANNING_BODY))
        scanAnimationCommand.postValue(ViewCommand.OpenCamera)
    }

    /**
     * Called from the timeout. It also makes part of statusDesc clickable with the "here" text.
     */
    private fun showNoDevicesFound() {
        headerCommand.postValue(ViewCommand.ShowListCommand(R.string.MELMENO_PRO_TAG_MONITORING_NO_DEVICES_HEADER))
        bodyCommand.postValue(ViewCommand.ShowListCommand(R.string.MELMENO_PRO_TAG_MONITORING_NO_DEVICES_BODY))
        statusDescCommand.postValue(
            ViewCommand.ClickableTextCommand(
                R.id.statusDesc,
                app.getString(R.string.TORTEVAN_CLICKABLE_HERE)
            )
        )
    }

    /**
     * Scanning is continual until onCleared turns it off.
     */
    override fun startScan() {
        BeaconManager.getInstance(app.applicationContext).setContinualScanning(true)
        showScanning()
        // The timeout only runs while no tag has been detected yet
        if (detectedTags.value?.isEmpty() == true) {
            handler.postDelayed(scanTimeoutTask, 15000L)
        }
    }

    /**
     * The denied popups offer opening settings, and the rationale popups offer giving access. All
     * four popups carry the same pending action.
     */
    private fun showLocationPermissionDenied() = locationPopupChannel.postValue(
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

    private fun showLocationRationale() = locationRationaleChannel.postValue(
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

    private fun showBluetoothPermissionDenied() = bluetoothPopupChannel.postValue(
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

    private fun showBluetoothRationale() = bluetoothRationaleChannel.postValue(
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

    /**
     * Gathers eight values from the backend result, firmwareManager's hardware info and the
     * selected beacon. It returns null if any one is missing.
     */
    private fun buildTagDetails(): PetDeviceInfo? {
        val id = tagDetails.value?.pet?.id
        val name = tagDetails.value?.pet?.name
        val hardwareInfo = tagInfo.value?.let { firmwareManager.getHardwareInfo(it) }
        val hardwareRevision = hardwareInfo?.hardwareDetailsDto?.hardwareRevision
        val softwareRevision = hardwareInfo?.hardwareDetailsDto?.softwareRevision
        val link = hardwareInfo?.hardwareDetailsDto?.downloadUrl
        val btAddress = selectedBeacon.value?.bluetoothAddress
        val major = selectedBeacon.value?.major
        val minor = selectedBeacon.value?.minor
        return if (id != null && name != null && hardwareRevision != null && softwareRevision != null &&
            link != null && btAddress != null && major != null && minor != null
        ) {
            PetDeviceInfo(
                id,
                name,
                hardwareRevision,
                softwareRevision,
                link,
                btAddress,
                major,
                minor
            )
        } else {
            null
        }
    }

    /**
     * With no battery-family beacon, no firmware update and no communication problem, only the
     * all-good row is shown. Otherwise, each condition shows its own row.
     */
    private fun updateTagStatusVisibility(result: TagSelfCheckDto) {
        val communicationProblem = result.tagCommunicationStatus == PairingStatus.PROBLEM_DETECTED
        val beacon =
            selectedBeacon.value?.isSecondUuidFamily() ?: false
        val firmwareUpdate =
            tagInfo.value?.let(firmwareManager::isFirmwareUpdateAvailable) ?: false
        val hasPet = result.pet != null

        // For example, a second-family beacon with no update and OK status skips this branch and
        // shows only the battery row.
        if (!beacon && !firmwareUpdate && !communicationProblem) {
            okVisibility.postValue(ViewCommand.ResIdCommand(VISIBLE))
            return
        }
        if (beacon) {
            beaconVisibility.postValue(ViewCommand.ResIdCommand(VISIBLE))
        }
        if (firmwareUpdate)
            // The update row is posted as GONE when the result has no pet.
            updateAvailableVisibility.postValue(
                ViewCommand.ResIdCommand(
                    if (hasPet) VISIBLE else GONE
                )
            )
        if (communicationProblem)
            communicationProblemVisibility.postValue(ViewCommand.ResIdCommand(VISIBLE))
    }

    /**
     * OK and PROBLEM_DETECTED set the text and icon. NOT_PAIRED hides the pairing rows and shows
     * the unpaired layout. Null or any other status does nothing.
     */
    private fun updateCommunicationStatus(result: PairingStatus?) {
        when (result) {
            PairingStatus.OK -> {
                communicationStatusCommand.postValue(
                    ViewCommand.ShowListCommand(
                        R.string.TORTEVAN_TAG_COMMUNICATION,
                        listOf(app.getString(R.string.TORTEVAN_TAG_COMMUNICATION_GOOD))
                    )
                )
                communicationIconCommand.postValue(ViewCommand.SetProgressCommand(R.drawable.ic_check))
            }
            PairingStatus.PROBLEM_DETECTED -> {
                communicationStatusCommand.postValue(
                    ViewCommand.ShowListCommand(
                        R.string.TORTEVAN_TAG_COMMUNICATION,
                        listOf(app.getString(R.string.TORTEVAN_TAG_COMMUNICATION_PROBLEM_DETECTED))
                    )
                )
                communicationIconCommand.postValue(ViewCommand.SetProgressCommand(R.drawable.ic_battery_tag))
            }
            PairingStatus.NOT_PAIRED -> {
                pairingButtonVisibility.postValue(ViewCommand.ResIdCommand(GONE))
                pairingVisibility.postValue(ViewCommand.ResIdCommand(GONE))

                petNameCommand.postValue(
                    ViewCommand.ShowTextCommand(app.getString(R.string.MELMENO_PRO_TAG_MONITORING_TAG_DETAILS_UNPAIRED_TITLE))
                )

                unpairedDetailsVisibility.postValue(ViewCommand.ResIdCommand(VISIBLE))
                detailsVisibility.postValue(ViewCommand.ResIdCommand(GONE))
            }
            else -> {}
        }
    }

    /**
     * Called from the GATT thread after the battery read, so every change goes through postValue.
     * The item is found by the selected beacon's address, and nothing happens if no item matches.
     */
    private fun openSelectedTag() {
        connectingVisibility.postValue(ViewCommand.ResIdCommand(GONE))
        val selectedItem =
            detectedTags.value?.findLast { it.btAddress == selectedBeacon.value?.bluetoothAddress }
        val index = detectedTags.value?.indexOf(selectedItem)
        if (selectedItem != null && index != null) {
            toggleConnecting(index)
            selectTagCommand.postValue(ViewCommand.ObjectUpdate(index, selectedItem))
            // Navigation to the details screen happens here, and showTagInfo then fills it from
            // the values read.
            navigationCommand().postValue(ViewCommand.Navigate(FragmentCommand.ShowTagSelfCheckDetails))
            scanningSummaryLive.postValue(
                ViewCommand.ShowListCommand(R.string.MELMENO_PRO_TAG_MONITORING_TAG_DETAILS_TITLE)
            )
        }
    }

    /**
     * Any selected info action leads to CancelAction, whatever extraData holds.
     */
    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        navigationCommand().postValue(ViewCommand.Navigate(FragmentCommand.CancelAction))
    }

    /**
     * Shared by every GATT failure path. Its pending action is CONTACT_SUPPORT.
     */
    private fun showConnectErrorPopup() {
        connectErrorPopupCommand.postValue(
            ViewCommand.ShowPopupCommand(
                ActionPopupData(
                    R.string.MELMENO_PRO_TAG_MONITORING_POP_UP_PROBLEM_HEADER,
                    R.string.MELMENO_PRO_TAG_MONITORING_POP_UP_PROBLEM_BODY,
                    R.string.TORTEVAN_CONNECT_ERROR_POPUP_CONFIRM_BUTTON,
                    R.string.COMMON_CANCEL,
                    PendingAction.CONTACT_SUPPORT
                )
            )
        )
    }
}
