/*
 * Turns beacon scan events into local notifications and backend reports for pet tags identified by
 * "major.minor". A listener registered on the beacon manager sends found, lost and updated events
 * to the handlers. Each handler gets a location from LocationTracker, or null when it cannot
 * connect, then looks up or creates a BeaconInfo and lets the LocationUpdatePolicy decide whether
 * to push a new location or a detected report. Pet and beacon maps are loaded from LocalStorage at
 * construction, shared across callbacks and coroutines through ConcurrentHashMap, and saved back
 * whole after changes. Server calls run in fire-and-forget coroutines and are made only while
 * authManager reports a login.
 */
package com.bralator.common.app.beacons

import android.location.Location
import app.auth.AuthManager
import app.beacon.BeaconRepository
import app.beacon3.BeaconListener
import app.beacon3.BeaconManager
import app.beacon3.BeaconRecord
import app.core.ApiResult
import app.core.IoWrapperException
import app.core.NotificationBuilders
import app.core2.InstallIdProvider
import app.location.GridLocation
import app.location.LocationTracker
import app.logging.Logger
import app.pet.data.PetRepository
import app.safety.sheet.BeaconHolder
import app.safety.sheet.PetTagHolder
import clock.TimeProvider
import com.google.gson.annotations.SerializedName
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.beacon.dto.BatchBeaconsDto
import com.bralator.melmeno.beacon.dto.BeaconDetectedDto
import com.bralator.melmeno.models.PetInfo
import com.squareup.moshi.Json
import base.AppContext
import common.LocalStorage
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import location2.GoogleApiConnection
import scanning.*
import beacon.Beacon
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt

@Suppress("DEPRECATION")
class BeaconDetectionManager(
    private val petRepository: PetRepository,
    private val beaconRepository: BeaconRepository,
    private val authManager: AuthManager,
    private val appUuidHolder: InstallIdProvider,
    private val eventBus: EventBus,
) {
    /**
     * The single policy instance behind every location and detected decision;
     * processBeaconLocation reads it once and passes it down to the helpers.
     */
    private val locationPolicy = BeaconDetectionRules()
    /**
     * Keyed by beaconKey. Entries created by getOrCreateBeaconInfo join this map at once but reach
     * storage only on the next saveBeaconInfos, after a location update or a successful detected
     * report.
     */
    private val beaconInfos =
        ConcurrentHashMap<String, BeaconInfo>(LocalStorage.loadBeaconInfos())
    /**
     * Keyed by petKey, which matches beaconKey, so a scanned beacon finds its pet; a beacon with
     * no entry here gets no back-in-range or breach notification.
     */
    private val petInfos = ConcurrentHashMap<String, PetInfo>(LocalStorage.loadPetInfos())
    /**
     * Read for the current beacon list by init, refreshBeacons and sendBatchBeacons;
     * handleBeaconDetected and handleBeaconLost fetch the instance again instead.
     */
    private var beaconManager = BeaconManager.getInstance(AppContext.getContext())

    /**
     * Shared by location, detected and lost reports: it holds the most recently launched of these
     * requests, and earlier ones keep running.
     */
    private var job: Job = SupervisorJob()

    private val beaconListener = object : BeaconListener {
        override fun onScanCompleted() = Unit

        // Backend work needs a login, but the first-family event-bus post happens either way;
        // refreshBeacons runs before the in-range handling.
        override fun onBeaconFound(appBeacon: BeaconRecord) {
            Logger.d(BEACON_DETECT_TAG, "onBeaconInRange ${appBeacon.major}/${appBeacon.minor}")
            if (authManager.isLoggedIn()) {
                refreshBeacons()
                handleBeaconsInRange(listOf(appBeacon.beacon))
            }
            if (appBeacon.isFirstUuidFamily()) {
                eventBus.post(PetTagHolder(appBeacon))
            }
        }

        // Same gating as onBeaconFound, but this path shows a breach notification and posts a
        // BeaconHolder instead of a PetTagHolder.
        override fun onBeaconLost(appBeacon: BeaconRecord) {
            Logger.d(BEACON_DETECT_TAG, "onBeaconOutOfRange ${appBeacon.major}/${appBeacon.minor}")
            if (authManager.isLoggedIn()) {
                refreshBeacons()
                handleBeaconOutOfRange(appBeacon.beacon)
            }
            if (appBeacon.isFirstUuidFamily()) {
                eventBus.post(BeaconHolder(appBeacon))
            }
        }

        override fun onBeaconDistanceChanged(appBeacon: BeaconRecord) = Unit

        // Handled with inRange = false, so this path can only trigger a location update and never
        // a detected report. refreshBeacons runs here only with a login.
        override fun onBeaconUpdated(appBeacon: BeaconRecord) {
            if (authManager.isLoggedIn()) {
                refreshBeacons()
            }
            handleBeaconsLost(listOf(appBeacon.beacon))
        }
    }

    /**
     * Snapshot of the manager's beacons from the previous refreshBeacons; while it is empty, the
     * next refresh only fills it and sends nothing.
     */
    private var cachedBeacons: List<BeaconRecord> = emptyList()

    /**
     * Beacons the manager already knows are treated as found. Lost notifications are cancelled,
     * pets get back-in-range notifications and first-family tags are posted, even without a login.
     */
    init {
        beaconManager.addListener(beaconListener)
        val beacons = beaconManager.beacons
        handleBeaconsInRange(beacons.map {
            if (it.isFirstUuidFamily()) {
                eventBus.post(PetTagHolder(it))
            }
            it.beacon
        })
        // Resetting the cache means the first refreshBeacons call only takes a snapshot.
        cachedBeacons = listOf()
    }

    /**
     * Beacon count at the last size-triggered batch; starting at 0, the first refresh after the
     * cache is filled sends a batch whenever the manager holds any beacons.
     */
    private var lastBeaconCount: Int = 0

    /**
     * Notifications are handled per beacon right away, while backend processing waits for the
     * LocationTracker callback and then handles the whole collection with inRange = true.
     */
    fun handleBeaconsInRange(beacons: Collection<ScannedBeacon>) {
        beacons.forEach { beacon ->
            val displayKey = "${beacon.major}.${beacon.minor}"
            // Cancels the lost notification for this beacon, identified by its "major.minor" key
            // and NOTIFICATION_ID_LOST.
            NotificationBuilders.cancelNotification(
                displayKey, NOTIFICATION_ID_LOST
            )
            Logger.log(3, BEACON_DETECT_TAG, "Beacon in range: ${beacon.major}.${beacon.minor}")
            if (hasPetForBeacon(beacon)) {
                val key = beaconKey(beacon)
                // hasPetForBeacon has just found this key, which equals petKey of the stored pet.
                val petInfo = petInfos[key]!!
                NotificationBuilders.notifyBackInRange(
                    petInfo.name, "${petInfo.major}.${petInfo.minor}", petInfo.id
                )
            }
        }
        // A failed connection still processes the beacons with a null location, so detected
        // reports go out without coordinates and location updates are skipped; a suspended
        // connection processes nothing.
        LocationTracker.getInstanceOrNotify(object : LocationTracker.LocationCallback {
            override fun onConnectionFailed() {
                processBeacons(null, beacons, inRange = true)
            }

            override fun onConnectionSuspended(i: Int) = Unit

            override fun onConnected(client: GoogleApiConnection) {
                // Treats the connected client as the LocationTracker itself; a null lastLocation
                // is handled downstream as no location.
                val location = (client as LocationTracker).lastLocation
                processBeacons(location, beacons, inRange = true)
            }
        })
    }

    /**
     * Same flow as the backend half of handleBeaconsInRange, but no notification is touched and,
     * with inRange = false, only a location update can result.
     */
    fun handleBeaconsLost(beacons: Collection<ScannedBeacon>) {
        LocationTracker.getInstanceOrNotify(object : LocationTracker.LocationCallback {
            override fun onConnectionFailed() {
                processBeacons(null, beacons, inRange = false)
            }

            override fun onConnectionSuspended(i: Int) = Unit

            override fun onConnected(client: GoogleApiConnection) {
                val location = (client as LocationTracker).lastLocation
                processBeacons(location, beacons, inRange = false)
            }
        })
    }

    /**
     * Reads LocationTracker.getInstance() directly instead of waiting for a connection callback,
     * so it uses whatever location is known at this moment, possibly null.
     */
    fun handleBeaconOutOfRange(beacon: ScannedBeacon) {
        val beaconKey = beaconKey(beacon)
        val hasPet = hasPetForBeacon(beacon)
        Logger.log(3, BEACON_DETECT_TAG, "Beacon out of range: ${beacon.major}.${beacon.minor}")
        if (hasPet) {
            val petInfo = petInfos[beaconKey]!!
            NotificationBuilders.notifyBreach(
                petInfo.name, "${petInfo.major}.${petInfo.minor}", petInfo.id
            )
        }
        if (authManager.isLoggedIn()) {
            val lastLocation = LocationTracker.getInstance().lastLocation
            // Update location on backend if receiving out of range beacon
            val beaconInfo = getOrCreateBeaconInfo(beacon)
            // This call and handleBeaconLost each launch their own coroutine, so the location
            // update and the lost report run in no fixed order.
            updateBeaconLocationIfExists(beaconInfo, lastLocation)
            // Send beacon out of range update to server
            handleBeaconLost(beaconInfo)
        }
    }

    /** Stop tracking all pets. */
    fun clearPetInfos() {
        petInfos.clear()
        // The whole map is rewritten to storage after each change, here and in removePetInfo and
        // putPetInfo.
        LocalStorage.savePetInfos(petInfos)
    }

    /** Remove pet from tracker. */
    fun removePetInfo(petInfo: PetInfo) {
        petInfos.remove(petKey(petInfo))
        LocalStorage.savePetInfos(petInfos)
    }

    /** Enable pet tracking for specified pet. */
    fun putPetInfo(petInfo: PetInfo) {
        petInfos[petKey(petInfo)] = petInfo
        LocalStorage.savePetInfos(petInfos)
    }

    val hasPets: Boolean
        get() = petInfos.isNotEmpty()

    /**
     * Only major and minor form the key, so two beacons differing only in uuid count as the same
     * pet.
     */
    fun hasPet(beacon: Beacon): Boolean =
        petInfos.containsKey(petKey(beacon))

    /**
     * Sends the location and records it in beaconInfo with its accuracy and time, which
     * checkLocationUpdate later compares against.
     */
    private fun updateBeaconLocationIfExists(
        beaconInfo: BeaconInfo, lastLocation: GridLocation?
    ) {
        val major = beaconInfo.major
        val minor = beaconInfo.minor
        // Beacons with ids 0.0 and 1.1 are not updated
        if ((major == 0 && minor == 0) || (major == 1 && minor == 1)) {
            return
        }

        // A pending detected or lost report keeps running alongside this one.
        job = CoroutineScope(Dispatchers.IO).launch {
            // With a null location, the coroutine ends without a request.
            val newLastLocation = lastLocation ?: return@launch
            val locationDetailsDto = LocationDetailsDto(
                newLastLocation.latitude,
                newLastLocation.longitude,
                newLastLocation.accuracy.toDouble(),
                newLastLocation.altitude,
                TimeProvider.now()
            )
            val data = petRepository.sendTagStoreLocationRequest(
                major, minor, locationDetailsDto
            )
            when (data) {
                is ApiResult.Success<*> -> {
                    Logger.log(
                        3,
                        BEACON_DETECT_TAG,
                        "Updated location for beacon: $major.$minor on backend, lat: ${newLastLocation.latitude}, long: ${newLastLocation.longitude}"
                    )
                    beaconInfo.apply {
                        this.lastLocation = newLastLocation
                        // Rounded to the nearest whole number, so 12.6 is stored as 13, while
                        // checkLocationUpdate truncates the new reading to 12.
                        this.lastLocationAccuracy =
                            newLastLocation.accuracy.roundToInt()
                        this.lastLocationUpdateTime = System.currentTimeMillis()
                    }
                    LocalStorage.saveBeaconInfos(beaconInfos)
                }
                is ApiResult.Failure -> {
                    // An IoWrapperException leaves the stored location and time unchanged, so the
                    // next checkLocationUpdate sees the old values and may send again; any other
                    // failure is recorded like a success.
                    if (data.exception is IoWrapperException) {
                        return@launch
                    }
                    beaconInfo.apply {
                        this.lastLocation = newLastLocation
                        this.lastLocationAccuracy = Math.round(newLastLocation.accuracy)
                        this.lastLocationUpdateTime = System.currentTimeMillis()
                    }
                    LocalStorage.saveBeaconInfos(beaconInfos)
                }
            }
        }
    }

    /**
     * Compares the manager's beacon set with the cached snapshot and sends a full batch when it
     * differs.
     */
    private fun refreshBeacons() {
        if (cachedBeacons.isEmpty()) {
            cachedBeacons = beaconManager.beacons.toList()
            return
        }
        var changed = false
        var connected = false
        // A count change sends the batch and returns without updating cachedBeacons, so the next
        // comparison still uses the older snapshot. Example: lastBeaconCount 2, manager now holds
        // 1, so a batch goes out and the count becomes 1.
        if (lastBeaconCount != beaconManager.beacons.size) {
            lastBeaconCount = beaconManager.beacons.size
            // Beacons missing/added between old and recent beacons
            sendBatchBeacons()
            return
        }
        // With an unchanged count, a batch is sent if any current beacon has no cached match by
        // major and minor or its second-family flag differs. Example: cache [5.1, 5.2] and current
        // [5.1, 5.3] sends because 5.3 has no match.
        beaconManager.beacons.forEach {
            val lastBeacon =
                cachedBeacons.lastOrNull() { newBeacon -> newBeacon.major == it.major && newBeacon.minor == it.minor }
            connected = lastBeacon == null
            if (lastBeacon == null || lastBeacon.isSecondUuidFamily() != it.isSecondUuidFamily()) {
                // Beacons missing/added between old and recent beacons
                changed = true
            }
        }
        cachedBeacons = beaconManager.beacons.toList()
        if (changed || connected) {
            sendBatchBeacons()
        }
    }

    /**
     * Reports every beacon the manager holds when the coroutine runs, with no location and txPower
     * as the signal; the result is not checked.
     */
    private fun sendBatchBeacons() = CoroutineScope(Dispatchers.Default).launch {
        val beacons = beaconManager.beacons.map { beacon ->
            BeaconDetectedDto(
                appUuidHolder.installId,
                "${beacon.major}.${beacon.minor}",
                null,
                beacon.txPower,
                beacon.isSecondUuidFamily()
            )
        }
        beaconRepository.reportBatchBeacons(BatchBeaconsDto(beacons))
    }

    /**
     * All beacons in the collection share the one location, which may be null.
     */
    private fun processBeacons(
        location: GridLocation?, beacons: Collection<ScannedBeacon>, inRange: Boolean,
    ) {
        beacons.forEach { beacon ->
            val beaconInfo = getOrCreateBeaconInfo(beacon)
            processBeaconLocation(location, beaconInfo, inRange)
        }
    }

    /**
     * New infos go into beaconInfos right away, so repeated events reuse them.
     */
    private fun getOrCreateBeaconInfo(beacon: ScannedBeacon): BeaconInfo {
        val beaconKey = beaconKey(beacon)
        val beaconInfo: BeaconInfo
        if (beaconInfos.containsKey(beaconKey)) {
            beaconInfo = beaconInfos[beaconKey]!!
        } else {
            beaconInfo = BeaconInfo(beacon)
            beaconInfos[beaconKey] = beaconInfo
        }
        return beaconInfo
    }

    /**
     * beaconLives is read at detection time, before launching. lastLostUpdateTime changes only on
     * a successful report here, so a failure leaves it unchanged and the next in-range event can
     * try again.
     */
    private fun handleBeaconDetected(
        locationPolicy: LocationUpdatePolicy,
        beaconInfo: BeaconInfo,
        location: GridLocation?
    ) {
        // Report again only once the lost-update timeout has passed
        val currentTime = System.currentTimeMillis()
        val beaconLives = BeaconManager.getInstance(AppContext.getContext())
            .isBeaconActive(beaconInfo.major, beaconInfo.minor)
        val isTimeout = locationPolicy.isLostTimeoutReached(currentTime - beaconInfo.lastLostUpdateTime)
        if (isTimeout) {
            job = CoroutineScope(Dispatchers.Default).launch {
                val beaconId = "${beaconInfo.major}.${beaconInfo.minor}"
                val locationDetailsDto = location?.let { loc ->
                    LocationDetailsDto(
                        loc.latitude,
                        loc.longitude,
                        loc.accuracy.toDouble(),
                        loc.altitude,
                        TimeProvider.now()
                    )
                }
                val beaconDetectedDto = BeaconDetectedDto(
                    appUuidHolder.installId,
                    beaconId,
                    locationDetailsDto,
                    beaconInfo.signal,
                    beaconLives
                )
                val data = beaconRepository.reportBeaconDetected(beaconId, beaconDetectedDto)
                when (data) {
                    is ApiResult.Success -> {
                        beaconInfo.lastLostUpdateTime = System.currentTimeMillis()
                        LocalStorage.saveBeaconInfos(beaconInfos)
                    }
                    is ApiResult.Failure -> { }
                }
            }
        }
    }

    private fun updateIfLocated(
        locationPolicy: LocationUpdatePolicy,
        location: GridLocation?,
        beaconInfo: BeaconInfo,
    ) {
        if (location != null) {
            checkLocationUpdate(locationPolicy, location, beaconInfo)
        }
    }

    /**
     * The location check comes before the detected report, and both are skipped entirely without a
     * login.
     */
    private fun processBeaconLocation(
        location: GridLocation?,
        beaconInfo: BeaconInfo,
        inRange: Boolean
    ) {
        val locationPolicy = this.locationPolicy
        if (authManager.isLoggedIn()) {
            updateIfLocated(locationPolicy, location, beaconInfo)
            if (inRange) {
                handleBeaconDetected(locationPolicy, beaconInfo, location)
            }
        }
    }

    private fun checkLocationUpdate(
        locationPolicy: LocationUpdatePolicy,
        location: GridLocation,
        beaconInfo: BeaconInfo
    ) {
        // A new BeaconInfo starts at 0, so timeDiff then equals the full current epoch time in
        // milliseconds.
        val locationUpdateTime = beaconInfo.lastLocationUpdateTime
        val timeDiff = System.currentTimeMillis() - locationUpdateTime
        // The stored GridLocation is cast to Location for distanceTo; new infos start with
        // GridLocation() rather than null.
        val distDiff = location.distanceTo(beaconInfo.lastLocation as Location)
        // Truncated, not rounded: 12.9 becomes 12.
        val accuracy = location.accuracy.toInt()
        if (
            locationPolicy
                .shouldUpdateLocation(timeDiff, distDiff, accuracy, beaconInfo.lastLocationAccuracy)
        ) {
            updateBeaconLocationIfExists(beaconInfo, location)
        }
    }

    /**
     * Unlike the detected report, this one reads location and liveness inside the coroutine and
     * leaves lastLostUpdateTime alone, so it has no effect on the timeout in handleBeaconDetected.
     */
    private fun handleBeaconLost(beaconInfo: BeaconInfo) {
        job = CoroutineScope(Dispatchers.IO).launch {
            val beaconKey = "${beaconInfo.major}.${beaconInfo.minor}"
            val beaconLives = BeaconManager.getInstance(AppContext.getContext())
                .isBeaconActive(beaconInfo.major, beaconInfo.minor)
            val location = LocationTracker.getInstance().lastLocation
            val locationDetailsDto = location?.let { loc ->
                LocationDetailsDto(
                    loc.latitude,
                    loc.longitude,
                    loc.accuracy.toDouble(),
                    loc.altitude,
                    TimeProvider.now()
                )
            }
            val beaconUpdatedDto = BeaconDetectedDto(
                appUuidHolder.installId,
                beaconKey,
                locationDetailsDto,
                beaconInfo.signal,
                beaconLives
            )
            val data = beaconRepository.reportBeaconLost(beaconKey, beaconUpdatedDto)
            when (data) {
                is ApiResult.Success -> { }
                is ApiResult.Failure -> { }
            }
        }
    }

    private fun hasPetForBeacon(beacon: ScannedBeacon): Boolean =
        petInfos.containsKey(beaconKey(beacon))

    /**
     * Returns the live map itself rather than a copy, so callers see later changes.
     */
    fun getPetInfos(): Map<String, PetInfo> = petInfos

    /**
     * Produces "<major>.<minor>", for example "12.7" (pets from the server carry no uuid). It must
     * stay identical to petKey so that pets can be looked up by scanned beacon.
     */
    private fun beaconKey(beacon: ScannedBeacon): String =
        "${beacon.major}.${beacon.minor}"

    /**
     * Used with both PetInfo and Beacon, so stored pets, hasPet and scanned beacons share one key
     * format.
     */
    private fun petKey(beacon: Beacon): String =
        "${beacon.major}.${beacon.minor}"

    /**
     * Per-beacon state saved through LocalStorage under the serialized names below. Uuid, major,
     * minor and signal are fixed at first sighting, while the location and time fields change
     * after reports.
     */
    class BeaconInfo(beacon: ScannedBeacon) {
        @SerializedName("uuid") @Json(name = "uuid")
        internal val uuid: String
        @SerializedName("major") @Json(name = "major")
        val major: Int
        @SerializedName("minor") @Json(name = "minor")
        val minor: Int
        /**
         * The RSSI from the first sighting; every report built from this info sends that same
         * value.
         */
        @SerializedName("signal") @Json(name = "signal")
        val signal: Int
        @SerializedName("lastLocation") @Json(name = "lastLocation")
        var lastLocation: GridLocation?
        @SerializedName("lastLostUpdateTime") @Json(name = "lastLostUpdateTime")
        var lastLostUpdateTime: Long = 0
        /**
         * Zero until a location update is recorded.
         */
        @SerializedName("lastLocationUpdateTime") @Json(name = "lastLocationUpdateTime")
        var lastLocationUpdateTime: Long = 0
        @SerializedName("lastLocationAccuracy") @Json(name = "lastLocationAccuracy")
        var lastLocationAccuracy: Int = 0

        init {
            this.uuid = beacon.uuid.toString()
            this.major = beacon.major.toInt()
            this.minor = beacon.minor.toInt()
            this.signal = beacon.rssi
            this.lastLocation = GridLocation()
        }
    }

    /**
     * shouldUpdateLocation gets milliseconds since the last recorded update, the distance from the
     * last location, the new accuracy truncated to Int and the stored rounded accuracy.
     */
    interface LocationUpdatePolicy {
        fun shouldUpdateLocation(
            timeDiffMs: Long, distanceDiff: Float, accuracy: Int, lastAccuracy: Int
        ): Boolean
        /**
         * Receives milliseconds since the last successful detected report.
         */
        fun isLostTimeoutReached(timeDiffMs: Long) : Boolean
    }

    companion object {
        private const val BEACON_DETECT_TAG = "BeaconDetectionManager"
        /**
         * Notification id that handleBeaconsInRange cancels per beacon key when a beacon comes
         * back into range.
         */
        private const val NOTIFICATION_ID_LOST = 1004
    }
}
