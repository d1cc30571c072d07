/*
 * Runs a beacon firmware update as a state machine whose transitions all happen inside
 * synchronized(lock). startUpdate reports the placeholder version 0.0 to the server through
 * NetworkSender. On success ImageSwitcher switches the device image, and FirmwareUploader sends
 * firmwareData either when the switch reports success or when the beacon reappears under a new
 * address. Upload status 0 then reports softwareRevision, and that second server success ends in
 * FINISHED. The listener is notified after each lock is released, and a main-looper Handler
 * carries the not-found timeout.
 */
package app.firmware

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.beacon3.BeaconListener
import app.beacon3.BeaconManager
import app.beacon3.BeaconRecord
import app.core2.CoroutineDispatchers
import app.logging.Logger
import app.pet.data.PetRepository

class FirmwareUpdater(
    context: Context,
    private val petId: String,
    private val bluetoothAddress: String,
    private val major: Int,
    private val minor: Int,
    private val hardwareRevision: String,
    private val softwareRevision: String,
    private val firmwareData: ByteArray,
    private val petRepository: PetRepository,
    private val dispatchers: CoroutineDispatchers,
    private val listener: FirmwareUpdateListener
) : BeaconListener, Handler.Callback {

    interface FirmwareUpdateListener {
        fun onProgress(progress: Int)

        fun onStateChanged(state: FirmwareUpdateState)
    }

    enum class FirmwareUpdateState {
        NOT_STARTED,
        UPLOADING_TO_SERVER_DEFAULT_FIRMWARE_VERSION,
        SWITCHING_IMAGE,
        UPLOADING_IMAGE,
        UPLOADING_TO_SERVER_FIRMWARE_VERSION,
        FINISHED,
        ERROR,
        RETRY
    }

    /**
     * Only the application context is kept, so this object holds no reference to the caller's
     * activity.
     */
    private val context: Context = context.applicationContext
    private val beaconManager: BeaconManager = BeaconManager.getInstance(this.context)
    private val lock = Any()
    /**
     * Messages go to handleMessage on the main thread, so the not-found timeout always runs there.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(), this)

    /**
     * notifyListener reads this outside the lock, so a listener sees whatever state is current at
     * that moment, which may already be a later one.
     */
    @Volatile
    private var state: FirmwareUpdateState = FirmwareUpdateState.NOT_STARTED

    @Volatile
    var error: FirmwareUpdateError = FirmwareUpdateError.NO_ERROR
        private set

    /**
     * Holds the status passed to the last upload onComplete, not a percentage, and -1 until one
     * arrives. Upload percentages go straight to the listener instead.
     */
    @Volatile
    var progress: Int = -1
        private set

    enum class FirmwareUpdateError {
        NO_ERROR,
        BATTERY_LEVEL_UNDETERMINED,
        LOW_BATTERY_LEVEL,
        DEFAULT_MAJOR_MINOR,
        UPLOAD_TO_SERVER_DEFAULT_FIRMWARE_VERSION_ERROR,
        UPLOAD_TO_SERVER_FIRMWARE_VERSION_ERROR,
        FIRMWARE_UPDATE_NOT_SUPPORTED,
        BEACON_NOT_FOUND_AFTER_SWITCHING_IMAGE,
        NO_OAD_SERVICE,
        SWITCHING_IMAGE_COULD_NOT_CONNECT,
        SWITCHING_IMAGE_DISCONNECTED,
        UPLOAD_IMAGE_COULD_NOT_CONNECT,
        UPLOAD_IMAGE_DISCONNECTED,
        WRONG_STATUS
    }

    /**
     * Each upload failure maps to its own FirmwareUpdateError. The when has no else, so a new
     * UploadFailure case must be mapped before this compiles.
     */
    private val imageUploadCallback = object : FirmwareUploader.UploadListener {
        override fun onFailure(errorType: FirmwareUploader.UploadFailure) {
            Logger.log(Log.WARN, TAG, "Image upload error: $errorType")
            synchronized(lock) {
                state = FirmwareUpdateState.ERROR
                error = when (errorType) {
                    FirmwareUploader.UploadFailure.NO_OAD_SERVICE ->
                        FirmwareUpdateError.NO_OAD_SERVICE

                    FirmwareUploader.UploadFailure.COULD_NOT_CONNECT ->
                        FirmwareUpdateError.UPLOAD_IMAGE_COULD_NOT_CONNECT

                    FirmwareUploader.UploadFailure.DISCONNECTED ->
                        FirmwareUpdateError.UPLOAD_IMAGE_DISCONNECTED
                }
            }
            notifyListener()
        }

        override fun onProgress(percentage: Int) {
            listener.onProgress(percentage)
        }

        // Only status 0 counts as success. Status 0 moves to UPLOADING_TO_SERVER_FIRMWARE_VERSION
        // and sends softwareRevision, while status 3 sets WRONG_STATUS. Either way progress keeps
        // the raw status.
        override fun onComplete(status: Int) {
            synchronized(lock) {
                progress = status
                if (status == 0) {
                    state = FirmwareUpdateState.UPLOADING_TO_SERVER_FIRMWARE_VERSION
                } else {
                    state = FirmwareUpdateState.ERROR
                    error = FirmwareUpdateError.WRONG_STATUS
                }
            }
            notifyListener()

            // The second report reuses deviceCallback, so its success re-enters
            // startSwitchingImage, sees a state other than the default-version one and finishes.
            if (status == 0) {
                NetworkSender(
                    petId, major, minor, hardwareRevision,
                    softwareRevision, petRepository,
                    dispatchers,
                    deviceCallback
                ).start()
            }
        }
    }

    private val imageSwitchCallback = object : ImageSwitcher.SwitchListener {
        override fun onFailure(error: ImageSwitcher.SwitchFailure) {
            onSwitchImageError(error)
        }

        override fun onComplete(success: Boolean) {
            onImageSwitched(success)
        }
    }

    /**
     * Both server reports share this callback, and the current state tells the handlers which
     * version was being sent.
     */
    private val deviceCallback = object : NetworkSender.SenderListener {

        override fun onSuccess() {
            startSwitchingImage()
        }

        override fun onFailure() {
            onServerUploadError()
        }
    }

    private fun startSwitchingImage() {
        val shouldContinue: Boolean

        synchronized(lock) {
            // Only the placeholder report leads to an image switch; success in any other state,
            // such as after the real version was sent, ends the update.
            if (state == FirmwareUpdateState.UPLOADING_TO_SERVER_DEFAULT_FIRMWARE_VERSION) {
                state = FirmwareUpdateState.SWITCHING_IMAGE
                shouldContinue = true
            } else {
                state = FirmwareUpdateState.FINISHED
                shouldContinue = false
            }
        }

        notifyListener()

        if (shouldContinue) {
            Logger.log(Log.DEBUG, TAG, "Starting switching to image A")
            // The listener is registered before connecting, so onBeaconFound can catch the device
            // reappearing during the switch.
            beaconManager.addListener(this)
            ImageSwitcher(context, imageSwitchCallback, bluetoothAddress, major, minor).connect()
        }
    }

    /**
     * Runs from the Handler timeout. If the state has already left SWITCHING_IMAGE, because the
     * beacon was found or the switch failed, nothing happens.
     */
    private fun onBeaconNotFound() {
        val serviceError: Boolean

        synchronized(lock) {
            if (state == FirmwareUpdateState.SWITCHING_IMAGE) {
                state = FirmwareUpdateState.ERROR
                error = FirmwareUpdateError.BEACON_NOT_FOUND_AFTER_SWITCHING_IMAGE
                serviceError = true
            } else {
                serviceError = false
            }
        }

        if (serviceError) {
            beaconManager.removeListener(this)
            notifyListener()
        }
    }

    private fun onSwitchImageError(switchError: ImageSwitcher.SwitchFailure) {
        Logger.log(Log.WARN, TAG, "Image switch error: $switchError")
        beaconManager.removeListener(this)

        synchronized(lock) {
            state = FirmwareUpdateState.ERROR
            // Each SwitchFailure gets its own error, and as with upload failures there is no else
            // branch.
            error = when (switchError) {
                ImageSwitcher.SwitchFailure.DEFAULT_MAJOR_MINOR ->
                    FirmwareUpdateError.DEFAULT_MAJOR_MINOR

                ImageSwitcher.SwitchFailure.FIRMWARE_UPDATE_NOT_SUPPORTED ->
                    FirmwareUpdateError.FIRMWARE_UPDATE_NOT_SUPPORTED

                ImageSwitcher.SwitchFailure.COULD_NOT_CONNECT ->
                    FirmwareUpdateError.SWITCHING_IMAGE_COULD_NOT_CONNECT

                ImageSwitcher.SwitchFailure.DISCONNECTED ->
                    FirmwareUpdateError.SWITCHING_IMAGE_DISCONNECTED

                ImageSwitcher.SwitchFailure.BATTERY_LEVEL_UNDETERMINED ->
                    FirmwareUpdateError.BATTERY_LEVEL_UNDETERMINED

                ImageSwitcher.SwitchFailure.LOW_BATTERY_LEVEL ->
                    FirmwareUpdateError.LOW_BATTERY_LEVEL
            }
        }

        notifyListener()
    }

    /**
     * An upload starts only while the state is still SWITCHING_IMAGE, which onBeaconFound leaves
     * under the same lock, so the two paths start at most one FirmwareUploader per switch.
     */
    private fun onImageSwitched(success: Boolean) {
        Logger.log(Log.DEBUG, TAG, "Switched to image A: $success")
        val shouldUpload: Boolean

        synchronized(lock) {
            if (state == FirmwareUpdateState.SWITCHING_IMAGE) {
                if (success) {
                    state = FirmwareUpdateState.UPLOADING_IMAGE
                    shouldUpload = true
                } else {
                    // A failed switch is not yet an error. MSG_RETRY arms the not-found timeout,
                    // the beacon listener stays registered, and the update continues if
                    // onBeaconFound sees the device first.
                    handler.sendEmptyMessage(MSG_RETRY)
                    shouldUpload = false
                }
            } else {
                shouldUpload = false
            }
        }

        if (shouldUpload) {
            beaconManager.removeListener(this)
            notifyListener()
            // This upload targets the original address, whereas onBeaconFound uses the address the
            // beacon reappeared with.
            FirmwareUploader(context, imageUploadCallback, bluetoothAddress, firmwareData).upload()
        }
    }

    private fun onServerUploadError() {
        synchronized(lock) {
            // The state at failure tells which report failed. Only
            // UPLOAD_TO_SERVER_FIRMWARE_VERSION_ERROR makes a later startUpdate resume with the
            // real version.
            if (state == FirmwareUpdateState.UPLOADING_TO_SERVER_DEFAULT_FIRMWARE_VERSION) {
                error = FirmwareUpdateError.UPLOAD_TO_SERVER_DEFAULT_FIRMWARE_VERSION_ERROR
            } else {
                error = FirmwareUpdateError.UPLOAD_TO_SERVER_FIRMWARE_VERSION_ERROR
            }
            state = FirmwareUpdateState.ERROR
        }
        notifyListener()
    }

    /**
     * Callable only in NOT_STARTED or ERROR. After a failed real-version report it skips the
     * switch and upload and sends softwareRevision again, so a success then goes straight to
     * FINISHED.
     */
    fun startUpdate() {
        trackUpdateStart()

        Logger.log(Log.DEBUG, TAG, "Firmware update started for petId: $petId, major: $major, minor: $minor")

        val uploadVersion: Boolean

        synchronized(lock) {
            when (state) {
                FirmwareUpdateState.ERROR,
                FirmwareUpdateState.NOT_STARTED -> {
                    // Resume with the real version only if sending it failed before
                    if (error == FirmwareUpdateError.UPLOAD_TO_SERVER_FIRMWARE_VERSION_ERROR) {
                        state = FirmwareUpdateState.UPLOADING_TO_SERVER_FIRMWARE_VERSION
                        uploadVersion = true
                    } else {
                        state = FirmwareUpdateState.UPLOADING_TO_SERVER_DEFAULT_FIRMWARE_VERSION
                        uploadVersion = false
                    }
                }

                else -> {
                    // Thrown inside the lock before anything changes, so a second call during an
                    // update leaves state untouched and notifies no one.
                    throw IllegalStateException("Firmware update already started")
                }
            }
        }

        notifyListener()

        // A first run sends 0.0, while a resume after UPLOAD_TO_SERVER_FIRMWARE_VERSION_ERROR
        // sends softwareRevision.
        val firmwareVersion = if (uploadVersion) softwareRevision else INITIAL_VERSION

        NetworkSender(
            petId, major, minor, hardwareRevision,
            firmwareVersion, petRepository,
            dispatchers,
            deviceCallback
        ).start()
    }

    /**
     * The filter runs before the lock, so unrelated scan results never touch state, and a match
     * counts only while switching.
     */
    override fun onBeaconFound(appBeacon: BeaconRecord) {
        // After switching image the device shows up with the same major/minor but another address
        if (major != appBeacon.major.toInt() || minor != appBeacon.minor.toInt() || bluetoothAddress == appBeacon.beacon.bluetoothAddress) {
            return
        }
        val shouldUpload: Boolean

        synchronized(lock) {
            if (state == FirmwareUpdateState.SWITCHING_IMAGE) {
                state = FirmwareUpdateState.UPLOADING_IMAGE
                // Cancels a not-found timeout armed by a failed switch, so it does not fire after
                // this success.
                handler.removeMessages(MSG_BEACON_NOT_FOUND)
                shouldUpload = true
            } else {
                shouldUpload = false
            }
        }

        if (shouldUpload) {
            beaconManager.removeListener(this)
            notifyListener()
            FirmwareUploader(
                context,
                imageUploadCallback,
                appBeacon.beacon.bluetoothAddress,
                firmwareData
            ).upload()
        }
    }

    /**
     * Returning true marks the message as handled; an unknown what throws on the main thread.
     */
    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            MSG_BEACON_NOT_FOUND -> onBeaconNotFound()
            MSG_RETRY -> {
                // Removing first keeps at most one timeout pending, so a repeated retry restarts
                // the wait instead of stacking timeouts.
                handler.removeMessages(MSG_BEACON_NOT_FOUND)
                handler.sendEmptyMessageDelayed(MSG_BEACON_NOT_FOUND, Timeouts.getDefaultTimeoutMillis())
            }
            else -> {
                throw IllegalArgumentException("Unknown msg type: ${message.what}")
            }
        }
        return true
    }

    private fun trackUpdateStart() {
        AnalyticsTracker.instance.logEvent(FIRMWARE_UPDATE_EVENT, null)
    }

    /**
     * Always called with the lock released, so listener code never runs while the lock is held.
     */
    private fun notifyListener() {
        listener.onStateChanged(state)
    }

    /**
     * Only onBeaconFound drives the update; the other scan events are ignored.
     */
    override fun onScanCompleted() {}

    override fun onBeaconLost(appBeacon: BeaconRecord) {}

    override fun onBeaconUpdated(appBeacon: BeaconRecord) {}

    override fun onBeaconDistanceChanged(appBeacon: BeaconRecord) {}

    companion object {
        /**
         * Message codes for this updater's own Handler; handleMessage recognizes only these two.
         */
        private const val MSG_BEACON_NOT_FOUND = 4
        private const val MSG_RETRY = 2
        private const val TAG = "FirmwareUpdater"
        private const val FIRMWARE_UPDATE_EVENT = "FIRMARE_UPDATE_START_UPDATE"
        private const val INITIAL_VERSION = "0.0"
    }
}
