package com.bralator.melmeno.location

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralator.melmeno.R
import com.bralator.melmeno.location_history.LocationHistoryActivity
import com.bralator.melmeno.lost.LostFoundJob
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date
import app.auth.tap

/** J21: the location history screen lists the days on which the pet's tag was seen, also after leaving the app and coming back; tapping a day lists its sightings at their times of day. */
@RunWith(RobolectricTestRunner::class)
class LocationHistoryJobTest : LostFoundJob() {
    @Test
    fun daysThenOneDaysSightings() {
        signUp("lou@example.org", "Lou Park")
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
        screen.pause().stop().restart().resume() // left for another app and back
        // The list sits in the bottom sheet: lay it out as a frame would.
        fun layOut(id: Int) = list(id).apply { measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 320, measuredHeight) }
        tap(layOut(R.id.locationHistoryRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView)
        awaitMain(30_000) { list(R.id.locationHistoryDayDetailsRecyclerView)?.adapter?.itemCount == 3 } // two sightings and the footer
        val time = layOut(R.id.locationHistoryDayDetailsRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.timeTextView)
        assertEquals(android.text.format.DateFormat.getTimeFormat(app).format(Date(at)), time.text.toString())
    }
}
