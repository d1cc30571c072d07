package com.bralator.melmeno.location

import android.location.Location
import app.mobile.MobileModule
import app.pet.PetBackend
import com.bralator.melmeno.LocationUpdaterService
import com.bralator.melmeno.mobile.dto.PlatformType
import com.bralator.melmeno.mobile.dto.RegisterDeviceDto
import com.bralator.melmeno.walk.WalkWiring
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J23: LocationUpdaterService, injected by the app's component, reports a phone fix to the stand-in; a fix 100 m on is not sent. */
@RunWith(RobolectricTestRunner::class)
class LocationReportingJobTest {
    @Test
    fun fixesFarApartAreReported() = PetBackend(MapWiring.context).use {
        WalkWiring.joinApp()
        val service = Robolectric.buildService(LocationUpdaterService::class.java).create().get()
        val deviceId = service.appUuidHolder.installId
        runBlocking { service.mobileRepo.registerDevice(RegisterDeviceDto(deviceId, null, "en_US", PlatformType.ANDROID)) }

        fun fix(lat: Double, minutes: Long) = Location("gps").apply {
            latitude = lat; longitude = 16.37; accuracy = 5f; time = 1_700_000_000_000 + minutes * 60_000
        }
        val api = MobileModule().provideMobileApi(WalkWiring.retrofit())
        fun heatMap() = runBlocking { api.getHeatMap(0, Long.MAX_VALUE).body()!!.string() }
        service.onLocationResult(LocationResult.create(listOf(fix(48.20, 0))))
        MapWiring.awaitMain { heatMap().contains("48.2") }
        service.onLocationResult(LocationResult.create(listOf(fix(48.201, 5))))
        service.onLocationResult(LocationResult.create(listOf(fix(48.25, 10))))
        MapWiring.awaitMain { heatMap().contains("48.25") }
        val map = heatMap()
        assertTrue(map, map.contains("48.2,") || map.contains("48.2]"))
        assertTrue(map, map.contains("48.25") && !map.contains("48.201"))
    }
}
