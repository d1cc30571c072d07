package com.bralator.melmeno.walk

import android.view.View
import android.widget.TextView
import app.core.Permissions
import com.bralator.melmeno.R
import com.bralator.melmeno.location.ShadowFusedLocation
import com.bralator.melmeno.lost.LostFoundJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import app.auth.tap

/**
 * A walk started on the pet's map (its bar then offers End walk) with 2+ fixes, ended there (the map closes), shows its
 * summary sheet on My pets with the distance and time; Save uploads it, with its map snapshot, its pee counted and the note typed below the map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocation::class, ShadowWalkMap::class, ShadowWalkMap.Map::class], instrumentedPackages = ["com.google.android.gms.location"])
class WalkSummaryTest : LostFoundJob() {
    @Test
    fun endedWalkIsSummedUpAndSaved() {
        val petId = walkerWithRex("sue@example.org", "Sue Berg")
        shadowOf(app).grantPermissions(*Permissions.INSTANCE.locationActivityPermissions)
        val main = myPets()
        val (service, map) = startWalkOnTheMap(main, petId)
        for (i in 0 until 3) fix(service, 48.2 + i * 0.001)
        val sheet = endOnTheMap(main, map)
        fun text(id: Int) = sheet.requireView().findViewById<TextView>(id).text.toString()
        assertEquals("0.14 mi", text(R.id.walkDistance))
        assertTrue(text(R.id.walkDuration), text(R.id.walkDuration) in "00:00:21".."00:59:59")
        tap(sheet.requireView().findViewById<View>(R.id.peeCounter).findViewById<View>(R.id.plusIcon))
        awaitMain { text(R.id.walkPee) == "1" }
        assertEquals("0", text(R.id.walkPoo))
        // A walk with a route is saved with the map's snapshot: Mapbox (absent here) hands the sheet its map.
        awaitMain { ShadowWalkMap.handMap(sheet.requireView().findViewById(R.id.mapView)) }
        val notes = sheet.requireView().findViewById<TextView>(R.id.walkNotesEditText)
        tap(notes) // below the map: the sheet scrolls to it
        notes.text = "Met Max at the park"
        val save = sheet.requireView().findViewById<View>(R.id.saveButton)
        assertTrue(save.isShown && save.isEnabled)
        tap(save)
        awaitMain(30_000) { backendText("GET", "/walk/api/v2/pets/$petId").let { "PEE" in it && "Met Max at the park" in it } }
    }
}
