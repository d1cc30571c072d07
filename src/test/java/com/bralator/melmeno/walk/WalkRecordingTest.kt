package com.bralator.melmeno.walk

import android.Manifest
import android.location.Location
import android.view.View
import android.widget.TextView
import com.bralator.melmeno.R
import com.bralator.melmeno.location.ShadowFusedLocation
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.pet_map.PetMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.auth.tap

/**
 * On the My pets card "Start walk" asks for the walk permissions; once granted, it starts WalkService (with a good fix
 * from the fused provider), the pet list staying with the card offering "End walk"; the service records the phone's fixes;
 * the map opens again during the walk; "End walk" on the card ends it (once the fused provider gives its last fix) and the
 * summary shows the distance walked and the time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
class WalkRecordingTest : LostFoundJob() {
    @Test
    fun walkStartedOnTheCardIsRecorded() {
        server.users.get(signUp("wes@example.org", "Wes Lund")).phone = "6641234567"
        val petId = petWithPhoto("Rex")
        clearPhoneWalks()
        val main = myPets()
        val start = card(main)!!.findViewById<TextView>(R.id.leftButton)
        assertEquals(app.getString(R.string.COMMON_START_WALK), start.text.toString())
        assertTrue(start.isEnabled)
        tap(start)
        awaitMain { shadowOf(main).lastRequestedPermission != null }
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(main).lastRequestedPermission.requestedPermissions)

        shadowOf(app).grantPermissions(*shadowOf(main).lastRequestedPermission.requestedPermissions)
        while (shadowOf(app).nextStartedService != null) Unit // the services the main screen started
        tap(start)
        awaitMain { shadowOf(app).peekNextStartedService() != null }
        val service = Robolectric.buildService(WalkService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        awaitMain { ShadowFusedLocation.waiting() }
        ShadowFusedLocation.deliver(Location("fused").apply { latitude = 48.2; longitude = 16.37; accuracy = 5f; time = System.currentTimeMillis() })
        awaitMain(30_000) { server.tracks.activeWalk(petId) != null }
        // The pet list stays, its card offering End walk.
        awaitMain { card(main)?.findViewById<TextView>(R.id.leftButton)?.text == app.getString(R.string.COMMON_END_WALK) }
        assertTrue(main.findViewById<View>(R.id.homeRecyclerView).isShown)
        for (i in 0 until 3) fix(service, 48.2 + i * 0.001)
        Robolectric.buildActivity(PetMapActivity::class.java, PetMapActivity.createIntent(app, null)).setup()
        val sheet = endOnTheCard().requireView()
        val (distance, time) = listOf(R.id.walkDistance, R.id.walkDuration).map { sheet.findViewById<TextView>(it).text.toString() }
        assertEquals("0.14 mi", distance) // 222 m between the three fixes
        assertTrue(time, time in "00:00:21".."00:59:59")
    }
}
