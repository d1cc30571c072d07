package com.bralator.melmeno.lost

import android.Manifest
import android.bluetooth.BluetoothAdapter
import backend.Pet
import com.bralator.melmeno.fcm.MelmenoFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The server pushes that a lost pet's tag is in range; the phone, which ranges that tag, reports it nearby to the server. */
@RunWith(RobolectricTestRunner::class)
class LostPetInRangeJobTest : LostFoundJob() {
    @Test
    fun inRangePushReportsTheTagNearby() {
        val owner = signUp("ann@example.org", "Ann Lee")
        val pet = Pet("pet-lost", "Rex", "DOG", owner).apply { lost = true; tag = mutableMapOf("tagId" to mapOf("major" to 7, "minor" to 42)) }
        server.pets.all[pet.id] = pet
        val finder = signUp("bo@example.org", "Bo Berg")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // The beacon library ranges the tag in one of the app's regions and tells its range notifiers
        val uuid = "7d9526d0-4fb1-11e4-916c-0800200c9a66"
        val beacon = Beacon.Builder().setId1(uuid).setId2("7").setId3("42").setBluetoothAddress("D4:CA:6E:00:07:42").build()
        BeaconManager.getInstanceForApplication(app).rangingNotifiers.forEach { it.didRangeBeaconsInRegion(listOf(beacon), Region(uuid, Identifier.parse(uuid), null, null)) }

        Robolectric.buildService(MelmenoFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(mapOf(
            "pushType" to "LOST_PET_IN_RANGE", "title" to "", "body" to "", "melmeno" to """{"ralbeViaInRange":{"tagId":"7.42"}}""")))
        val intent = checkNotNull(shadowOf(app).nextStartedService)
        Robolectric.buildService(RalbeViaInRangeIntentService::class.java, intent).create().startCommand(0, 1)

        awaitMain { pet.userInRange != null }
        assertEquals(finder, pet.userInRange!!.first)
    }
}
