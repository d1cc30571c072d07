package com.bralator.melmeno.location

import android.app.Notification
import android.app.NotificationManager
import android.widget.TextView
import app.beacon3.BeaconManager
import app.core.Permissions
import com.bralator.melmeno.R
import com.bralator.melmeno.leash.VirtualLeashService
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.walk.card
import com.bralator.melmeno.walk.myPets
import com.bralator.melmeno.walk.petWithPhoto
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.auth.tap

/** The virtual leash, turned on from a tagged pet's My pets card, raises the out-of-range alert when the scan loses the pet's tag. */
@RunWith(RobolectricTestRunner::class)
class VirtualLeashJobTest : LostFoundJob() {
    @Test
    fun leashedTagOutOfRangeRaisesTheAlert() {
        server.users.get(signUp("lea@example.org", "Lea Roth")).phone = "6641234567"
        val petId = petWithPhoto("Bo")
        val tag = backend("POST", "/pet/api/v3/tags", emptyMap<String, Any>()) // the stand-in's new tag, as pairing registers it
        backend("PUT", "/pet/api/v3/pets/$petId/tag", mapOf("tagId" to tag, "softwareRevision" to "1.0", "hardwareRevision" to "1"))
        val (major, minor) = listOf(tag["major"], tag["minor"]).map { (it as Number).toInt() }
        shadowOf(app).grantPermissions(*Permissions.INSTANCE.bluetoothPermissions, *Permissions.INSTANCE.locationPermissions)

        val main = myPets()
        val leash = card(main)!!.findViewById<TextView>(R.id.rightButton)
        assertEquals(app.getString(R.string.ENABLE_LEASH), leash.text.toString())
        assertTrue(leash.isShown && leash.isEnabled)
        while (shadowOf(app).nextStartedService != null) Unit // the services the main screen started
        tap(leash)
        awaitMain { shadowOf(app).peekNextStartedService() != null }
        val intent = shadowOf(app).nextStartedService
        assertEquals(VirtualLeashService::class.java.name, intent.component!!.className)
        Robolectric.buildService(VirtualLeashService::class.java, intent).create().startCommand(0, 1)
        awaitMain(30_000) { server.pets.get(petId).leash }

        // The beacon library ranges the tag, then, once it is out of range for longer than the exit timeout, two scans without it.
        val uuid = "7d9526d0-4fb1-11e4-916c-0800200c9a66"
        val region = Region(uuid, Identifier.parse(uuid), null, null)
        val scanner = BeaconManager.getInstance(app)
        scanner.didRangeBeaconsInRegion(listOf(Beacon.Builder().setId1(uuid).setId2("$major").setId3("$minor").setBluetoothAddress("00:11:22:33:44:99").build()), region)
        awaitMain { scanner.hasBeacon(major, minor) }
        Thread.sleep(15_500)
        repeat(2) { scanner.didRangeBeaconsInRegion(emptyList(), region) }

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        awaitMain { notifications.getNotification("$major.$minor", 1004) != null }
        val alert = notifications.getNotification("$major.$minor", 1004)
        assertEquals("Bo", alert.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.BEACON_DISTANCE_RANGE_OUT_OF_RANGE), alert.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
