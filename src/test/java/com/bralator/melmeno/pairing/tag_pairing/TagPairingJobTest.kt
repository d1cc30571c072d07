package com.bralator.melmeno.pairing.tag_pairing

import android.content.Intent
import android.content.pm.PackageManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.tap
import app.beacon3.BeaconManager
import app.core.Permissions
import app.pairing.success.TagPairingSuccessFragment
import beacons.BeaconUuids
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.pairing.PairingActivity
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.squareup.moshi.Moshi
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tag.FakeTag

/**
 * The pairing flow, opened for a pet as its tag screen opens it, lists the stock tag the beacon scan found while
 * the user read the wake-up step, once the user starts and grants the scan; the tag's row tapped is checked with the server, gets a major/minor from it,
 * has it written over Bluetooth, is registered on the pet and the success screen shows. With two tags found there, the list shows the multiple-tag hint.
 */
@RunWith(RobolectricTestRunner::class)
class TagPairingJobTest : LostFoundJob() {
    private val uuid = "7d9526d0-4fb1-11e4-916c-0800200c9a66"

    private fun pet(id: String) = Moshi.Builder().build().adapter(PetDetailsDto::class.java).fromJson(backendText("GET", "/pet/api/v3/pets/$id"))!!

    private fun tags(pairing: PairingActivity) =
        pairing.supportFragmentManager.findFragmentByTag("UnpairedTagListFragment")?.view?.findViewById<RecyclerView>(R.id.unTelraRoRecyclerView)

    /** Adds Rex and opens his pairing flow; the scan finds a MELMENO-TAG per minor to address while the user reads the wake-up step; Start, the scan granted, the tag list shows. */
    private fun openTagList(vararg scannedTags: Pair<String, String>): Pair<String, PairingActivity> {
        shadowOf(app).grantPermissions(*Permissions.INSTANCE.bluetoothPermissions, *Permissions.INSTANCE.locationPermissions)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val id = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG", "imageId" to "rex-photo"))["id"] as String
        val intent = Intent(app, PairingActivity::class.java).putExtra("petId", id).putExtra("petDetails", pet(id)).putExtra("beaconMacAddress", null as String?)
        val pairing = Robolectric.buildActivity(PairingActivity::class.java, intent).setup().get()
        awaitMain { pairing.findViewById<android.view.View>(R.id.wakeUpTagStartButton)?.isShown == true }
        // The background scan finds the woken tags while the user reads the wake-up step
        val scanned = scannedTags.map { (minor, address) -> Beacon.Builder().setId1(uuid).setId2("1").setId3(minor).setBluetoothAddress(address).setBluetoothName("MELMENO-TAG").build() }
        BeaconManager.getInstance(app).didRangeBeaconsInRegion(scanned, Region(uuid, Identifier.parse(uuid), null, null))
        tapWhenReady(pairing, R.id.wakeUpTagStartButton)
        awaitMain { shadowOf(pairing).lastRequestedPermission?.requestCode == 1015 }
        // The permissions it asks for are granted
        pairing.onRequestPermissionsResult(1015, Permissions.INSTANCE.bluetoothPermissions, IntArray(Permissions.INSTANCE.bluetoothPermissions.size))
        awaitMain { (tags(pairing)?.childCount ?: 0) > 0 }
        return id to pairing
    }

    @Test
    fun pairsAStockTagWithThePet() {
        val tag = FakeTag(app, "00:11:22:33:44:66") {
            listOf(FakeTag.service(BeaconUuids.DEVICE_INFO_SERVICE_UUID,
                BeaconUuids.HARDWARE_REVISION_UUID to "2.0".toByteArray(), BeaconUuids.SOFTWARE_REVISION_UUID to "1.5".toByteArray()),
                FakeTag.service(BeaconUuids.BATTERY_SERVICE_UUID, BeaconUuids.BATTERY_LEVEL_UUID to byteArrayOf(87)),
                FakeTag.service(BeaconUuids.CUSTOM_SERVICE_UUID, BeaconUuids.VENDOR_UUID to byteArrayOf(10),
                    BeaconUuids.READ_UUID to byteArrayOf(0, 0, 0, 4), BeaconUuids.NOTIFY_UUID to ByteArray(5),
                    BeaconUuids.INDICATE_UUID to ByteArray(5), BeaconUuids.WRITE_UUID to ByteArray(0)))
        }
        signUp("pia@example.org", "Pia Holm")
        val (id, pairing) = openTagList("1" to "00:11:22:33:44:66")
        assertFalse(pairing.findViewById<android.view.View>(R.id.emptyTagListView).isShown) // no "No unpaired tags" beside it
        assertFalse(pairing.findViewById<android.view.View>(R.id.unTelraroListMultipleTagInfo).isShown) // one tag: no multiple-tag hint
        tap(tags(pairing)!!.getChildAt(0))
        awaitMain(30_000) { pairing.supportFragmentManager.fragments.any { it is TagPairingSuccessFragment } }
        val stored = pet(id).tagInfo!!
        assertEquals("2.0" to "1.5", stored.hardwareRevision to stored.softwareRevision)
        val written = tag.gatts.single().getService(BeaconUuids.CUSTOM_SERVICE_UUID)
        assertArrayEquals(BeaconCharacteristicsReaderWriter.toBytes(stored.tagId.major), written.getCharacteristic(BeaconUuids.NOTIFY_UUID).value)
        assertArrayEquals(BeaconCharacteristicsReaderWriter.toBytes(stored.tagId.minor), written.getCharacteristic(BeaconUuids.INDICATE_UUID).value)
    }

    @Test
    fun twoTagsKnownAtOpeningShowTheMultipleTagHint() {
        signUp("ola@example.org", "Ola Berg")
        val pairing = openTagList("1" to "00:11:22:33:44:66", "2" to "00:11:22:33:44:77").second
        awaitMain { tags(pairing)!!.childCount == 2 }
        assertTrue(pairing.findViewById<android.view.View>(R.id.unTelraroListMultipleTagInfo).isShown)
    }
}
