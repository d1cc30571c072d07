package com.bralator.melmeno.tortevan

import android.bluetooth.BluetoothAdapter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beacon3.BeaconManager
import app.core.Permissions
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tag.FakeTag
import tortevan.BleServiceUuids
import app.auth.tap

/**
 * On the self-check screen a tag found nearby is listed; tapped, it is read over Bluetooth
 * (revisions, battery) and checked with the server: the details show its pet, battery and version,
 * and a tag the server has not heard from is a communication problem. With the permissions granted the scan starts.
 */
@RunWith(RobolectricTestRunner::class)
class TagSelfCheckJobTest : LostFoundJob() {
    @Test
    fun checksANearbyTag() {
        signUp("tia@example.org", "Tia Moss")
        val petId = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG"))["id"]
        backend("PUT", "/pet/api/v3/pets/$petId/tag", mapOf("tagId" to mapOf("major" to 1, "minor" to 7), "hardwareRevision" to "2.0", "softwareRevision" to "1.5"))
        shadowOf(app).grantPermissions(*(Permissions.INSTANCE.locationPermissions + Permissions.INSTANCE.bluetoothPermissions))
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        FakeTag(app, "00:11:22:33:44:77") {
            listOf(FakeTag.service(BleServiceUuids.getDeviceInfoService(), BleServiceUuids.getHardwareRevisionUuid() to "2.0".toByteArray(),
                BleServiceUuids.getSoftwareRevisionUuid() to "1.5".toByteArray()),
                FakeTag.service(BleServiceUuids.getBatteryService(), BleServiceUuids.getBatteryLevelUuid() to byteArrayOf(87)))
        }
        val check = Robolectric.buildActivity(TagSelfCheckActivity::class.java).setup().get()
        // The permissions the screen asks for are granted
        check.onRequestPermissionsResult(1015, emptyArray(), IntArray(0))
        val text = { id: Int -> check.findViewById<TextView>(id)?.text?.toString().orEmpty() }
        // and the scan starts
        awaitMain(30_000) { text(R.id.statusTitle) == app.getString(R.string.MELMENO_PRO_TAG_MONITORING_SCANNING_HEADER) }
        val uuid = "7d9526d0-4fb1-11e4-916c-0800200c9a66"
        val scanned = Beacon.Builder().setId1(uuid).setId2("1").setId3("7").setBluetoothAddress("00:11:22:33:44:77").setBluetoothName("MELMENO-TAG").build()
        BeaconManager.getInstance(app).didRangeBeaconsInRegion(listOf(scanned), Region(uuid, Identifier.parse(uuid), null, null))

        val tags = check.findViewById<RecyclerView>(R.id.detectedBeaconsRecyclerView)
        awaitMain(30_000) { tags.childCount > 0 }
        tap(tags.getChildAt(0))
        awaitMain(30_000) { text(R.id.petNameTextView) == "Rex" && check.findViewById<View>(R.id.summaryProblemDetected)?.visibility == View.VISIBLE }
        assertTrue(text(R.id.batteryLevelTextView), "87" in text(R.id.batteryLevelTextView))
        assertTrue(text(R.id.tagVersionTextView), "1.5" in text(R.id.tagVersionTextView))
    }

    @Test
    fun checksTheTappedTagOfTwoKnown() {
        signUp("ned@example.org", "Ned Moss")
        for ((name, minor) in listOf("Rex" to 7, "Bo" to 8)) {
            val petId = backend("POST", "/pet/api/v3/pets", mapOf("name" to name, "type" to "DOG"))["id"]
            backend("PUT", "/pet/api/v3/pets/$petId/tag", mapOf("tagId" to mapOf("major" to 1, "minor" to minor), "hardwareRevision" to "2.0", "softwareRevision" to "1.5"))
        }
        shadowOf(app).grantPermissions(*(Permissions.INSTANCE.locationPermissions + Permissions.INSTANCE.bluetoothPermissions))
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        for (address in listOf("00:11:22:33:44:77", "00:11:22:33:44:88")) FakeTag(app, address) {
            listOf(FakeTag.service(BleServiceUuids.getDeviceInfoService(), BleServiceUuids.getHardwareRevisionUuid() to "2.0".toByteArray(),
                BleServiceUuids.getSoftwareRevisionUuid() to "1.5".toByteArray()),
                FakeTag.service(BleServiceUuids.getBatteryService(), BleServiceUuids.getBatteryLevelUuid() to byteArrayOf(87)))
        }
        // Both tags are known before the screen opens; Bo's tag (1.8) was seen last, so Rex's is listed first
        val uuid = "7d9526d0-4fb1-11e4-916c-0800200c9a66"
        val tag = { minor: String, address: String -> Beacon.Builder().setId1(uuid).setId2("1").setId3(minor).setBluetoothAddress(address).setBluetoothName("MELMENO-TAG").build() }
        for (seen in listOf(tag("8", "00:11:22:33:44:88"), tag("7", "00:11:22:33:44:77"), tag("8", "00:11:22:33:44:88")))
            BeaconManager.getInstance(app).didRangeBeaconsInRegion(listOf(seen), Region(uuid, Identifier.parse(uuid), null, null))
        val check = Robolectric.buildActivity(TagSelfCheckActivity::class.java).setup().get()
        check.onRequestPermissionsResult(1015, emptyArray(), IntArray(0))
        val tags = check.findViewById<RecyclerView>(R.id.detectedBeaconsRecyclerView)
        awaitMain(30_000) { tags.childCount > 1 }
        tap(tags.getChildAt(0))
        awaitMain(30_000) { check.findViewById<TextView>(R.id.petNameTextView)?.text?.toString() == "Rex" }
    }
}
