package com.bralator.melmeno.location

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.location_history.LocationHistoryActivity
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.pet.dto.TagCreateDto
import com.bralator.melmeno.pet.dto.TagIdDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J21: the location history screen lists the days on which the pet's tag was seen; tapping a day lists its sightings. */
@RunWith(RobolectricTestRunner::class)
class LocationHistoryJobTest : LostFoundJob() {
    @Test
    fun daysThenOneDaysSightings() {
        signUp("lou@example.org", "Lou Park")
        val petId = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Bo", "type" to "DOG"))["id"] as String
        val pets = MapWiring.pets(this)
        onIo {
            pets.addTagToPet(petId, TagCreateDto(TagIdDto(1, 77), "1.0", "1.0"))
            for (lat in listOf(48.20, 48.21)) pets.sendTagStoreLocationRequest(1, 77, LocationDetailsDto(lat, 16.37, 5.0, 0.0, System.currentTimeMillis()))
        }
        val intent = Intent(app, LocationHistoryActivity::class.java).putExtra("petName", "Bo").putExtra("petId", petId)
        val activity = Robolectric.buildActivity(LocationHistoryActivity::class.java, intent).setup().get()
        fun list(id: Int) = activity.findViewById<RecyclerView>(id)

        MapWiring.awaitMain { list(R.id.locationHistoryRecyclerView)?.adapter?.itemCount == 1 }
        // The list sits in the bottom sheet: lay it out as a frame would.
        list(R.id.locationHistoryRecyclerView).apply { measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 320, measuredHeight) }
        assertEquals(1, list(R.id.locationHistoryRecyclerView).adapter!!.itemCount)
        list(R.id.locationHistoryRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        MapWiring.awaitMain { list(R.id.locationHistoryDayDetailsRecyclerView)?.adapter?.itemCount == 3 }
        assertEquals(3, list(R.id.locationHistoryDayDetailsRecyclerView).adapter!!.itemCount) // two sightings and the footer
    }
}
