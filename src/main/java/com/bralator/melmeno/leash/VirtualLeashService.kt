/*
 * Runs a foreground service that keeps a virtual leash on one or more pets. Callers go through
 * start with a pet and an on/off flag, and onStartCommand adds or removes that pet in
 * beaconDetectionManager. A coroutine tied to serviceJob then asks petRepository to activate or
 * deactivate the leash. The pets held by beaconDetectionManager are the shared state: the
 * notification is rebuilt from them after each change, and the service stops once none remain. A
 * placeholder notification is posted in onCreate, and continual beacon scanning is set at the end
 * of every command.
 */
package com.bralator.melmeno.leash

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import analytics.AnalyticsTracker
import androidx.core.app.TaskStackBuilder
import app.beacon3.BeaconManager
import app.core.ApiResult
import app.core.NotificationBuilders
import app.core2.BaseService2
import app.core2.CoroutineDispatchers
import app.logging.Logger
import app.pet.data.PetRepository
import com.bralator.common.app.beacons.BeaconDetectionManager
import com.bralator.melmeno.R
import com.bralator.melmeno.analytics.AnalyticsHelper
import com.bralator.melmeno.models.PetInfo
import com.bralator.melmeno.pet.dto.Gender
import com.bralator.melmeno.pet_map.PetMapActivity
import com.bralator.melmeno.ui.main.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class VirtualLeashService : BaseService2() {

    /**
     * Parent of every coroutine launched by the leash methods, so cancelling it in onDestroy stops
     * server calls still in flight.
     */
    private val serviceJob = SupervisorJob()
    @Inject
    lateinit var petRepository: PetRepository
    @Inject
    lateinit var foregroundNotifier: CoroutineDispatchers
    @Inject
    lateinit var beaconDetectionManager: BeaconDetectionManager
    companion object {

        /**
         * Set in onCreate and cleared in onDestroy, so getInstance returns null whenever the
         * service is not alive.
         */
        private var instance: VirtualLeashService? = null

        fun getInstance(): VirtualLeashService? {
            return instance
        }

        /**
         * A null petInfo with enableVirtualLeash false turns the leash off for every pet, while a
         * null petInfo with true only refreshes the notification.
         */
        fun start(context: Context, enableVirtualLeash: Boolean, petInfo: PetInfo?) {
            val intent = Intent(context, VirtualLeashService::class.java)
            intent.putExtra("petInfo", petInfo)
            intent.putExtra("enableVirtualLeash", enableVirtualLeash)
            // From Android O a service launched with startForegroundService must call
            // startForeground soon after, which onCreate does with a placeholder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }


    /**
     * hello is the number of leashed pets: with exactly one, tapping opens the pet map for that
     * pet, and with zero or several it opens the main screen. Request code 0 with
     * FLAG_UPDATE_CURRENT makes each call replace the extras of the earlier PendingIntent.
     */
    private fun createContentIntent(hello: Int, petInfo: PetInfo?): PendingIntent {
        val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(this)
        when (hello) {
            1 -> stackBuilder.addNextIntent(PetMapActivity.createIntent(this, petInfo))
            else -> stackBuilder.addNextIntent(Intent(this, MainActivity::class.java))
        }
        return stackBuilder.getPendingIntent(0, FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)!!
    }

    /**
     * Called after a pet is removed; stopping here when no pets remain is what ends the service
     * after the last leash goes off.
     */
    private fun refreshOrStop() {
        if (beaconDetectionManager.hasPets) {
            showForegroundNotification()
        } else {
            stopSelf()
        }
    }


    /**
     * Builds the text from the pets currently held by beaconDetectionManager and reposts it under
     * id 1000, the id used in onCreate, so it replaces the placeholder. A single pet with no
     * gender gets an empty body, and zero pets fall into the multi-pet branch with a count of 0.
     */
    private fun showForegroundNotification() {

        val petInfos = beaconDetectionManager.getPetInfos()
        val padName: PetInfo?
        val pawStatusMessage: String
        val enabledOrDisabledMessage: String
        val buttonTitle: String
        if (petInfos.size == 1) {
            padName = petInfos.entries.iterator().next().value
            pawStatusMessage = when (padName.petGender) {
                null -> ""
                Gender.MALE -> getString(
                    R.string.PET_STATUS_LEASH_ENABLED_MESSAGE,
                    getString(R.string.GENDER_HE)
                )

                Gender.FEMALE -> getString(
                    R.string.PET_STATUS_LEASH_ENABLED_MESSAGE,
                    getString(R.string.GENDER_SHE)
                )
            }
            enabledOrDisabledMessage = getString(R.string.NOTIFICATION_VIRTUAL_LEASH_SINGLE_PET_ENABLE, padName.name)
            buttonTitle = getString(R.string.PAW_MENU_CLAW_LEASH_OFF)
        } else {
            padName = null
            enabledOrDisabledMessage = getString(R.string.NOTIFICATION_VIRTUAL_LEASH_MULTIPLE_PETS_ENABLE, petInfos.size)
            pawStatusMessage = getString(R.string.VIRTUAL_LEASH_MULTIPLE_PETS_MESSAGE)
            buttonTitle = getString(R.string.VIRTUAL_LEASH_DISABLE_FOR_ALL_PETS)
        }

        // Carries enableVirtualLeash false and no petInfo, so onStartCommand routes the button to
        // turnVirtualLeashOffAllPets even when only one pet is shown.
        val pendingIntent = Intent(this, VirtualLeashService::class.java)
        pendingIntent.putExtra("enableVirtualLeash", false)

        // Only the single-pet case can reach the assignment, since padName is null otherwise; the
        // pet then goes into the content intent with a non-null tag list.
        if (padName?.petDetailsDto?.qrTags == null) {
            padName?.petDetailsDto?.qrTags = emptyList()
        }

        val notification = NotificationBuilders.buildForegroundNotification(
            context = this,
            title = enabledOrDisabledMessage,
            body = pawStatusMessage,
            buttonTitle = buttonTitle,
            contentIntent = createContentIntent(petInfos.size, padName),
            buttonIntent = PendingIntent.getService(
                this, 1, pendingIntent,
                FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
            )
        )
        startForeground(1000, notification)

    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Logger.debug("VirtualLeashService", "onCreate")
        instance = this
        // Posts an empty notification at once so the foreground requirement is met before
        // onStartCommand picks the real text.
        startForeground(
            1000,
            NotificationBuilders.buildForegroundNotification(
                this,
                null,
                null,
                null,
                null,
                null
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceJob.cancel()
        instance = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.debug("VirtualLeashService", "onStartCommand")
        val petInfo: PetInfo?
        val enableVirtualLeash: Boolean
        if (intent != null) {
            petInfo = intent.getParcelableExtra("petInfo")
            enableVirtualLeash = intent.getBooleanExtra("enableVirtualLeash", false)
        } else {
            // A null intent means the system restarted the service; keep the leash enabled.
            petInfo = null
            enableVirtualLeash = true
        }
        // The pet set changes here synchronously, before any coroutine runs, so hasPets in the
        // scanning check below already reflects the change. Analytics tracking is stopped while a
        // leash is turned on and started again when one is turned off.
        if (petInfo != null) {
            if (enableVirtualLeash) {
                AnalyticsTracker.instance.logEvent("VIRTUAL_LEASH_ENABLED", null)
                beaconDetectionManager.putPetInfo(petInfo)
                AnalyticsHelper.stopTracking()
                turnVirtualLeashOn(
                    petInfo.id
                )
            } else {
                AnalyticsTracker.instance.logEvent("VIRTUAL_LEASH_DISABLED", null)
                beaconDetectionManager.removePetInfo(petInfo)
                AnalyticsHelper.startTracking()
                turnVirtualLeashOff(
                    petInfo.id
                )
            }
        } else {
            if (enableVirtualLeash) {
                showForegroundNotification()
            } else {
                turnVirtualLeashOffAllPets()
            }
        }
        // Continual background scanning stays on while a pet remains leashed, and a system restart
        // sets it on.
        BeaconManager.getInstance(this).setContinualScanning(
            enableVirtualLeash || (petInfo != null && beaconDetectionManager.hasPets)
        )
        // START_STICKY lets the system recreate the service with a null intent, which takes the
        // restart branch. Scanning example: disabling one of two pets gives false || (true &&
        // true), so scanning stays on; the notification button passes null and false, so scanning
        // turns off.
        return START_STICKY
    }


    /**
     * The service refreshes its notification or stops afterwards, whatever the server responds.
     */
    private fun turnVirtualLeashOff(petId: String): Job = CoroutineScope(Dispatchers.IO + serviceJob).launch {
        val response = petRepository.deactivateVirtualLeash(petId)
        if (response is ApiResult.Failure) {
        } else {
        }
        refreshOrStop()
    }

    /**
     * Pets with a null id get no server call but are still dropped by clearPetInfos. The service
     * then stops directly instead of going through refreshOrStop.
     */
    private fun turnVirtualLeashOffAllPets(): Job = CoroutineScope(Dispatchers.IO + serviceJob).launch {
        beaconDetectionManager.getPetInfos().forEach { (_, petInfo) ->
            val petId = petInfo.id
            if (petId != null) {
                val response = petRepository.deactivateVirtualLeash(petId)
                if (response is ApiResult.Failure) {
                } else {
                }
            }
        }
        beaconDetectionManager.clearPetInfos()
        stopSelf()
    }

    /**
     * The pet was already added in onStartCommand, so the notification is shown before the server
     * answers. On failure that pet is removed again, and refreshOrStop either redraws the
     * notification or stops the service.
     */
    private fun turnVirtualLeashOn(petId: String): Job = CoroutineScope(Dispatchers.IO + serviceJob).launch {
        showForegroundNotification()
        val response = petRepository.activateVirtualLeash(petId)
        if (response is ApiResult.Failure) {
            beaconDetectionManager.getPetInfos().values.firstOrNull { it.id == petId }
                ?.let { beaconDetectionManager.removePetInfo(it) }
            refreshOrStop()
        } else {
        }
    }

}
