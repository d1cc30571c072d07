/*
 * Tracks one or more pet walks at once, holding running walks in `walks` and their display rows in
 * `pets` (matched by petId), and persists each change through WalkRepository. A walk is created
 * first, then fitness collection is connected. The fitness manager calls back here: if a
 * distance-delta listener is registered, distance comes from fitness data points; otherwise each
 * GPS fix in recordLocation adds the distance from the previously stored fix. A one-second Handler
 * loop advances durations while walks run, and ending or discarding the last walk stops the loop,
 * the service and the reminder. Stored walks that are not running here are gathered into
 * endedWalks, to be resumed or finished.
 */
package com.bralator.melmeno.walk

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.Log
import analytics.AnalyticsRepository
import app.clock.Clock
import app.core.SignalStrength
import app.core.TimeFormatter
import core.classify
import app.location.GridLocation
import app.location2.LocationProvider
import app.logging.Logger
import app.user.UserRepository
import app.walk.FitnessDataSourceManager
import app.walk.WalkCompleteListener
import app.walk.WalkController
import app.walk.WalkDataListener
import app.walk.WalkEventListener
import app.walk.WalkMetricsListener
import app.walk.WalkSessionListener
import app.walk.WalkSyncListener
import app.walk.data.ActivityType
import app.walk.data.UnitFormatter
import app.walk.data.WalkRepository
import app.walk.model.PetWalkItem
import app.walk.model.PetWalkActivityDto
import app.walk.model.WalkLocalDto
import app.walk.model.WalkLocation
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.bralator.melmeno.models.PetInfo
import reminder.UnfinishedWalkReminder
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.google.android.gms.fitness.FitnessOptions

/**
 * Besides the WalkController calls, it receives the fitness manager's results because
 * connectFitness passes `this` to setCallback.
 */
class WalkManagerImpl(
    private val context: Context,
    private val systemClockImpl: Clock,
    private val walksDataFormatter: UnitFormatter,
    private val walkFitnessDataSourceManager: FitnessDataSourceManager,
    private val walkRepository: WalkRepository,
    private val locationManager: LocationProvider,
    private val analyticsRepository: AnalyticsRepository,
    private val userRepository: UserRepository,
    private val unfinishedWalkReminder: UnfinishedWalkReminder
) : WalkController {

    /**
     * Set by setSyncListener; receives sync, upload and session events, sometimes from IO threads.
     */
    private var walkView: WalkSyncListener? = null
    /**
     * Set by setWalkListener; told after a resume when more unfinished walks remain.
     */
    private var unfinishedWalkCallback: WalkCompleteListener? = null
    private var activityCallback: WalkEventListener? = null
    private var walkListCallback: WalkDataListener? = null

    /**
     * Receives the classified GPS signal strength after every recordLocation call.
     */
    private var locationCallback: WalkSessionListener? = null
    /**
     * True only after a distance-delta listener was registered; recordLocation reads it to choose
     * between fitness distance and manual GPS distance.
     */
    var fitnessListenerActive: Boolean = false

    /**
     * Listeners are only ever added, never removed, and the same one can be added twice and then
     * gets every event twice.
     */
    private val distanceListeners: MutableList<WalkMetricsListener> = mutableListOf()

    /**
     * Set only when a resume starts the first running walk; the next startWalkTimers reports
     * onSyncStarted instead of onUploadFailed, then clears it.
     */
    private var justStarted = false

    // Drives the one-second walk timers
    private val handler = Handler()

    /**
     * Used to bring results from IO coroutines back onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Makes "read last stored fix, then save new fix" atomic across concurrent fixes, so two fixes
     * never measure from the same previous point.
     */
    private val locationMutex = Mutex()

    /**
     * Reposts itself every 1000 ms until the handler is cleared by finishWalk or discardWalk.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            tickWalkTimers()
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * One shared instance, so the listener that registerListener attaches is the same object later
     * passed to readTotals.
     */
    private val distanceListener = com.google.android.gms.fitness.request.OnDataPointListener { dataPoint -> onDistancePoint(dataPoint) }

    /**
     * Running walks; lookups use findLast on petId, and createNewWalk and addRecord refuse a
     * second walk for a pet that already has one.
     */
    val walks = mutableListOf<WalkLocalDto>()
    val pets = mutableListOf<PetWalkItem>() // ui purpose
    /**
     * Filled by fetchUnfinishedWalks with stored walks that are not in `walks`.
     */
    var endedWalks = mutableListOf<WalkLocalDto>()

    /**
     * Does nothing if the pet already has a running walk. The id is the clock value as text, e.g.
     * now() = 5000 gives id "5000". Timers are not started here; they start when the fitness
     * manager reports back.
     */
    private fun createNewWalk(pet: PetInfo) {
        if (isPending(pet.id)) {
            Logger.log(Log.DEBUG, TAG, "createNewWalk - isWalkActive")
            return
        }

        Logger.log(Log.DEBUG, TAG, "createNewWalk")

        val walk = WalkLocalDto(
            id = systemClockImpl.now().toString(),
            petId = pet.id,
            petName = pet.name,
            petPhotoUrl = pet.imageUrl,
            startTime = systemClockImpl.now(),
            endTime = 0L,
            distance = 0.0,
            walkDuration = 0L,
            walkActivities = mutableListOf(),
            walkNotes = "",
            walkUploaded = false,
            userId = userRepository.getUserId(),
            userName = userRepository.getUserFullName(),
            userPhoto = userRepository.getUserImageUrl()
        )

        walks.add(walk)
        walkRepository.saveWalkLocally(walk)

        val petWalkItem = PetWalkItem(
            pet.id,
            pet.imageUrl,
            pet.name,
            walksDataFormatter.formatDistance(0f),
            TimeFormatter.INSTANCE.formatDuration(0)
        )
        pets.add(petWalkItem)

        walkListCallback?.onWalkStarted(petWalkItem)

        // Tells the repository that the walk began, keyed by pet id.
        walkRepository.startWalk(pet.id)
    }

    /**
     * connectFitness runs even when createNewWalk returned early for an already-running pet.
     */
    private fun startWalkWithAccount(pet: PetInfo, googleAccount: GoogleSignInAccount) {
        createNewWalk(pet)
        connectFitness(googleAccount)
    }

    /**
     * Every field of the point is read as a float distance, rounded to two decimals with HALF_DOWN
     * and added to all running walks; a value of 7.125 becomes 7.12.
     */
    private fun onDistancePoint(dataPoint: DataPoint) {
        Logger.log(
            Log.DEBUG,
            TAG,
            "distanceListener OnDataPointListener ${dataPoint.dataSource.streamName}"
        )

        Logger.log(
            Log.DEBUG,
            TAG, "distanceListener OnDataPointListener ${dataPoint.dataType.fields}"
        )

        for (field in dataPoint.dataType.fields) {
            val value = dataPoint.getValue(field)
            val distance = value.asFloat().toDouble()
            updateDistance(BigDecimal(distance).setScale(2, BigDecimal.ROUND_HALF_DOWN).toDouble())
        }
    }

    /**
     * Blocks the calling thread until the repository read on the IO dispatcher returns.
     */
    private fun getLocations(walkId: String): List<WalkLocation> {
        var locations = listOf<WalkLocation>()
        runBlocking(Dispatchers.IO) {
            locations = walkRepository.getLocalLocations(walkId)
        }
        return locations
    }

    private fun connectFitness(googleAccount: GoogleSignInAccount) {
        val manager = walkFitnessDataSourceManager
        // The callback must be set before collection starts so that found sources and failures
        // reach this object.
        manager.setCallback(this)
        manager.startCollection(googleAccount)
    }

    /**
     * A null walk still removes the pet's display row. The backend end call and location upload
     * run asynchronously, keyed by petId.
     */
    private fun finishWalk(walk: WalkLocalDto?, petId: String) {
        walk?.let {
            walks.remove(it)
            it.endTime = systemClockImpl.now()
            walkRepository.updateWalkLocally(it)
            getCachedWalkLocationsAndBroadcastFinish(petId, it)
        }
        pets.findLast { it.petId == petId }?.let {
            pets.remove(it)
            walkListCallback?.onWalkEnded(it)
        }
        // Only after the last running walk ends: read totals, stop the timers, the service and the
        // reminder, and log the end.
        if (walks.isEmpty()) {
            walkFitnessDataSourceManager.readTotals(distanceListener)
            // Null clears every pending message on this handler, which includes timerRunnable.
            handler.removeCallbacksAndMessages(null) // timers
            WalkService.getInstance()?.stopWalk()
            unfinishedWalkReminder.cancel()
            analyticsRepository.logAction("ENDED", "WALK")
        }
    }

    /**
     * Called from both onListenerRegistered and the fallback in onDataSourcesFound; removing the
     * runnable first keeps a repeat call from running two loops at once.
     */
    private fun startWalkTimers() {
        handler.removeCallbacks(timerRunnable)
        handler.postDelayed(timerRunnable, 1000) // timers

        if (walks.isNotEmpty()) {
            analyticsRepository.logAction("STARTED", "WALK")
            if (justStarted) {
                walkView?.onSyncStarted()
                justStarted = false
            } else {
                walkView?.onUploadFailed(walks.last().petId)
            }
            // The reminder always names the most recently added walk.
            unfinishedWalkReminder.schedule(walks.last().petName, walks.last().petId)
        }
    }

    /**
     * One fitness stream serves all walks, so the same delta goes to every running walk; listeners
     * receive each walk's cumulative distance, not the delta.
     */
    private fun updateDistance(newDistance: Double) {
        for (walk in walks) {
            walk.addDistance(newDistance)
            for (listener in distanceListeners) {
                listener.onDistanceRecorded(walk.petId, walk.distance)
            }
            walkRepository.updateWalkLocally(walk)
        }

        // Refreshes each display row with the formatted distance of its matching walk.
        for (pet in pets) {
            walks.findLast { it.petId == pet.petId }?.let {
                pet.distance = walksDataFormatter.formatDistance(it.distance.toFloat())
                walkListCallback?.onWalkPaused(pet)
            }
        }
    }

    /**
     * Runs once a second on the handler; each walk's duration is advanced and pushed to listeners,
     * then to its display row.
     */
    private fun tickWalkTimers() {
        for (walk in walks) {
            walk.incrementDuration()
            for (listener in distanceListeners) {
                listener.onDurationRecorded(walk.petId, walk.walkDuration)
            }
        }

        for (pet in pets) {
            walks.findLast { it.petId == pet.petId }?.let {
                pet.setWalkDuration(it.walkDuration)
                walkListCallback?.onWalkPaused(pet)
            }
        }
    }

    /**
     * Measures the distance from the last stored location to the new point on the IO dispatcher
     * and adds it on the main thread; no stored location adds nothing.
     */
    private fun recalculateDistanceForWalkManually(newGpsPoint: Location, walk: WalkLocalDto) {
        // A new IO scope is launched for each fix and walk.
        CoroutineScope(Dispatchers.IO).launch {
            locationMutex.withLock {
                val oldPosition = walkRepository.getLocalLocation(walk.id)
                // Adds the distance between the last stored location and the new GPS point
                oldPosition?.let {
                    val oldLocation = GridLocation()
                    oldLocation.latitude = it.latitude
                    oldLocation.longitude = it.longitude
                    val added = oldLocation.distanceTo(newGpsPoint).toDouble()
                    // The walk object is changed on the main thread, not inside the IO coroutine.
                    mainHandler.post { walk.addDistance(added) }
                }
                // Stored only now, so the read above finds the previous point and not this one.
                walkRepository.saveLocalLocation(WalkLocation(newGpsPoint, walk.id))
            }
        }
    }

    /**
     * In fitness mode the fix is only stored; distance comes from data points.
     */
    private fun updateWalksLocation(walkLocation: WalkLocation) {
        CoroutineScope(Dispatchers.IO).launch {
            walkRepository.saveLocalLocation(walkLocation)
        }
    }

    /**
     * A null walk counts as empty.
     */
    private fun isWalkEmpty(walk: WalkLocalDto?): Boolean {
        return walk?.walkActivities?.isEmpty() ?: true
    }

    /**
     * A null walk counts as too short; the 20_000 threshold is compared with walkDuration in the
     * walk's own units.
     */
    private fun isWalkTooShort(walk: WalkLocalDto?): Boolean {
        return walk == null || walk.walkDuration < 20_000
    }

    /**
     * Fire-and-forget; nothing waits for or checks the backend result.
     */
    private fun callBackendEndWalk(walkId: String) = CoroutineScope(Dispatchers.IO).launch {
        walkRepository.endWalk(walkId)
    }

    /**
     * Every locally stored walk that is not running here is treated as unfinished; the view is told
     * only when at least one exists.
     */
    private fun fetchUnfinishedWalks() = CoroutineScope(Dispatchers.IO).launch {
        val allStored = walkRepository.getAllLocalWalks()
        // The filter runs on the main thread, so it compares against `walks` as the main thread
        // sees it.
        mainHandler.post {
            endedWalks = allStored.filter { stored -> walks.none { it.id == stored.id } }.toMutableList()
            if (endedWalks.isNotEmpty()) {
                walkView?.onWalkFinished()
            }
        }
    }

    /**
     * The backend call is a separate coroutine, so the location read and onBatchUploaded do not
     * wait for it; walkView is called from an IO thread.
     */
    private fun getCachedWalkLocationsAndBroadcastFinish(walkId: String, walk: WalkLocalDto) {
        CoroutineScope(Dispatchers.IO).launch {
            callBackendEndWalk(walkId)
            val locations = walkRepository.getLocalLocations(walk.id)
            walkView?.onBatchUploaded(walk, locations)
        }
    }

    override fun getStepListener(): WalkCompleteListener? {
        return unfinishedWalkCallback
    }

    override fun setStateListener(callback: WalkDataListener) {
        walkListCallback = callback
    }

    override fun onSourcesFailed(exception: Exception) {
        walkView?.onSessionRemoved(exception.message)
    }

    /**
     * With no walk for the pet, the result is true. With a walk, it is true only when the walk is
     * too short and has no activities: duration 15_000 with none gives true, 15_000 with one
     * activity gives false, and 25_000 gives false.
     */
    override fun isTracked(petId: String): Boolean {
        walks.findLast { it.petId == petId }?.let {
            return if (isWalkTooShort(it)) {
                isWalkEmpty(it)
            } else false
        } ?: return true
    }

    /**
     * Deletes the walk on the backend and in local storage instead of ending it. The reminder is
     * cancelled even if other walks keep running, and onPetSynced is sent even when the pet had no
     * walk.
     */
    override fun discardWalk(petId: String) {
        pets.findLast { it.petId == petId }?.let {
            pets.remove(it)
            walkListCallback?.onWalkEnded(it)
        }
        walks.findLast { it.petId == petId }?.let {
            walks.remove(it)
            unfinishedWalkReminder.cancel()
            CoroutineScope(Dispatchers.IO).launch {
                walkRepository.deleteWalk(it.petId)
                walkRepository.removeWalkFromLocalStorage(it)
            }
        }
        // Same shutdown as finishWalk, but without cancelling the reminder again and without the
        // analytics event.
        if (walks.isEmpty()) {
            walkFitnessDataSourceManager.readTotals(distanceListener)
            handler.removeCallbacksAndMessages(null)
            WalkService.getInstance()?.stopWalk()
        }
        walkView?.onPetSynced(petId)
    }

    /**
     * Finishes every unfinished stored walk; finishWalk does not remove them from endedWalks, so
     * the list keeps them afterwards.
     */
    override fun startWalk() {
        for (walk in endedWalks) {
            finishWalk(walk, walk.petId)
        }
    }

    /**
     * The fitness path is live, so timers start and fitnessListenerActive stops manual GPS
     * distance.
     */
    override fun onListenerRegistered() {
        Logger.log(
            Log.DEBUG,
            TAG,
            "registerFitnessDataListener OnSuccess! dataType == DataType.TYPE_DISTANCE_DELTA start timer and call walkSuccesfullyStarted"
        )
        fitnessListenerActive = true
        startWalkTimers()
    }

    /**
     * Despite its name, this adds a PEE activity to the pet's walk, with id and timestamp both
     * taken from the clock, and reports the new pee count.
     */
    override fun deleteSession(petId: String) {
        walks.findLast { it.petId == petId }?.let {
            it.addActivity(
                PetWalkActivityDto(
                    activityId = systemClockImpl.now(),
                    walkId = it.id,
                    type = ActivityType.PEE,
                    ts = systemClockImpl.now()
                )
            )
            activityCallback?.onStepsRecorded(petId, it.peeCount)
            analyticsRepository.logAction("ACTIVITY_PEE_ADDED", "WALK")
        }
    }

    /**
     * True exactly when the pet has a walk in `walks`.
     */
    override fun isPending(petId: String): Boolean {
        val existingWalk = walks.findLast { it.petId == petId }
        return walks.isNotEmpty() && existingWalk != null && walks.contains(existingWalk)
    }

    override fun setEventListener(callback: WalkEventListener) {
        activityCallback = callback
    }

    /**
     * With more than one stored fix, a final fix is requested and saved, blocking, before
     * finishing inside the callback; a null fix still finishes the walk. With one fix or none, the
     * walk finishes at once.
     */
    override fun endWalk(petId: String) {
        Logger.log(Log.DEBUG, TAG, "endWalk for petId $petId")
        walks.findLast { it.petId == petId }?.let { walk ->
            if (getLocations(walk.id).size > 1) {
                locationManager.requestLocation { location ->
                    location?.let {
                        runBlocking(Dispatchers.IO) {
                            walkRepository.saveLocalLocation(WalkLocation(it, walk.id))
                        }
                    }
                    finishWalk(walk, petId)
                }
            } else {
                finishWalk(walk, petId)
            }
        }
    }

    /**
     * Prefers the step-based stream, then the location-based one. Registering a distance-delta
     * source returns from the whole function through the inline `let`, so the fallback below runs
     * only when no source matched or its type was not distance delta.
     */
    override fun onDataSourcesFound(dataType: DataType, list: List<com.google.android.gms.fitness.data.DataSource>) {
        // preffered fetch strategy
        val source = list.findLast { it.streamName == "live_distance_from_steps" }
            ?: list.findLast { it.streamName == "live_distance_from_location" } // fallback

        val registerSource = source?.let {
            val dType = it.dataType
            if (it.dataType == DataType.TYPE_DISTANCE_DELTA) {
                return walkFitnessDataSourceManager.registerListener(it, dType, distanceListener)
            } else null
        }

        // Fallback: timers start with fitnessListenerActive false, so distance is computed from
        // GPS fixes.
        if (registerSource == null) {
            fitnessListenerActive = false
            startWalkTimers()
        }
    }

    /**
     * With force, the walk starts without checking GPS. Otherwise a missing fix is classified as
     * -1.0; no or weak signal cancels, good signal starts, and any other class does nothing.
     */
    override fun startSync(pet: PetInfo, googleAccount: GoogleSignInAccount, force: Boolean) {
        Logger.log(Log.DEBUG, TAG, "startWalk for ${pet.name} force? $force")
        when (force) {
            true -> {
                startWalkWithAccount(pet, googleAccount)
            }

            false -> {
                locationManager.requestLocation { location ->
                    val signalAccuracy: SignalStrength = (location?.accuracy ?: -1.0).toDouble().classify()
                    when (signalAccuracy) {
                        SignalStrength.NO_SIGNAL, SignalStrength.WEAK_SIGNAL -> {
                            walkView?.onSyncCancelled()
                        }

                        SignalStrength.GOOD_SIGNAL -> {
                            startWalkWithAccount(pet, googleAccount)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun onReadFailed(exception: Exception) {
        walkView?.onSessionRemoved(exception.message)
    }

    /**
     * Creates a walk without connecting fitness, so timers run only if they were already running
     * for other walks.
     */
    override fun addRecord(pet: PetInfo) {
        val isActive = isPending(pet.id)

        if (isActive) {
            return
        }

        createNewWalk(pet)

        walkView?.onUploadFailed(pet.id)
    }

    override fun setSyncListener(callback: WalkSyncListener) {
        walkView = callback
    }

    override fun setRecordListener(callback: WalkSessionListener) {
        locationCallback = callback
    }

    /**
     * endedWalks must not be empty; first() throws otherwise. Duration becomes the full time since
     * the walk's start, including time it was not running: startTime 1_000 and now 61_000 give
     * 60_000.
     */
    override fun resumeUnfinishedWalk(account: GoogleSignInAccount) {
        val walk = endedWalks.first()

        val now = systemClockImpl.now()
        val resumeDuration = now - walk.startTime
        walk.walkDuration = resumeDuration

        val walkItem = PetWalkItem(
            walk.petId,
            walk.petPhotoUrl,
            walk.petName,
            walksDataFormatter.formatDistance(walk.distance.toFloat()),
            TimeFormatter.INSTANCE.formatDuration(resumeDuration)
        )
        pets.add(walkItem)
        walkListCallback?.onWalkPaused(walkItem)

        // If walks are already running, the timers are already going: a walk for the same pet is
        // replaced, otherwise the resumed walk is appended. Only a resume into an empty list
        // connects fitness.
        if (walks.isNotEmpty()) {
            walks.findLast { it.petId == walk.petId }?.let {
                val i = walks.indexOfLast { it.petId == walk.petId }
                if (i != -1) {
                    walks[i] = walk
                }
            } ?: walks.add(walk)
        } else {
            walks.add(walk)
            justStarted = true
            connectFitness(account)
        }

        walkView?.onSyncStarted()

        // The resumed walk leaves endedWalks; the listener hears about any that remain.
        endedWalks.remove(walk)
        if (endedWalks.isNotEmpty()) {
            unfinishedWalkCallback?.onWalkFinished()
        }
    }

    /**
     * Each running walk gets the fix, either for manual distance or just for storage, based on
     * fitnessListenerActive.
     */
    override fun recordLocation(location: Location) {
        for (walk in walks) {
            val walkLocation = WalkLocation(location, walk.id)

            if (!fitnessListenerActive) {
                recalculateDistanceForWalkManually(location, walk)
            } else {
                updateWalksLocation(walkLocation)
            }
        }
        val gpsAccuracy: SignalStrength = location.accuracy.toDouble().classify()
        locationCallback?.onSessionSaved(gpsAccuracy)
    }

    override fun setWalkListener(callback: WalkCompleteListener) {
        unfinishedWalkCallback = callback
        // Registering the listener triggers a fresh scan for unfinished walks.
        fetchUnfinishedWalks()
    }

    /**
     * Despite its name, this adds a POOP activity to the pet's walk and reports the new poop
     * count.
     */
    override fun clearSession(petId: String) {
        walks.findLast { it.petId == petId }?.let {
            it.addActivity(
                PetWalkActivityDto(
                    activityId = systemClockImpl.now(),
                    walkId = it.id,
                    type = ActivityType.POOP,
                    ts = systemClockImpl.now()
                )
            )
            activityCallback?.onActivityUpdated(petId, it.poopCount)
            analyticsRepository.logAction("ACTIVITY_POO_ADDED", "WALK")
        }
    }

    override fun onRegisterFailed(exception: Exception) {
        walkView?.onSessionRemoved(exception.message)
    }

    override fun setMetricsListener(callback: WalkMetricsListener) {
        distanceListeners.add(callback)
    }

    override fun onSourcesCanceled() {
        walkView?.onSyncReset()
    }

    override fun onListenerCanceled() {
        walkView?.onSyncReset()
    }

    override fun isActive(): Boolean {
        return walks.isNotEmpty()
    }

    companion object WalkManagerCompanion {
        private const val TAG = "WalkManagerTag"

        /**
         * Requests distance delta and aggregate distance delta; built once on first access,
         * without synchronization because of LazyThreadSafetyMode.NONE.
         */
        val instance: FitnessOptions by lazy(LazyThreadSafetyMode.NONE) {
            FitnessOptions.builder()
                .addDataType(DataType.TYPE_DISTANCE_DELTA)
                .addDataType(DataType.AGGREGATE_DISTANCE_DELTA)
                .build()
        }
    }
}
