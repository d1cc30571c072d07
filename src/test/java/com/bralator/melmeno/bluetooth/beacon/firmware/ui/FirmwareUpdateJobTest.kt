package com.bralator.melmeno.bluetooth.beacon.firmware.ui

import android.content.Intent
import android.view.View
import app.core.Permissions
import app.factories.FirmwareManager
import app.firmware2.FirmwareUpdateDoneFragment
import app.firmware2.FirmwareUpdateIntroFragment
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import beacon.Beacon
import java.util.UUID
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tag.FakeTag
import app.auth.tap

/** The firmware the server offers for a tag's hardware, fetched by the app's firmware manager, is uploaded to the tag through the update screens, and the tag's new version is sent to the server. */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateJobTest : LostFoundJob() {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun uploadsTheOfferedFirmwareToTheTag() {
        val image = ByteArray(64) { it.toByte() }
        folder.newFile("2.0_1.6.bin").writeBytes(image)
        System.setProperty("melmeno.backend.firmware", folder.root.path)
        signUp("fay@example.org", "Fay Lind")
        val id = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG"))["id"] as String
        shadowOf(app).grantPermissions(*(Permissions.INSTANCE.bluetoothPermissions + Permissions.INSTANCE.locationPermissions))
        // The app's firmware manager loads the offered versions, and fetches the image once a tag of that hardware is checked (as the home screen's tag card does).
        val firmware = MelmenoApplication::class.java.getDeclaredField("firmwareManager").apply { isAccessible = true }.get(app) as FirmwareManager
        firmware.fetchConfig()
        val tagInfo = object : Beacon() { init { hwver = "2.0"; fwver = "1.5" } }
        awaitMain(30_000) { firmware.isFirmwareUpdateAvailable(tagInfo) }
        val url = firmware.getHardwareInfo(tagInfo)!!.hardwareDetailsDto.downloadUrl

        val oad = UUID.fromString("f000ffc0-0451-4000-b000-000000000000")
        val (identify, block, status) = listOf("c1", "c2", "c4").map { UUID.fromString("f000ff$it-0451-4000-b000-000000000000") }
        val tag = FakeTag(app, "00:11:22:33:44:55") { listOf(FakeTag.service(oad, identify to ByteArray(16), block to ByteArray(2), status to ByteArray(1))) }
        val intent = Intent(app, FirmwareUpdateActivity::class.java).putExtra("petId", id).putExtra("hardwareRevision", "2.0")
            .putExtra("softwareRevision", "1.6").putExtra("firmwareUrl", url).putExtra("bluetoothAddress", tag.address)
            .putExtra("major", 7).putExtra("minor", 21).putExtra("petName", "Rex")
        val update = Robolectric.buildActivity(FirmwareUpdateActivity::class.java, intent).setup().get()
        update.onRequestPermissionsResult(0, emptyArray(), IntArray(0))
        repeat(2) {
            val shown = update.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
            tap(shown.requireView().findViewById<View>(R.id.nextButton))
            awaitMain { update.supportFragmentManager.findFragmentById(R.id.fragment_container).let { it !== shown && it?.view != null } }
        }
        assertTrue(update.supportFragmentManager.findFragmentById(R.id.fragment_container) is FirmwareUpdateIntroFragment)
        // The finger lands on the slider and slides it to its end.
        val slider = update.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView().findViewById<android.widget.SeekBar>(R.id.seekBar)
        tap(slider)
        val down = android.os.SystemClock.uptimeMillis()
        for ((action, x) in listOf(android.view.MotionEvent.ACTION_DOWN to 1f, android.view.MotionEvent.ACTION_MOVE to slider.width / 2f, android.view.MotionEvent.ACTION_UP to slider.width.toFloat()))
            slider.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, action, x, slider.height / 2f, 0))

        awaitMain(30_000) { tag.gatts.isNotEmpty() && shadowOf(tag.gatts.last()).latestWrittenBytes != null }
        assertArrayEquals(image.copyOf(16), shadowOf(tag.gatts.last()).latestWrittenBytes)
        for (i in 0 until image.size / 16) tag.notify(block, byteArrayOf(i.toByte(), 0))
        val last = byteArrayOf(3, 0) + image.copyOfRange(48, 64)
        awaitMain { shadowOf(tag.gatts.last()).latestWrittenBytes.contentEquals(last) } // the block requests are answered on the app's threads
        tag.notify(status, byteArrayOf(0))
        awaitMain(30_000) { update.supportFragmentManager.findFragmentById(R.id.fragment_container) is FirmwareUpdateDoneFragment }
        assertEquals("1.6", (backend("GET", "/pet/api/v3/pets/$id")["tagInfo"] as Map<*, *>)["softwareRevision"])
    }
}
