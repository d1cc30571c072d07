package com.bralator.melmeno.location

import android.location.Location
import app.backupprefs.NoBackupPreferences
import app.core2.InstallIdProvider
import app.mobile.MobileModule
import backend.BackendServer
import com.bralator.melmeno.LocationUpdaterService
import com.bralator.melmeno.mobile.dto.PlatformType
import com.bralator.melmeno.mobile.dto.RegisterDeviceDto
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J23: a phone fix reaches the stand-in through LocationUpdaterService and MobileRepository; a fix 100 m on is not sent. */
@RunWith(RobolectricTestRunner::class)
class LocationReportingJobTest {
    @Test
    fun fixesFarApartAreReported() {
        val server = BackendServer.start()
        try {
            MapWiring.signUp("ida@example.org", "Ida Moss")
            val service = LocationUpdaterService()
            service.mobileRepo = MapWiring.mobileRepository()
            service.dispatchers = MapWiring.dispatchers
            service.appUuidHolder = InstallIdProvider(NoBackupPreferences(MapWiring.context))
            val deviceId = service.appUuidHolder.installId
            runBlocking { service.mobileRepo.registerDevice(RegisterDeviceDto(deviceId, null, "en_US", PlatformType.ANDROID)) }

            fun fix(lat: Double, minutes: Long) = Location("gps").apply {
                latitude = lat; longitude = 16.37; accuracy = 5f; time = 1_700_000_000_000 + minutes * 60_000
            }
            val api = MobileModule().provideMobileApi(MapWiring.retrofit)
            fun heatMap() = runBlocking { api.getHeatMap(0, Long.MAX_VALUE).body()!!.string() }
            service.onLocationResult(LocationResult.create(listOf(fix(48.20, 0))))
            MapWiring.awaitMain { heatMap().contains("48.2") }
            service.onLocationResult(LocationResult.create(listOf(fix(48.201, 5))))
            service.onLocationResult(LocationResult.create(listOf(fix(48.25, 10))))
            MapWiring.awaitMain { heatMap().contains("48.25") }
            val map = heatMap()
            assertTrue(map, map.contains("48.2,") || map.contains("48.2]"))
            assertTrue(map, map.contains("48.25") && !map.contains("48.201"))
        } finally {
            server.stop()
        }
    }
}
