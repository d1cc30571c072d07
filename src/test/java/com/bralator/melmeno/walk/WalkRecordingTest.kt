package com.bralator.melmeno.walk

import android.Manifest
import android.location.Location
import android.view.View
import android.widget.TextView
import app.core.Permissions
import com.bralator.melmeno.R
import com.bralator.melmeno.location.ShadowFusedLocation
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.pet_map.PetMapActivity
import com.bralator.melmeno.ui.main.MainActivity
import dordevik.WalkActionDialog
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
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
        val petId = walkerWithRex("wes@example.org", "Wes Lund")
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

    /** The End walk confirmation open as the phone turns: the main screen comes back with the card, and its End walk asks again. */
    @Test
    fun endWalkConfirmationOpenAsThePhoneTurns() {
        val petId = walkerWithRex("ida@example.org", "Ida Holm")
        shadowOf(app).grantPermissions(*Permissions.INSTANCE.locationActivityPermissions)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        tap(screen.get().findViewById<View>(R.id.navigation_my_pets))
        val bar = { card(screen.get())?.findViewById<TextView>(R.id.leftButton) }
        awaitMain(30_000) { bar()?.isShown == true }
        while (shadowOf(app).nextStartedService != null) Unit // the services the main screen started
        tap(bar()!!)
        awaitMain { shadowOf(app).peekNextStartedService() != null }
        Robolectric.buildService(WalkService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        awaitMain { ShadowFusedLocation.waiting() }
        ShadowFusedLocation.deliver(Location("fused").apply { latitude = 48.2; longitude = 16.37; accuracy = 5f; time = System.currentTimeMillis() })
        awaitMain(30_000) { server.tracks.activeWalk(petId) != null && bar()?.text == app.getString(R.string.COMMON_END_WALK) }
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS)
        val dialog = { (screen.get().supportFragmentManager.findFragmentByTag("MyPetsFragment")?.childFragmentManager?.findFragmentByTag("EndWalkConfirmTag") as? WalkActionDialog)?.dialog }
        tap(bar()!!)
        awaitMain { dialog()?.isShowing == true }
        screen.recreate() // the phone turns
        tap(screen.get().findViewById<View>(R.id.navigation_my_pets)) // it comes back on its first tab
        awaitMain(30_000) { bar()?.isShown == true && bar()!!.text == app.getString(R.string.COMMON_END_WALK) && dialog() == null }
        tap(bar()!!)
        awaitMain { dialog()?.isShowing == true }
        assertEquals(app.getString(R.string.COMMON_WALK_END_WALK), dialog()!!.findViewById<TextView>(R.id.confirmActionButton).text.toString())
    }
}
