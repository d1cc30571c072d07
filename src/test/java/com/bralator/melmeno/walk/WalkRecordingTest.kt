package com.bralator.melmeno.walk

import android.Manifest
import android.location.Location
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.pet_map.PetMapActivity
import com.bralator.melmeno.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J24: on the My pets card "Start walk" asks for the walk permissions; once granted, "Start walk" on the pet's map starts
 * WalkService, which records the phone's fixes; the map opens again during the walk and the card offers "End walk".
 */
@RunWith(RobolectricTestRunner::class)
class WalkRecordingTest : LostFoundJob() {
    @Test
    fun walkStartedOnTheMapIsRecorded() {
        server.users.get(signUp("wes@example.org", "Wes Lund")).phone = "6641234567"
        val petId = petWithPhoto("Rex")
        fun card(main: MainActivity): View? = main.supportFragmentManager.findFragmentByTag("MyPetsFragment")?.view
            ?.findViewById<RecyclerView>(R.id.homeRecyclerView)?.let { if (it.childCount > 0) it.getChildAt(0) else null }
        fun myPets() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { main ->
            main.findViewById<View>(R.id.navigation_my_pets).performClick()
            awaitMain(30_000) { card(main)?.findViewById<TextView>(R.id.leftButton)?.isShown == true }
        }
        val main = myPets()
        val start = card(main)!!.findViewById<TextView>(R.id.leftButton)
        assertEquals(app.getString(R.string.COMMON_START_WALK), start.text.toString())
        assertTrue(start.isEnabled)
        start.performClick()
        awaitMain { shadowOf(main).lastRequestedPermission != null }
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(main).lastRequestedPermission.requestedPermissions)

        shadowOf(app).grantPermissions(*shadowOf(main).lastRequestedPermission.requestedPermissions)
        card(main)!!.findViewById<View>(R.id.beaconHolderMapImageView).performClick()
        val map = Robolectric.buildActivity(PetMapActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val mapStart = { map.findViewById<TextView>(R.id.leftButton) }
        awaitMain(30_000) { mapStart()?.isShown == true && mapStart().text == app.getString(R.string.COMMON_START_WALK) }
        assertTrue(mapStart().isEnabled)
        while (shadowOf(app).nextStartedService != null) Unit // the services the main screen started
        mapStart().performClick() // the walk permissions are granted: the map goes on at once
        awaitMain { shadowOf(app).peekNextStartedService() != null }
        val walk = shadowOf(app).nextStartedService
        assertEquals(WalkService::class.java.name, walk.component!!.className)
        val service = Robolectric.buildService(WalkService::class.java, walk).create().startCommand(0, 1).get()
        awaitMain(30_000) { server.tracks.activeWalk(petId) != null }
        for (i in 0 until 3) service.onLocationChanged(Location("gps").apply {
            latitude = 48.2 + i * 0.001; longitude = 16.37; accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })

        Robolectric.buildActivity(PetMapActivity::class.java, PetMapActivity.createIntent(app, null)).setup()
        val again = myPets()
        assertEquals(app.getString(R.string.COMMON_END_WALK), card(again)!!.findViewById<TextView>(R.id.leftButton).text.toString())
    }
}
