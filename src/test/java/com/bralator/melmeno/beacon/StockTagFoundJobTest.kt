package com.bralator.melmeno.beacon

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.beacon3.BeaconManager
import com.bralator.common.room.MelmenoDatabase
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.pairing.PairingActivity
import com.bralator.melmeno.ui.main.MainActivity
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.auth.tap

/**
 * A stock tag that the background scan finds near a signed-in user opens the stock-tag sheet on
 * the main screen; its pair button lists the user's pets, and picking one opens pairing for that tag.
 */
@RunWith(RobolectricTestRunner::class)
class StockTagFoundJobTest : LostFoundJob() {
    @Test
    fun stockTagNearbyLeadsToPairingItWithAPet() {
        onIo { MelmenoDatabase.getDatabase(app).clearAllTables() } // no pets cached by earlier tests of this JVM
        server.users.get(signUp("eve@example.org", "Eve Dunn")).phone = "6641234567"
        val petId = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Nova", "type" to "DOG"))["id"]
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val uuid = "7d9526d0-4fb1-11e4-916c-0800200c9a66"
        val stock = Beacon.Builder().setId1(uuid).setId2("1").setId3("1").setBluetoothAddress("00:11:22:33:44:88").build()
        BeaconManager.getInstance(app).didRangeBeaconsInRegion(listOf(stock), Region(uuid, Identifier.parse(uuid), null, null))

        val fragments = main.supportFragmentManager
        awaitMain(30_000) { fragments.findFragmentByTag("StockTagDetectedFragment")?.view != null }
        tap(fragments.findFragmentByTag("StockTagDetectedFragment")!!.requireView().findViewById<View>(R.id.pairButton))
        val pets = { fragments.findFragmentByTag("PetListBottomSheetFragment")?.view?.findViewById<RecyclerView>(R.id.list) }
        awaitMain(30_000) { (pets()?.childCount ?: 0) > 0 }
        tap(pets()!!.getChildAt(0))

        awaitMain(30_000) { shadowOf(main).peekNextStartedActivity() != null }
        val pairing = shadowOf(main).nextStartedActivity
        assertEquals(PairingActivity::class.java.name, pairing.component!!.className)
        assertEquals(petId to "00:11:22:33:44:88", pairing.getStringExtra("petId") to pairing.getStringExtra("beaconMacAddress"))
    }
}
