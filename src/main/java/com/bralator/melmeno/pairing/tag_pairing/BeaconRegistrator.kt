/*
 * Runs one beacon pairing from start to finish. It picks a major/minor pair, fetched from the
 * backend for some beacons and taken from the advertisement for the rest. It writes the pair over
 * GATT through BeaconCharacteristicsReaderWriter, then passes the configured device to
 * BeaconRegistrationNetworkSender. GATT and network callbacks arrive on background threads, so
 * setState records the state and posts a message to a main-looper Handler, and the
 * RegistrationStateListener is only called from handleMessage on the main thread. Call setListener
 * before handleBeacon, or early notifications are dropped.
 */
package com.bralator.melmeno.pairing.tag_pairing

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import tag.BeaconDevice
import app.beacon3.BeaconRecord
import app.core.ApiResult
import app.core2.CoroutineDispatchers
import app.logging.Logger
import app.pet.data.PetRepository
import com.bralator.melmeno.pet.dto.TagIdDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This class handles the full process of registering a new beacon:
 * 1. Download new major/minor values
 * 2. Connect via GATT to the beacon
 * 3. Write major/minor and other characteristics
 * 4. Send data to the backend for registration
 *
 * It also listens for errors and reports results via [RegistrationStateListener].
 */
internal class BeaconRegistrator(
    context: Context,
    private val dispatchers: CoroutineDispatchers,
    private val petRepo: PetRepository,
    private val petId: String
) : Handler.Callback, BeaconRegistrationNetworkSender.RegistrationListener {

    private val appContext: Context = context.applicationContext

    /**
     * Each state carries an int code so it can travel in Message.arg1, and toState rebuilds the
     * object from that code; Registered is recreated from Message.obj rather than passed as the
     * same instance.
     */
    sealed class RegistrationProcessState(val code: Int) {
        object Idle : RegistrationProcessState(STATE_IDLE)
        object Connected : RegistrationProcessState(STATE_CONNECTED)
        object WritingCharacteristics : RegistrationProcessState(STATE_WRITING_CHARACTERISTICS)
        object SendingToBackend : RegistrationProcessState(STATE_SENDING_TO_BACKEND)
        class Registered(val registrableBeacon: BeaconDevice) : RegistrationProcessState(STATE_REGISTERED)
        object Failed : RegistrationProcessState(STATE_FAILED)
    }

    enum class RegistrationError {
        COULD_NOT_DOWNLOAD_MAJOR_MINOR,
        CANNOT_CHECK_BEACON_STATUS,
        BEACON_IN_FIRMWARE_UPDATE_STATE,
        BEACON_DISCONNECTED,
        OTHER
    }

    interface RegistrationStateListener {
        fun onErrorReason(error: RegistrationError)
        fun onStateChanged(state: RegistrationProcessState)
    }

    /**
     * The callback is this, so messages land in handleMessage on the main thread: what 0 is a
     * state change and what 1 means the characteristics were written.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(), this)
    private var listener: RegistrationStateListener? = null
    @Volatile private var previousState: RegistrationProcessState? = null
    private var errorReason: RegistrationError? = null
    private var error: Throwable? = null

    /**
     * Written from the IO coroutine in downloadNewMajorMinor or from the caller of handleBeacon,
     * hence volatile.
     */
    @Volatile private var tagId: TagIdDto? = null
    @Volatile private var beacon: BeaconDevice? = null
    /**
     * Assigned only inside the synchronized setState, from whichever thread reports progress, and
     * read on the main thread by onCharacteristicsWritten.
     */
    private var state: RegistrationProcessState = RegistrationProcessState.Idle

    /**
     * Treats any beacon state report as a failure, and posts successful configuration to the
     * handler rather than handling it here, so the backend step starts on the main thread.
     */
    private val gattCallback = object : BeaconCharacteristicsReaderWriter.BeaconStateListener {
        override fun onBeaconStateChanged(
            beacon: BeaconDevice,
            errorType: BeaconCharacteristicsReaderWriter.BeaconState
        ) {
            onWriteError(errorType)
        }

        override fun onBeaconConfigured(beacon: BeaconDevice) {
            postWritten(beacon)
        }
    }

    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            0 -> {
                // Failed is never forwarded to onStateChanged; the listener gets only
                // onErrorReason. errorReason is read when the message is handled, so a later error
                // set before delivery replaces the earlier one.
                if (message.arg1 == RegistrationProcessState.Failed.code) {
                    errorReason?.let { listener?.onErrorReason(it) }
                } else {
                    listener?.onStateChanged(toState(message))
                }
            }
            1 -> {
                onCharacteristicsWritten(message.obj as BeaconDevice)
            }
        }
        // Returning true marks every message as handled, including unknown what codes.
        return true
    }

    /**
     * Starts the whole registration process:
     * 1. Downloads major/minor if needed
     * 2. Connects to beacon
     *
     * @param beacon the beacon data found during scanning
     */
    fun handleBeacon(beacon: BeaconRecord) {
        val device = BeaconDevice(beacon)
        this.beacon = device
        // Beacons in the first UUID family or with matching flags get a fresh pair from the
        // backend; others keep theirs, e.g. advertised major 12, minor 34 is written as 12.34.
        if (beacon.isFirstUuidFamily || beacon.hasMatchingFlags()) {
            downloadNewMajorMinor(
                onSuccess = { tagId ->
                    registerBeacon(device, tagId.major, tagId.minor)
                },
                onFailure = {
                     errorReason = RegistrationError.COULD_NOT_DOWNLOAD_MAJOR_MINOR
                     setState(RegistrationProcessState.Failed)
                }
            )
        } else {
            tagId = TagIdDto(beacon.major, beacon.minor)
            registerBeacon(device, beacon.major, beacon.minor)
        }
    }

    private fun downloadNewMajorMinor(
        onSuccess: (TagIdDto) -> Unit,
        onFailure: () -> Unit
    ) {
        // The callbacks run on this coroutine's thread, so registerBeacon or the failure setState
        // run off the main thread.
        CoroutineScope(Dispatchers.IO).launch(dispatchers.io) {
            Logger.log(Log.DEBUG, "BeaconRegistrator", "Downloading new major.minor")
            val result = petRepo.getTagId()
            if (result is ApiResult.Success) {
                Logger.log(Log.DEBUG, "BeaconRegistrator", "New major.minor for tag: ${result.data.major}.${result.data.minor}")
                tagId = result.data
                onSuccess(result.data)
            } else if (result is ApiResult.Failure) {
                Logger.log(Log.DEBUG, "BeaconRegistrator", "downloadNewMajorMinor ERROR: $result")
                onFailure()
            }
        }
    }

    /**
     * Writes major, minor, and other characteristics to the beacon.
     * Updates the state and listens for errors from [BeaconCharacteristicsReaderWriter].
     *
     * @param beacon the device object to configure
     * @param major the new major value
     * @param minor the new minor value
     */
    private fun registerBeacon(beacon: BeaconDevice, major: Int, minor: Int) {
        // Sets the values before connecting, so the device handed to the reader/writer already
        // holds the new pair.
        beacon.setSignal(major, minor)
        setState(RegistrationProcessState.WritingCharacteristics)
        // A new reader/writer is created per call and not kept in a field; it reports back only
        // through gattCallback.
        val beaconReadWriter = BeaconCharacteristicsReaderWriter(appContext, gattCallback, beacon)
        beaconReadWriter.connect()
    }

    /**
     * Sends the final beacon data to the backend for registration.
     * Uses [BeaconRegistrationNetworkSender].
     */
    private fun onCharacteristicsWritten(beacon: BeaconDevice) {
        // Skips a repeated write-complete message while the backend request is in flight, so a
        // second callback does not start a second sender.
        if (state != RegistrationProcessState.SendingToBackend) {
            Logger.log(Log.DEBUG, "BeaconRegistrator", "Successfuly written all characteristics")
            AnalyticsTracker.instance.logEvent("ADD_TAG_TAG_PAIRED", null)
            setState(RegistrationProcessState.SendingToBackend)
            // Passes this as the RegistrationListener; onRegistered and onError are then called
            // from the sender's coroutine.
            BeaconRegistrationNetworkSender(appContext, this, dispatchers, petRepo, beacon, petId).start()
        } else {
            Logger.log(
                Log.DEBUG,
                "BeaconRegistrator",
                "Successfuly written all characteristics registrationProcessState == RegistrationProcessState.SENDING_TO_BACKEND"
            )
        }
    }

    override fun onRegistered(registrableBeacon: BeaconDevice) {
        Logger.log(Log.DEBUG, "BeaconRegistrator", "Beacon successfuly registered")
        setState(RegistrationProcessState.Registered(registrableBeacon))
    }

    /**
     * Called when registering the beacon on the backend fails.
     * Sets error reason and changes the state.
     */
    @Synchronized
    override fun onError(registrableBeacon: BeaconDevice, errorCode: Int, t: Throwable) {
        Logger.log(Log.WARN, "BeaconRegistrator", "Error when registering beacon on backend: $errorCode, $t")
        errorReason = RegistrationError.OTHER
        // Captured before setState overwrites state with Failed; the shared lock with setState
        // keeps the read consistent.
        previousState = state
        error = t
        setState(RegistrationProcessState.Failed)
    }

    @Synchronized
    private fun onWriteError(errorType: BeaconCharacteristicsReaderWriter.BeaconState) {
        Logger.log(Log.WARN, "BeaconRegistrator", "Write characteristic error: $errorType")
        // The when is an expression with no else branch, so it compiles only while it covers every
        // BeaconState value; a new value needs a mapping here.
        errorReason = when (errorType) {
            BeaconCharacteristicsReaderWriter.BeaconState.BEACON_IN_IMAGE_A -> RegistrationError.BEACON_IN_FIRMWARE_UPDATE_STATE
            BeaconCharacteristicsReaderWriter.BeaconState.DISCONNECTED -> RegistrationError.BEACON_DISCONNECTED
        }
        setState(RegistrationProcessState.Failed)
    }

    /**
     * Sends a message to the [handler] for UI or state update.
     */
    private fun sendMessage(what: Int, arg1: Int, obj: Any?) {
        // Message.obtain takes a message from the framework pool instead of allocating one.
        val message = Message.obtain()
        message.what = what
        message.arg1 = arg1
        message.obj = obj
        handler.sendMessage(message)
    }

    private fun notifyState(state: RegistrationProcessState) {
        // obj is set only for Registered and is null otherwise, which matches toState casting obj
        // only for STATE_REGISTERED.
        sendMessage(0, state.code, (state as? RegistrationProcessState.Registered)?.registrableBeacon)
    }

    private fun postWritten(beacon: BeaconDevice) {
        sendMessage(1, 0, beacon)
    }

    @Synchronized
    private fun setState(registrationState: RegistrationProcessState) {
        // Synchronized so concurrent callers post their messages in the same order as their
        // assignments to state.
        state = registrationState
        notifyState(registrationState)
    }

    private fun toState(message: Message): RegistrationProcessState {
        // Any unmatched code maps to Failed, although handleMessage already routes the failed code
        // elsewhere.
        return when (message.arg1) {
            STATE_IDLE -> RegistrationProcessState.Idle
            STATE_CONNECTED -> RegistrationProcessState.Connected
            STATE_WRITING_CHARACTERISTICS -> RegistrationProcessState.WritingCharacteristics
            STATE_SENDING_TO_BACKEND -> RegistrationProcessState.SendingToBackend
            STATE_REGISTERED -> RegistrationProcessState.Registered(message.obj as BeaconDevice)
            else -> RegistrationProcessState.Failed
        }
    }




    /**
     * Passing null detaches the listener; posted messages are still handled, but their
     * notifications are dropped.
     */
    fun setListener(registrationStateListener: RegistrationStateListener?) {
        listener = registrationStateListener
    }

    /**
     * Currently does nothing.
     */
    fun reset() {

    }

    /**
     * These codes are sent as Message.arg1 and decoded in toState, so each must stay distinct.
     */
    companion object {
        private const val STATE_IDLE = 0
        private const val STATE_CONNECTED = 1
        private const val STATE_WRITING_CHARACTERISTICS = 2
        private const val STATE_SENDING_TO_BACKEND = 3
        private const val STATE_REGISTERED = 4
        private const val STATE_FAILED = 5
    }
}
