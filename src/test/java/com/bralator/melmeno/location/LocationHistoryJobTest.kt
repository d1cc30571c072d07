package com.bralator.melmeno.location

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralator.melmeno.R
import com.bralator.melmeno.location_history.LocationHistoryActivity
import com.bralator.melmeno.lost.LostFoundJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date
import app.auth.tap
import app.location2.TimeFormatter

/** The location history screen (the location permission granted, no saved last position) lists the days on which the pet's tag was seen, also after leaving the app and coming back; tapping a day lists its sightings at their times of day and shows them on the map, the toolbar naming the day and counting them, and "Next", after another return, the days again; the screen then closes cleanly. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
class LocationHistoryJobTest : LostFoundJob() {
    @Test
    fun daysThenOneDaysSightings() {
        signUp("lou@example.org", "Lou Park")
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val petId = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Bo", "type" to "DOG"))["id"] as String
        backend("PUT", "/pet/api/v3/pets/$petId/tag", mapOf("tagId" to mapOf("major" to 1, "minor" to 77), "softwareRevision" to "1.0", "hardwareRevision" to "1.0"))
        val at = System.currentTimeMillis()
        for (lat in listOf(48.20, 48.21)) backendText("PUT", "/pet/api/v3/tags/1.77/location", mapOf("latitude" to lat, "longitude" to 16.37, "accuracy" to 5.0, "altitude" to 0.0, "ts" to at))
        // As the pet's profile opens it.
        val intent = Intent(app, LocationHistoryActivity::class.java).putExtra("petName", "Bo").putExtra("petId", petId)
        val screen = Robolectric.buildActivity(LocationHistoryActivity::class.java, intent).setup()
        val activity = screen.get()
        fun list(id: Int) = activity.findViewById<RecyclerView>(id)

        awaitMain(30_000) { list(R.id.locationHistoryRecyclerView)?.adapter?.itemCount == 1 }
        awaitMain { ShadowFusedLocation.waiting() } // no last position: the current one is asked for
        ShadowFusedLocation.deliver(android.location.Location("fused").apply { latitude = 48.2; longitude = 16.37; accuracy = 5f; time = at })
        assertFalse(activity.findViewById<View>(R.id.errorDataLoadingView).isShown) // no loading error before one happens
        val before = list(R.id.locationHistoryRecyclerView).adapter
        screen.pause().stop().restart().resume() // left for another app and back
        // The list reloads on its return (a new adapter): the day is tapped as the screen then shows it.
        awaitMain(30_000) { list(R.id.locationHistoryRecyclerView).let { it.adapter !== before && it.findViewHolderForAdapterPosition(0) != null } }
        tap(list(R.id.locationHistoryRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView)
        awaitMain(30_000) { list(R.id.locationHistoryDayDetailsRecyclerView)?.let { it.adapter?.itemCount == 3 && it.findViewHolderForAdapterPosition(0) != null } == true } // two sightings and the footer
        val time = list(R.id.locationHistoryDayDetailsRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.timeTextView)
        assertEquals(android.text.format.DateFormat.getTimeFormat(app).format(Date(at)), time.text.toString())
        val count = activity.getString(R.string.LOCATION_HISTORY_TOOLBAR_LOCATIONS_COUNT, "2") // the day's two sightings, counted in the toolbar
        assertTrue(ArrayList<View>().also { activity.findViewById<View>(R.id.locationHistoryNavigationToolbar).findViewsWithText(it, count, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown })
        assertTrue(ArrayList<View>().also { activity.findViewById<View>(R.id.locationHistoryNavigationToolbar).findViewsWithText(it, TimeFormatter.getRelativeDate(app, at) + ":", View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }) // and its date
        assertFalse(activity.findViewById<View>(R.id.errorDataLoadingView).isShown)
        var map: com.mapbox.mapboxsdk.maps.MapboxMap? = null
        activity.findViewById<com.mapbox.mapboxsdk.maps.MapView>(R.id.locationHistoryMapView).getMapAsync { map = it }
        awaitMain { map?.markers?.map { it.position }?.distinct()?.size == 2 } // the day's two sightings
        // The footer ends the list without a row's placeholder words
        assertTrue(ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Time", View.FIND_VIEWS_WITH_TEXT) }.isEmpty())
        screen.pause().stop().restart().resume() // the screen turned off with the day open, and on again
        tap(activity.findViewById<View>(R.id.locationHistoryNavigationToolbar).findViewById(R.id.primaryButton)) // "Next" closes the day
        awaitMain { list(R.id.locationHistoryRecyclerView)?.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true } // the days list again
        assertTrue(ArrayList<View>().also { activity.findViewById<View>(R.id.locationHistoryNavigationToolbar).findViewsWithText(it, count, View.FIND_VIEWS_WITH_TEXT) }.none { it.isShown }) // the day's count goes with it
        screen.pause().stop().destroy() // the screen closed: its map ends with it, without a crash
    }

    @Test
    fun theFirstFixEndsTheUpdates() {
        signUp("kai@example.org", "Kai Dunn")
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val petId = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Bo", "type" to "DOG"))["id"] as String
        Robolectric.buildActivity(LocationHistoryActivity::class.java, Intent(app, LocationHistoryActivity::class.java).putExtra("petName", "Bo").putExtra("petId", petId)).setup()
        awaitMain(30_000) { ShadowFusedLocation.waiting() } // no last position: the current one is asked for
        ShadowFusedLocation.release() // Play services keeps no client it hands out: the app's may be collected before the fix comes
        System.gc()
        ShadowFusedLocation.deliver(android.location.Location("fused").apply { latitude = 48.2; longitude = 16.37; accuracy = 5f })
        assertFalse(ShadowFusedLocation.waiting()) // the one fix asked for ends the updates
    }
}
