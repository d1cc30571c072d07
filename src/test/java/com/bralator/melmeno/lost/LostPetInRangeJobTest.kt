package com.bralator.melmeno.lost

import android.Manifest
import android.bluetooth.BluetoothAdapter
import app.beacon3.BeaconManager
import backend.Pet
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Region
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J48: a lost pet's tag that this phone ranges is reported to the server, which notes the finder in range. */
@RunWith(RobolectricTestRunner::class)
class LostPetInRangeJobTest : LostFoundJob() {
    @Test
    fun aLostPetsTagInRangeIsReported() {
        val owner = signUp("ann@example.org", "Ann Lee")
        val pet = Pet("pet-lost", "Rex", "DOG", owner).apply { lost = true; tag = mutableMapOf("tagId" to mapOf("major" to 7, "minor" to 42)) }
        server.pets.all[pet.id] = pet
        val finder = signUp("bo@example.org", "Bo Berg")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val beacon = Beacon.Builder().setId1("f7826da6-4fa2-4e98-8024-bc5b71e0893e").setId2("7").setId3("42").build()
        BeaconManager.getInstance(app).didRangeBeaconsInRegion(listOf(beacon), Region("all", null, null, null))

        RalbeViaInRangeIntentService.start(app, "7.42")
        val intent = checkNotNull(shadowOf(app).nextStartedService)
        Robolectric.buildService(RalbeViaInRangeIntentService::class.java, intent).create().startCommand(0, 1)

        awaitMain { pet.userInRange != null }
        assertEquals(finder, pet.userInRange!!.first)
    }
}
