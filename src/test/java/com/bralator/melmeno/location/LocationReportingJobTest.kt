package com.bralator.melmeno.location

import android.location.Location
import com.bralator.melmeno.LocationUpdaterService
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.ui.main.MainActivity
import com.google.android.gms.location.LocationResult
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The LocationUpdaterService the main screen starts reports a phone fix to the stand-in; a fix 100 m on is not sent. */
@RunWith(RobolectricTestRunner::class)
class LocationReportingJobTest : LostFoundJob() {
    @Test
    fun fixesFarApartAreReported() {
        signUp("ann@example.org", "Ann Lee") // signing up registers the phone
        Robolectric.buildActivity(MainActivity::class.java).setup()
        awaitMain { generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == LocationUpdaterService::class.java.name } }
        val service = Robolectric.buildService(LocationUpdaterService::class.java).create().startCommand(0, 1).get()

        fun fix(lat: Double, minutes: Long) = Location("gps").apply {
            latitude = lat; longitude = 16.37; accuracy = 5f; time = 1_700_000_000_000 + minutes * 60_000
        }
        fun heatMap() = backendText("GET", "/mobile/api/v2/devices/heatMap?minTs=0&maxTs=${Long.MAX_VALUE}")
        // the fused location provider (absent here) hands the service its fixes
        service.onLocationResult(LocationResult.create(listOf(fix(48.20, 0))))
        awaitMain { heatMap().contains("48.2") }
        service.onLocationResult(LocationResult.create(listOf(fix(48.201, 5))))
        service.onLocationResult(LocationResult.create(listOf(fix(48.25, 10))))
        awaitMain { heatMap().contains("48.25") }
        val map = heatMap()
        assertTrue(map, map.contains("48.2,") || map.contains("48.2]"))
        assertTrue(map, map.contains("48.25") && !map.contains("48.201"))
    }
}
